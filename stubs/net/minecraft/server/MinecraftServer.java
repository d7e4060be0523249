// Stand-in for Minecraft's integrated server: one world, its players, queued tasks, the tick and loot table loading.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_52;

public class MinecraftServer {
    public class_1937 world;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer() {
        method_3735();
    }

    protected void method_3735() {
        world = new class_1937(false);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3222 join(class_310 client) {
        class_3222 player = new class_3222(this, null);
        world.entities.add(player);
        if (client != null) {
            client.connect(player.networkHandler);
        }
        // Passes null as the packet sender, whereas Fabric hands JOIN listeners a real sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler, null, this);
        return player;
    }

    public void disconnect(class_3222 player) {
        player.disconnected = true;
        world.entities.remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.networkHandler, this);
    }

    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 player = new class_3222(this, oldPlayer.networkHandler);
        player.id = oldPlayer.id;
        world.entities.remove(oldPlayer);
        world.entities.add(player);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, player, alive);
        return player;
    }

    public class_52.class_53 loadLootTable(class_2960 id) {
        class_52.class_53 table = new class_52.class_53();
        // Passes null for the resource manager, loot manager and table source, which Fabric fills
        // in when it loads loot tables.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, id, table, null);
        return table;
    }
}
