// Stand-in for Minecraft's Block: a block with its default state.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    public static final class_2248 AIR = new class_2248(Map.of());
    public final class_2680 state;

    public class_2248(Map<class_2769<?>, Comparable<?>> properties) {
        state = new class_2680(this, properties);
    }
}
