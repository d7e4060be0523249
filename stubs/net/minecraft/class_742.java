// Stand-in for Minecraft's AbstractClientPlayerEntity: a player on the client, with its FOV multiplier and skin.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world) {
        super(world);
    }

    public float method_3118() {
        return 1.0f;
    }

    public class_2960 method_3117() {
        return new class_2960("minecraft", "textures/entity/player/wide/steve.png");
    }
}
