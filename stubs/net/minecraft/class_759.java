// Stand-in for Minecraft's HeldItemRenderer: keeps the matrix each hand's item was drawn with.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import org.joml.Matrix4f;

public class class_759 {
    public final Map<class_1268, Matrix4f> drawn = new EnumMap<>(class_1268.class);

    void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
            float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        drawn.put(hand, new Matrix4f(matrices.stack.peek()));
    }
}
