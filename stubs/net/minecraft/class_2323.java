// Stand-in for Minecraft's DoorBlock: a door of a block set type, with OPEN and HALF.
package net.minecraft;

import java.util.Map;

public class class_2323 extends class_2248 {
    public static final class_2769<class_2756> field_10946 = new class_2769<>();
    public final class_8177 blockSetType;

    public class_2323(class_8177 blockSetType) {
        super(Map.of(class_2741.field_12537, false, field_10946, class_2756.field_12607));
        this.blockSetType = blockSetType;
    }

    public class_8177 method_51169() {
        return blockSetType;
    }
}
