// Stand-in for Minecraft's EntityRenderDispatcher: every entity is lit at full brightness.
package net.minecraft;

public class class_898 {
    public <E extends class_1297> int method_23839(E entity, float tickDelta) {
        return 0xF000F0;
    }
}
