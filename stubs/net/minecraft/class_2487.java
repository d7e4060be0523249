// Stand-in for Minecraft's NbtCompound: named int values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, Integer> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.getOrDefault(key, 0);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        // Prints the map's form, not Minecraft's SNBT text.
        return values.toString();
    }
}
