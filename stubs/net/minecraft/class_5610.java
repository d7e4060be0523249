// Stand-in for Minecraft's ModelPartData: cuboids plus named children, baked into a ModelPart.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    public final List<float[]> cuboids;
    public final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610(List<float[]> cuboids) {
        this.cuboids = cuboids;
    }

    /**
     * Ignores the transform; Minecraft's child keeps it as its pivot and rotation.
     */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.cuboids);
        children.put(name, child);
        return child;
    }

    public class_630 bake() {
        class_630 part = new class_630();
        part.cuboids.addAll(cuboids);
        children.forEach((name, child) -> part.children.put(name, child.bake()));
        return part;
    }
}
