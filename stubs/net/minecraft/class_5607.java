// Stand-in for Minecraft's TexturedModelData: model data ready to bake (texture size ignored).
package net.minecraft;

public record class_5607(class_5609 data) {
    public static class_5607 method_32110(class_5609 data, int texWidth, int texHeight) {
        return new class_5607(data);
    }

    public class_630 method_32109() {
        return data.root.bake();
    }
}
