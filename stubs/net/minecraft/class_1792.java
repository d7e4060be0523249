// Stand-in for Minecraft's Item: the base use and tooltip.
package net.minecraft;

import java.util.List;

public class class_1792 {
    /**
     * Ignores settings; Minecraft's Item keeps maxCount and rarity.
     */
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>("PASS", user.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public static class class_1793 {
        public int maxCount = 64;
        public class_1814 rarity;
    }
}
