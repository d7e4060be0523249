// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public class_243 method_1019(class_243 o) {
        return new class_243(x + o.x, y + o.y, z + o.z);
    }

    public class_243 method_1020(class_243 o) {
        return new class_243(x - o.x, y - o.y, z - o.z);
    }

    public class_243 method_1021(double f) {
        return new class_243(x * f, y * f, z * f);
    }

    public double method_1026(class_243 o) {
        return x * o.x + y * o.y + z * o.z;
    }

    public double length() {
        return Math.sqrt(method_1026(this));
    }

    public class_243 method_1029() {
        double length = length();
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }
}
