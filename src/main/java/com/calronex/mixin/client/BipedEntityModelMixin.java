/*
 * After the biped model's method_17087 sets its angles, this poses the parts for a kick when the
 * entity is a class_1657 whose countdown is above zero. One swing value, taken from the countdown
 * and KickMechanics' duration, drives every part so they move together. Some parts are overwritten
 * and others get offsets added to the pose the target just set.
 */
package com.calronex.mixin.client;

import com.calronex.networking.KickMechanics;
import com.calronex.util.KickLevelAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_1309> {

    /**
     * Shadowed model parts. field_3392 gets the full kick pose, and the others get smaller
     * matching offsets.
     */
    @Shadow public class_630 field_3392;
    @Shadow public class_630 field_3397;
    @Shadow public class_630 field_3391;
    @Shadow public class_630 field_3398;
    @Shadow public class_630 field_3401;
    @Shadow public class_630 field_27433;

    @Inject(method = "method_17087", at = @At("TAIL"))
    public void setAngles(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (entity instanceof class_1657 player) {
            // The cast works because PlayerEntityMixin makes class_1657 implement
            // KickLevelAccessor.
            KickLevelAccessor accessor = (KickLevelAccessor) player;
            int ticksLeft = accessor.getKickAnimationTicks();

            if (ticksLeft > 0) {
                // 1. Calculate Progress (0 -> 1)
                int maxDuration = KickMechanics.getDuration(player);
                // The counter runs from the duration down to 1, so currentTick runs from 0 to
                // duration-1 in whole steps, with no tickDelta.
                float currentTick = maxDuration - ticksLeft;
                // For example, duration 10 with 3 ticks left gives 7/10 = 0.7, and
                // sin(sqrt(0.7)·π) is about 0.49.
                float progress = currentTick / maxDuration;

                // 2. Spike Curve Calculation
                // sin(sqrt(x) * PI) creates a quick rise and slow fall
                float swing = class_3532.method_15374((float)(Math.sqrt(progress) * Math.PI));

                // 3. Reset rotation and pivot of the kicking part
                this.field_3392.field_3654 = 0.0f; this.field_3392.field_3675 = 0.0f; this.field_3392.field_3674 = 0.0f;
                // Fixed pivot values give the added offsets below a steady base, whatever pivot
                // the target left.
                this.field_3392.field_3656 = 12.0f; this.field_3392.field_3655 = 0.0f;

                // 4. Apply Spike Animation
                this.field_3392.field_3654 = -(swing * 1.9f);
                // At peak swing 1 the angle is -1.9 and the pivot moves by -6 and -5. At swing 0
                // the part sits at the reset values.
                this.field_3392.field_3656 += -(swing * 6.0f);
                this.field_3392.field_3655 += -(swing * 5.0f);

                // The += lines keep the target's angles and add the kick on top. field_3397 also
                // shifts its pivot by up to -2.
                float armSwing = swing * 0.2f;
                this.field_3391.field_3654 += -armSwing;
                this.field_3398.field_3654 += armSwing;
                this.field_3397.field_3654 += armSwing;
                this.field_3397.field_3655 += -(swing * 2.0f);


                // These two parts are assigned outright, which replaces the target's angles. Their
                // field_3674 values have opposite signs, so they turn in mirrored directions.
                this.field_3401.field_3654 = -(swing * 0.8f);
                this.field_27433.field_3654 = -(swing * 0.8f);

                this.field_3401.field_3674 = swing * 0.4f;
                this.field_27433.field_3674 = -(swing * 0.4f);
            }
        }
    }
}
