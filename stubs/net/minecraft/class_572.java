// Stand-in for Minecraft's BipedEntityModel: six posed parts and a plain walk pose.
package net.minecraft;

public class class_572<T extends class_1309> {
    public class_630 field_3398 = part(0), field_3391 = part(0), field_3401 = part(2),
            field_27433 = part(2), field_3392 = part(12), field_3397 = part(12);

    static class_630 part(float pivotY) {
        class_630 p = new class_630();
        p.field_3656 = pivotY;
        return p;
    }

    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        float rad = (float) Math.PI / 180, s = (float) Math.cos(limbAngle * 0.6662f) * limbDistance;
        field_3398.field_3675 = headYaw * rad;
        field_3398.field_3654 = headPitch * rad;
        field_3391.field_3654 = 0;
        field_3392.field_3654 = s;
        field_3397.field_3654 = -s;
        field_3401.field_3654 = -s / 2;
        field_27433.field_3654 = s / 2;
        // Reset what the mixins add to, so it can't pile up across frames.
        field_3401.field_3674 = field_27433.field_3674 = 0;
        field_3392.field_3655 = field_3397.field_3655 = 0;
    }
}
