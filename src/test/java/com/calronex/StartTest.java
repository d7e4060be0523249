/*
 * Checks in one test that the common and client starts have run once a client and a server exist:
 * the config and item are registered, the server has its kick receiver, a player's animation
 * counts down on server ticks, the kick key is registered, and both client receivers act on their
 * packets.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calronex.config.ModConfig;
import com.calronex.item.ModItems;
import com.calronex.networking.KickMechanics;
import com.calronex.networking.ModPackets;
import com.calronex.util.KickLevelAccessor;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void commonAndClientStartRegisterTheModAndSyncTheClient() {
        class_310 client = new class_310();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.join(client);

        // Common start: config from a missing file, item, kick receiver, woven player ticking its animation
        assertEquals(12, ModConfig.getInstance().baseKickDuration);
        // The item sits in class_7923.field_41178 under calronex:heavy_technique and is the same
        // instance that ModItems holds.
        assertSame(ModItems.HEAVY_TECHNIQUE, class_7923.field_41178.entries.get(new class_2960("calronex", "heavy_technique")));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(ModPackets.KICK_PACKET_ID));
        KickLevelAccessor accessor = (KickLevelAccessor) player;
        accessor.triggerKickAnimation();
        server.tick();
        // One server tick after the trigger leaves duration - 1, so the trigger starts the count
        // at getDuration and each tick lowers it by one.
        assertEquals(KickMechanics.getDuration(player) - 1, accessor.getKickAnimationTicks());

        // Client start: the kick key, sync_level and broadcast_kick received on the client
        class_304 key = KeyBindingHelper.KEYS.get(0);
        assertEquals("key.calronex.kick category.calronex.combat 70", key.translationKey + " " + key.category + " " + key.code);
        class_3222 other = server.join(null);
        class_742 otherOnClient = new class_742(client.field_1687);
        // Giving the client copy the server player's id lets broadcast_kick's lookup by id find
        // it.
        otherOnClient.id = other.id;
        client.field_1687.entities.add(otherOnClient);
        accessor.setKickLevel(3);
        // The broadcast names other; a single client tick then both brings the client's level to
        // the 3 set above and starts the animation of other's client copy.
        ServerPlayNetworking.send(player, ModPackets.BROADCAST_KICK_ID, PacketByteBufs.create().writeInt(other.id));
        client.tick();
        assertEquals(3, ((KickLevelAccessor) client.field_1724).getKickLevel());
        // It reads duration - 1, one below where a trigger starts the count, as in the server
        // check above.
        assertEquals(KickMechanics.getDuration(otherOnClient) - 1, ((KickLevelAccessor) otherOnClient).getKickAnimationTicks());
    }
}
