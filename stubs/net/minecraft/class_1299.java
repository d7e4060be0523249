// Stand-in for Minecraft's EntityType: the size and eye height of an entity kind.
package net.minecraft;

public record class_1299<T extends class_1297>(float width, float height, float eyeHeight) {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(0.6f, 1.8f, 1.62f);
    public static final class_1299<class_1548> CREEPER = new class_1299<>(0.6f, 1.7f, 1.445f);
}
