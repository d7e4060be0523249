/*
 * Moves and tilts the item in hand field_5808 during the kick window, adding one translation and
 * two rotations to the matrix stack inside method_3228. Progress is worked out as in the other
 * client mixins, from KickInputHandler's timer, KickMechanics' duration and cooldown, and
 * tickDelta. The offsets follow the sin(sqrt(p)·π) curve, so they are zero at the start and end of
 * the window.
 */
package com.calronex.mixin.client;

import com.calronex.client.KickInputHandler;
import com.calronex.networking.KickMechanics;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    /**
     * Right after method_3228's own push, the translation and rotations are on the matrix stack
     * before it uses it, and its pop takes them off again.
     */
    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", ordinal = 0, shift = At.Shift.AFTER))
    public void onRenderFirstPersonItem(class_742 player, float tickDelta, float pitch,
                                        class_1268 hand, float swingProgress,
                                        class_1799 item, float equipProgress,
                                        class_4587 matrices,
                                        class_4597 vertexConsumers, int light, CallbackInfo ci) {

        // Only hand field_5808 is moved, and the other hand renders as the target left it.
        if (hand == class_1268.field_5808) {
            int timer = KickInputHandler.clientCooldownTimer;
            int maxAnim = KickMechanics.getDuration(player);
            int startTick = KickMechanics.getCooldown(player);

            // The window is the first maxAnim ticks of the cooldown. For example, cooldown 20 and
            // duration 8 give timer values 13 to 20.
            if (timer > (startTick - maxAnim)) {
                float currentTick = (startTick - timer) + tickDelta;

                float progress = currentTick / maxAnim;


                // Computed before the range check, and used only when progress is at most 1.
                float swing = class_3532.method_15374((float)(Math.sqrt(progress) * Math.PI));

                if (progress <= 1.0f) {

                    // At peak swing 1 the item moves by -0.2 in Y and 0.3 in Z. At swing 0.5 it
                    // moves by -0.1 and 0.15.
                    matrices.method_22904(0.0, -0.2 * swing, 0.3 * swing);

                    // The rotations come after the translation, so they turn about the moved
                    // origin. The item turns up to 20 degrees about field_40714, then up to 10
                    // about field_40718.
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(swing * 20F));

                    matrices.method_22907(class_7833.field_40718.rotationDegrees(swing * 10F));
                }
            }
        }
    }
}
