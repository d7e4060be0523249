/*
 * After the player renderer's method_4218 runs for a class_742, this poses the renderer's model
 * for a kick while that player's countdown is above zero. It changes angles only, not pivots.
 * Swing is computed from the countdown and KickMechanics' duration in whole ticks.
 */
package com.calronex.mixin.client;

import com.calronex.networking.KickMechanics;
import com.calronex.util.KickLevelAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_3532;
import net.minecraft.class_591;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public class PlayerEntityRendererMixin {
    @Inject(method = "method_4218", at = @At("TAIL"))
    private void forceKickAnimation(class_742 player, CallbackInfo ci) {
        // The cast needs the player object to implement KickLevelAccessor, which PlayerEntityMixin
        // adds to class_1657.
        KickLevelAccessor accessor = (KickLevelAccessor) player;
        int ticksLeft = accessor.getKickAnimationTicks();

        if (ticksLeft > 0) {
            // The (Object) cast lets the mixin refer to itself as the target renderer type.
            class_1007 renderer = (class_1007) (Object) this;
            class_591<class_742> model = renderer.method_4038();

            int maxDuration = KickMechanics.getDuration(player);
            float currentTick = maxDuration - ticksLeft;
            // For example, duration 10 with 5 ticks left gives progress 0.5, and sin(0.707·π) is
            // about 0.80. With 10 left, progress is 0 and swing is 0.
            float progress = currentTick / maxDuration;

            // Quick-rise, slow-fall curve over the animation
            float swing = class_3532.method_15374((float)(Math.sqrt(progress) * Math.PI));

            // Plain = assignments replace the angles set earlier, while += and -= build on them.
            model.field_3392.field_3654 = -(swing * 1.8f);

            model.field_3391.field_3654 = -(swing * 0.4f);

            model.field_3398.field_3654 += (swing * 0.4f);
            model.field_3397.field_3654 = (swing * 0.4f);

            // Both parts drop by the same amount, and their field_3674 values move in opposite
            // directions, which mirrors them.
            model.field_3401.field_3654 -= (swing * 0.6f);
            model.field_27433.field_3654 -= (swing * 0.6f);

            model.field_3401.field_3674 += (swing * 0.2f);
            model.field_27433.field_3674 -= (swing * 0.2f);
        }
    }
}
