// Stand-in for Minecraft's BlockSetType: whether its doors open by hand.
package net.minecraft;

public record class_8177(String name, boolean comp_1471) {
    public static final class_8177 OAK = new class_8177("oak", true);
    public static final class_8177 IRON = new class_8177("iron", false);
}
