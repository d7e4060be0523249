// Stand-in for Minecraft's HeldItemRenderer: draws each hand's item inside its own push and pop, keeping the matrix it was drawn with.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import org.joml.Matrix4f;

public class class_759 {
    public final Map<class_1268, Matrix4f> drawn = new EnumMap<>(class_1268.class);

    void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
            float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        drawn.put(hand, new Matrix4f(matrices.stack.peek()));
        matrices.method_22909();
    }
}
