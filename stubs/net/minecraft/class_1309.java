// Stand-in for Minecraft's LivingEntity: health, hand stacks, damage and knockback.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float health = 20;
    public final class_1799[] hands = new class_1799[2];

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_5805() {
        return health > 0;
    }

    /**
     * Subtracts the full amount; Minecraft's damage applies armor, invulnerability and hurt
     * cooldown first.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        velocity = new class_243(velocity.x() / 2 - push.x(), velocity.y(), velocity.z() / 2 - push.z());
    }
}
