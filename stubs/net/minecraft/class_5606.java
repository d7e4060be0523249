// Stand-in for Minecraft's ModelPartBuilder: collects cuboids {x, y, z, sx, sy, sz, dilation}; uv is ignored.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    public final List<float[]> cuboids = new ArrayList<>();

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float sx, float sy, float sz) {
        return method_32098(x, y, z, sx, sy, sz, new class_5605(0));
    }

    public class_5606 method_32098(float x, float y, float z, float sx, float sy, float sz, class_5605 d) {
        cuboids.add(new float[] {x, y, z, sx, sy, sz, d.r()});
        return this;
    }
}
