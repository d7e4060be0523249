// Stand-in for Minecraft's ModelPart: a cuboid tree with pivot and rotation.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_630 {
    public float field_3654, field_3675, field_3674, field_3656, field_3655;
    public final List<float[]> cuboids = new ArrayList<>();
    public final Map<String, class_630> children = new LinkedHashMap<>();

    public class_630 method_32086(String name) {
        return children.get(name);
    }

    public void method_22698(class_4587 matrices, class_4588 consumer, int light, int overlay) {
        matrices.method_22903();
        // Leaves out the x pivot, which Minecraft's ModelPart also translates by.
        matrices.method_22904(0, field_3656 / 16, field_3655 / 16);
        matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        Matrix4f m = matrices.stack.peek();
        float[] p = new float[3];
        for (float[] c : cuboids) {
            // Sends each cuboid's eight corners; Minecraft sends textured faces.
            for (int i = 0; i < 8; i++) {
                for (int a = 0; a < 3; a++) {
                    p[a] = ((i >> a & 1) == 0 ? c[a] - c[6] : c[a] + c[a + 3] + c[6]) / 16;
                }
                Vector3f v = m.transformPosition(p[0], p[1], p[2], new Vector3f());
                consumer.vertex(v.x, v.y, v.z);
            }
        }
        for (class_630 child : children.values()) {
            child.method_22698(matrices, consumer, light, overlay);
        }
        matrices.method_22909();
    }
}
