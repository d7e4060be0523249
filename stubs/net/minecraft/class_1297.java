// Stand-in for Minecraft's Entity: id, UUID, world, position, rotation, size and velocity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    public int id = ++nextId;
    public final UUID uuid = UUID.randomUUID();
    public final class_1299<?> type;
    public final class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_33571() {
        return new class_243(x, y + type.eyeHeight(), z);
    }

    public float method_5739(class_1297 other) {
        return (float) new class_243(x - other.x, y - other.y, z - other.z).length();
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1019(new class_243(dx, dy, dz));
    }

    /**
     * Does nothing, while Minecraft's entity tick runs its base tick.
     */
    public void method_5773() {
    }

    /**
     * Ignores tickDelta; Minecraft interpolates pitch and yaw from the previous tick.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        double w = type.width() / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }
}
