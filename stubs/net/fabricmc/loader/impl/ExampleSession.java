// Example session on the host stand-ins: starts the mod as the game would, plays every job and prints what the mod computed.
package net.fabricmc.loader.impl;

import com.calronex.client.KickInputHandler;
import com.calronex.config.ModConfig;
import com.calronex.item.ModItems;
import com.calronex.networking.KickMechanics;
import com.calronex.util.KickLevelAccessor;
import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.SliderControllerBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4597;
import net.minecraft.class_55;
import net.minecraft.class_742;
import net.minecraft.class_7923;
import net.minecraft.class_8177;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class ExampleSession {
    static class_310 client;
    static MinecraftServer server;

    static void say(String format, Object... args) {
        System.out.println(String.format(Locale.ROOT, format, args));
    }

    static int level(class_1297 player) {
        return ((KickLevelAccessor) player).getKickLevel();
    }

    static void tick() {
        server.tick();
        client.tick();
    }

    static void pressKick() {
        KickInputHandler.kickKey.timesPressed++;
        client.tick();
    }

    static int kickAndWait(class_1309 target) {
        pressKick();
        int ticks = 0;
        // The health is read once, after pressKick, and both sides tick until it differs from that
        // value or 40 ticks pass; damage during pressKick's client-only tick is not counted, and a
        // kick that never lands returns 40.
        for (float health = target.health; target.health == health && ticks < 40; ticks++) {
            tick();
        }
        return ticks;
    }

    static String use(class_3222 player, int tier) {
        class_1799 scroll = new class_1799(ModItems.HEAVY_TECHNIQUE, 1);
        scroll.nbt = new class_2487();
        scroll.nbt.method_10569("Tier", tier);
        player.hands[0] = scroll;
        String result = ModItems.HEAVY_TECHNIQUE.method_7836(server.world, player, class_1268.field_5808).result();
        client.tick();
        return String.format("%s, level %d on the server and %d on the client, %d scroll left, \"%s\"", result, level(player),
                level(client.field_1724), scroll.count, player.message);
    }

    static void placeDoor(class_8177 type) {
        class_2323 door = new class_2323(type);
        for (int x = 0; x < 2; x++) {
            server.world.blocks.put(new class_2338(x, 1, 2), door.state);
            server.world.blocks.put(new class_2338(x, 2, 2), door.state.method_11657(class_2323.field_10946, class_2756.field_12609));
        }
    }

    static String doors() {
        List<String> open = new ArrayList<>();
        server.world.blocks.forEach((pos, state) -> open.add(pos.x() + "," + pos.y() + " " + state.method_11654(class_2323.field_10946)
                + " open=" + state.method_11654(class_2741.field_12537)));
        // Sorting by natural string order keeps the printed list the same whatever order the block
        // map iterates in.
        open.sort(null);
        return open.toString();
    }

    static String pools(String table) {
        List<String> pools = new ArrayList<>();
        for (class_55.class_56 pool : server.loadLootTable(new class_2960("minecraft", table)).pools) {
            pools.add("scroll " + pool.entries.get(0).functions.get(0).nbt() + " chance " + pool.conditions.get(0).chance());
        }
        return table + ": " + pools;
    }

    public static void main(String[] args) throws Exception {
        // 1. Start: the client starts the mod's entrypoints, the integrated server makes the world, the player joins
        client = new class_310();
        Path configFile = FabricLoader.getInstance().getConfigDir().resolve("calronex.json5");
        say("1. config %s (exists: %s) loaded: %s", configFile, Files.exists(configFile), new Gson().toJson(ModConfig.getInstance()));
        class_2960 itemId = new class_2960("calronex", "heavy_technique");
        say("   item %s registered: %s", itemId, class_7923.field_41178.entries.get(itemId).getClass().getSimpleName());
        server = new MinecraftServer();
        server.world.time = 1000;
        class_3222 player = server.join(client);
        player.x = 0.5;
        player.z = 0.5;
        client.tick();
        say("   player %d joined: packets to its client %s, level %d on the client", player.id, player.networkHandler.sent, level(client.field_1724));

        // 2. Scrolls
        say("2. Tier 2 scroll used: %s", use(player, 2));
        say("   Tier 1 scroll used: %s", use(player, 1));
        class_1799 tier3 = new class_1799(ModItems.HEAVY_TECHNIQUE, 1);
        tier3.nbt = new class_2487();
        tier3.nbt.method_10569("Tier", 3);
        List<class_2561> tooltip = new ArrayList<>();
        ModItems.HEAVY_TECHNIQUE.method_7851(tier3, null, tooltip, null);
        say("   Tier 3 tooltip: %s", tooltip);

        // 3. A kick with a creeper and a second player in front
        class_1548 creeper = new class_1548(server.world);
        creeper.x = 0.5;
        creeper.z = 2;
        server.world.entities.add(creeper);
        class_3222 second = server.join(null);
        second.x = 1;
        second.z = 2.5;
        class_742 secondOnClient = new class_742(client.field_1687);
        secondOnClient.id = second.id;
        client.field_1687.entities.add(secondOnClient);
        int received = player.networkHandler.received.size();
        int ticks = kickAndWait(creeper);
        say("3. F pressed: sent %s, client cooldown %d ticks", player.networkHandler.received.subList(received, player.networkHandler.received.size()),
                KickMechanics.getCooldown(client.field_1724));
        say("   impact %d server ticks after the kick packet (impact delay %d)", ticks, KickMechanics.getImpactDelay(player));
        for (class_1309 target : List.of(creeper, second)) {
            say("   %s: health %.2f, velocity (%.3f, %.3f, %.3f), ignited (head-drop hook) %d time(s)", target.getClass().getSimpleName(), target.health,
                    target.velocity.x(), target.velocity.y(), target.velocity.z(), target instanceof class_1548 c && c.ignited ? 1 : 0);
        }
        say("   sounds: %s", server.world.sounds);
        client.tickDelta = 0.5f;
        say("   frame %d ticks into the kick: FOV multiplier %.4f", KickMechanics.getCooldown(client.field_1724) - KickInputHandler.clientCooldownTimer,
                client.field_1724.method_3118());
        client.field_1773.render();
        List<class_4597.class_4598.Vertex> leg = client.bufferBuilders.entity.drawn;
        class_4597.class_4598.Vertex foot = leg.stream().min(Comparator.comparing(class_4597.class_4598.Vertex::y)).orElseThrow();
        say("   leg drawn: %d vertices with %s, lowest at (%.3f, %.3f, %.3f)", leg.size(), leg.get(0).layer().texture(), foot.x(), foot.y(), foot.z());
        Vector3f held = client.field_1773.heldItemRenderer.drawn.get(class_1268.field_5808).getTranslation(new Vector3f());
        say("   main-hand item offset (%.3f, %.3f, %.3f)", held.x, held.y, held.z);
        class_1007 renderer = new class_1007();
        renderer.render(client.field_1724);
        float kickerPitch = renderer.model.field_3392.field_3654;
        renderer.render(secondOnClient);
        say("   third person on the client: kicker's right-leg pitch %.3f, second player's %.3f", kickerPitch, renderer.model.field_3392.field_3654);

        // 4. Again at once, then doors after the cooldown
        received = player.networkHandler.received.size();
        pressKick();
        say("4. F pressed again at once: %d packet(s) sent", player.networkHandler.received.size() - received);
        server.world.entities.remove(creeper);
        server.disconnect(second);
        for (class_8177 type : List.of(class_8177.OAK, class_8177.IRON)) {
            while (KickInputHandler.clientCooldownTimer > 0) {
                tick();
            }
            tick();
            placeDoor(type);
            // The kicker is the watched target here, so unless its own health changes this runs
            // the full 40 ticks, leaving time for the kick to reach the doors.
            kickAndWait(player);
            say("   %s double door after a kick: %s", type.name(), doors());
        }

        // 5. Loot
        say("5. loot %s; %s; %s; %s", pools("chests/simple_dungeon"), pools("chests/nether_bridge"), pools("chests/end_city_treasure"), pools("entities/zombie"));
        ModConfig.getInstance().enableLootGeneration = false;
        say("   chest loot off: %s", pools("chests/simple_dungeon"));
        ModConfig.getInstance().enableLootGeneration = true;

        // 6. The settings screen from the Mod Menu entrypoint
        YetAnotherConfigLib screen = (YetAnotherConfigLib) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(null);
        say("6. screen \"%s\":", screen.title);
        for (Option<?> option : screen.options) {
            String range = option.controller instanceof SliderControllerBuilder<?> s ? s.min + " to " + s.max + " step " + s.step : "on/off";
            say("   %s: default %s, now %s, %s", option.name, option.defaultValue, option.getter.get(), range);
        }
        // The second option is taken as Base Damage, so this depends on the order in which the
        // screen lists its options.
        @SuppressWarnings("unchecked")
        Option<Float> damage = (Option<Float>) screen.options.get(1);
        damage.requestSet(4.0f);
        screen.save();
        // Collapsing runs of whitespace prints the saved config file on one line.
        say("   Base Damage set to 4.0 and saved: %s", Files.readString(configFile).replaceAll("\\s+", " "));

        // 7. Save, load, respawn, disconnect
        class_2487 nbt = player.save();
        class_3222 loaded = new class_3222(server, null);
        loaded.load(nbt);
        say("7. player NBT %s, level after loading it: %d", nbt, level(loaded));
        class_3222 respawned = server.respawn(player, false);
        client.tick();
        say("   respawned: level %d on the new player, %d on the client", level(respawned), level(client.field_1724));
        server.disconnect(respawned);
        say("   disconnected: %s, players left %d", respawned.method_14239(), server.world.entities.size());
    }
}
