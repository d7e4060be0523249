// Stand-in for Minecraft's World: time, entities, a block map (air where unset) and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public void tick() {
        time++;
        new ArrayList<>(entities).forEach(class_1297::method_5773);
    }

    public long method_8510() {
        return time;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && e.method_5829().intersects(box)).toList();
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2248.AIR.state);
    }

    /**
     * Ignores the flags and always returns true; Minecraft returns false when the state is
     * unchanged or the position is outside the world.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Tests 101 evenly spaced points and hits any non-air block; Minecraft steps block by block
     * against collision shapes.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end.method_1020(context.start).method_1021(0.01);
        for (int i = 0; i <= 100; i++) {
            class_243 p = context.start.method_1019(step.method_1021(i));
            class_2338 pos = new class_2338((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
            if (method_8320(pos).block != class_2248.AIR) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, null);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id() + " pitch " + pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id() + " pitch " + pitch);
    }
}
