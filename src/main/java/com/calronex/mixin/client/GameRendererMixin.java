/*
 * After the game renderer's method_3172, this draws the kick through KickRenderer when the config
 * enables it and both view checks pass. Progress follows the same window test as the FOV and
 * held-item mixins, using KickInputHandler's timer, KickMechanics' duration and cooldown, and the
 * frame's tickDelta. The kick is drawn into the client's buffered consumers, which are then
 * flushed.
 */
package com.calronex.mixin.client;

import com.calronex.client.KickInputHandler;
import com.calronex.client.render.KickRenderer;
import com.calronex.config.ModConfig;
import com.calronex.networking.KickMechanics;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Shadows the target's own accessor for the client instance, so the mixin can reach it.
     */
    @Shadow
    public abstract class_310 method_35772();

    @Inject(method = "method_3172", at = @At("TAIL"))
    private void onRenderHand(class_4587 matrices, class_4184 camera, float tickDelta, CallbackInfo ci) {
        // Checked first so nothing else runs when the visual is switched off.
        if (!ModConfig.getInstance().enableFirstPersonVisuals) {
            return;
        }


        class_310 client = this.method_35772();


        // With no player there is nothing to measure or draw.
        if (client.field_1724 == null) return;


        if (client.field_1690.method_31044().method_31034() && !client.field_1773.method_19418().method_19333()) {

            int timer = KickInputHandler.clientCooldownTimer;

            int maxAnim = KickMechanics.getDuration(client.field_1724);
            int startTick = KickMechanics.getCooldown(client.field_1724);


            // Only the first maxAnim ticks after the cooldown starts pass. For example, cooldown
            // 20 and duration 8 give timer values 13 to 20.
            if (timer > (startTick - maxAnim)) {


                // tickDelta is the parameter of the hooked method, so the drawn kick moves
                // smoothly between ticks.
                float currentTick = (startTick - timer) + tickDelta;


                float progress = currentTick / maxAnim;


                if (progress <= 1.0f) {

                    class_4597.class_4598 consumerProvider = client.method_22940().method_23000();

                    // Light is sampled for the player at this frame, so the drawn kick is lit like
                    // the player.
                    int light = client.method_1561().method_23839(client.field_1724, tickDelta);


                    KickRenderer.INSTANCE.render(
                            matrices,
                            consumerProvider,
                            progress,
                            client.field_1724,
                            light
                    );


                    // Ends the batch right after rendering, so the kick's vertices are drawn in
                    // this pass.
                    consumerProvider.method_22993();
                }
            }
        }
    }
}
