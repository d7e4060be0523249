// Stand-in for Minecraft's ModelData: holds the root part data.
package net.minecraft;

public class class_5609 {
    public final class_5610 root = new class_5610(java.util.List.of());

    public class_5610 method_32111() {
        return root;
    }
}
