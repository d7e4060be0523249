/*
 * Scales the value returned by method_3118 for the client's own player during the first ticks of a
 * kick cooldown. Progress comes from KickInputHandler's client timer and from KickMechanics'
 * duration and cooldown. The result is multiplied by up to 1.10 along the sin(sqrt(p)·π) curve.
 */
package com.calronex.mixin.client;

import com.calronex.client.KickInputHandler;
import com.calronex.networking.KickMechanics;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public class AbstractClientPlayerEntityMixin {

    @Inject(method = "method_3118", at = @At("RETURN"), cancellable = true)
    private void onGetFovMultiplier(CallbackInfoReturnable<Float> cir) {
        int timer = KickInputHandler.clientCooldownTimer;

        if (class_310.method_1551().field_1724 == null) return;

        int maxAnim = KickMechanics.getDuration(class_310.method_1551().field_1724);
        int startTick = KickMechanics.getCooldown(class_310.method_1551().field_1724);

        // currentTick is startTick minus timer, so the window is the first maxAnim ticks after the
        // cooldown starts. For example, cooldown 20 and duration 8 give timer values 13 to 20.
        if (timer > (startTick - maxAnim)) {
            float tickDelta = class_310.method_1551().method_1488();


            // Adding the partial tick smooths the change between ticks. For example, startTick 20,
            // timer 16 and tickDelta 0.5 give 4.5.
            float currentTick = (startTick - timer) + tickDelta;


            float progress = currentTick / maxAnim;

            if (progress <= 1.0f) {

                // The curve is 0 at p=0 and p=1 and peaks at p=0.25, where sin(π/2)=1. It rises
                // fast and falls slowly.
                float swing = class_3532.method_15374((float) (Math.sqrt(progress) * Math.PI));


                // The peak swing of 1 gives 1.10, so the returned value grows by at most 10%.
                float fovModifier = 1.0f + (swing * 0.10f);


                cir.setReturnValue(cir.getReturnValue() * fovModifier);
            }
        }
    }
}
