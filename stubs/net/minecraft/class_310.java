// Stand-in for Minecraft's client: starts the mod's entrypoints; the local player and world, options, renderers, queued tasks and the tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757(this);
    public final class_4599 bufferBuilders = new class_4599();
    public final class_898 entityRenderDispatcher = new class_898();
    public float tickDelta;
    public class_3244 connection;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public float method_1488() {
        return tickDelta;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Empty here; Minecraft's run method drives the game loop until the client stops.
     */
    public void method_1514() {
    }

    public void connect(class_3244 connection) {
        this.connection = connection;
        connection.client = this;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687);
        field_1724.id = connection.field_14140.id;
        field_1687.entities.add(field_1724);
    }

    /**
     * Runs queued tasks, ticks the world and fires only END_CLIENT_TICK; Minecraft's tick also
     * fires START_CLIENT_TICK and updates much more.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        if (field_1687 != null) {
            field_1687.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
