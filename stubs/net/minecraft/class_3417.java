// Stand-in for Minecraft's SoundEvents: the sounds used.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14562 = new class_3414("entity.zombie.attack_wooden_door");
    public static final class_3414 field_14706 = new class_3414("entity.player.attack.sweep");
    public static final class_3414 field_14709 = new class_3414("entity.player.levelup");
    public static final class_3414 field_14742 = new class_3414("entity.zombie.break_wooden_door");
}
