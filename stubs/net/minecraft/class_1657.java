// Stand-in for Minecraft's PlayerEntity: creative flag, last message, tick and NBT save and load.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative;
    public class_2561 message;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Only method_5652's data; Minecraft also saves position, health and more.
     */
    public class_2487 save() {
        class_2487 nbt = new class_2487();
        method_5652(nbt);
        return nbt;
    }

    public void load(class_2487 nbt) {
        method_5749(nbt);
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.message = message;
    }
}
