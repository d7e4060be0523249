// Stand-in for Minecraft's FenceGateBlock: a gate with OPEN.
package net.minecraft;

import java.util.Map;

public class class_2349 extends class_2248 {
    public class_2349() {
        super(Map.of(class_2741.field_12537, false));
    }
}
