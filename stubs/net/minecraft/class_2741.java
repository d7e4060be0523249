// Stand-in for Minecraft's Properties: the block state properties used.
package net.minecraft;

public class class_2741 {
    public static final class_2769<Boolean> field_12537 = new class_2769<>();
}
