// Stand-in for Minecraft's BufferBuilderStorage: the entity vertex consumers.
package net.minecraft;

public class class_4599 {
    public final class_4597.class_4598 entity = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return entity;
    }
}
