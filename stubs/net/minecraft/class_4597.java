// Stand-in for Minecraft's VertexConsumerProvider: hands out a vertex sink per render layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // Immediate: holds vertices as pending until method_22993 (draw) moves them to drawn.
    class class_4598 implements class_4597 {
        public record Vertex(class_1921 layer, float x, float y, float z) {}

        public final List<Vertex> pending = new ArrayList<>(), drawn = new ArrayList<>();

        public class_4588 getBuffer(class_1921 layer) {
            return (x, y, z) -> pending.add(new Vertex(layer, x, y, z));
        }

        public void method_22993() {
            drawn.addAll(pending);
            pending.clear();
        }
    }
}
