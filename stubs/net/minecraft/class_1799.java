// Stand-in for Minecraft's ItemStack: an item, a count and NBT.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;
    public int count;
    public class_2487 nbt;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7934(int amount) {
        count -= amount;
    }
}
