/*
 * Client-side kick input: it registers an F key binding and counts down a cooldown at the end of
 * every client tick while the kick mechanic is enabled. When the key has been pressed and the
 * cooldown is zero, it sends an empty kick packet to the server. The cooldown is then reset from
 * KickMechanics.getCooldown for the local player.
 */
package com.calronex.client;

import com.calronex.config.ModConfig;
import com.calronex.networking.KickMechanics;
import com.calronex.networking.ModPackets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KickInputHandler {
    public static class_304 kickKey;
    /**
     * Ticks left before another kick may be sent; 0 means ready. It is static, so one timer covers
     * the whole client.
     */
    public static int clientCooldownTimer = 0;

    public static void register() {
        kickKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.calronex.kick",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F,
                "category.calronex.combat" 
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!ModConfig.getInstance().enableKickMechanic) return;
            // The decrement comes before the key check, so a cooldown of 12 set at tick t reaches
            // 0 at tick t+12 and a press can fire within that same tick. While the mechanic is
            // disabled, the early return freezes the timer.
            if (clientCooldownTimer > 0) clientCooldownTimer--;

            // Presses are read until method_1436 returns false. With no player, presses are
            // consumed without sending. Once a send sets a positive cooldown, the remaining
            // presses in that tick do nothing.
            while (kickKey.method_1436()) {
                if (clientCooldownTimer == 0) {
                    if (client.field_1724 != null) {
                        // Fire Packet
                        ClientPlayNetworking.send(ModPackets.KICK_PACKET_ID, PacketByteBufs.empty());
                        
                        // Cooldown comes from the shared kick calculation
                        clientCooldownTimer = KickMechanics.getCooldown(client.field_1724); 
                    }
                }
            }
        });
    }
}
