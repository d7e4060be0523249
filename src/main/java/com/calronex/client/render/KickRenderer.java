/*
 * Draws a standalone copy of the right leg and its pants layer, textured with the player's skin
 * and swung by a kick progress value. The model parts are built once, in the private constructor
 * of the single INSTANCE, and reused for every render call.
 */
package com.calronex.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
public class KickRenderer {

    public static final KickRenderer INSTANCE = new KickRenderer();

    private final class_630 rightLeg;
    private final class_630 rightPants;

    /**
     * Both cuboids use the same 4x12x4 box at the same pivot. The pants copy is inflated by 0.25
     * on each side and read from texture row 32 instead of 16 on the 64x64 sheet, so it encloses
     * the leg.
     */
    private KickRenderer() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        root.method_32117("leg", class_5606.method_32108()
                .method_32101(0, 16)
                .method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f), 
                class_5603.field_27701);

        root.method_32117("pants", class_5606.method_32108()
                .method_32101(0, 32)
                .method_32098(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, new class_5605(0.25f)),
                class_5603.field_27701);

        class_5607 texturedData = class_5607.method_32110(data, 64, 64);
        
        class_630 rootPart = texturedData.method_32109();
        this.rightLeg = rootPart.method_32086("leg");
        this.rightPants = rootPart.method_32086("pants");
    }

    public void render(class_4587 matrices, class_4597 vertexConsumers, float kickProgress, class_742 player, int light) {
        // The square root makes phase advance fastest early: progress 0.25 already gives phase
        // pi/2, the midpoint of the 0 to pi range. Progress below 0 makes phase NaN.
        float phase = (float) (Math.sqrt(kickProgress) * Math.PI); 
        float bell = class_3532.method_15374(phase);

        matrices.method_22903();
        
        matrices.method_22905(3.0f, 3.0f, 3.0f);

        matrices.method_22904(0.1, -0.9, 0.2); 
        // With bell at 1, the leg rises 0.4 and moves 0.5 toward negative z. These translations
        // come after the scale of 3, so they are multiplied by it.
        float lift = bell * 0.4f;
        float push = bell * 0.5f;
        matrices.method_22904(0, lift, -push); 

        float startAngle = -20.0f; 
        float swingRange = -60.0f; 
        // Worked values: bell 0 gives -20 degrees, bell 0.5 gives -50, and bell 1 gives -80.
        float angle = startAngle + (bell * swingRange);

        matrices.method_22907(class_7833.field_40714.rotationDegrees(angle));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(5f));

        class_2960 skin = player.method_3117();
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23580(skin));
        // The light parameter is not read; both parts are drawn with this fixed value.
        int fullBright = 0xF000F0;
        rightLeg.method_22698(matrices, vertexConsumer, fullBright, class_4608.field_21444);
        rightPants.method_22698(matrices, vertexConsumer, fullBright, class_4608.field_21444);

        // Matches the push above, so the scale, translations and rotations stay local to this
        // draw.
        matrices.method_22909();
    }
}
