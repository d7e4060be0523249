// Stand-in for Minecraft's CreeperEntity: ignite sets the ignited flag.
package net.minecraft;

public class class_1548 extends class_1309 {
    public boolean ignited;

    public class_1548(class_1937 world) {
        super(class_1299.CREEPER, world);
    }

    public void method_7004() {
        ignited = true;
    }
}
