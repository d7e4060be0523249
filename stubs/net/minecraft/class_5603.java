// Stand-in for Minecraft's ModelTransform: only the identity transform is used.
package net.minecraft;

public final class class_5603 {
    public static final class_5603 field_27701 = new class_5603();
}
