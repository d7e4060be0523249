/*
 * Covers the technique scroll and the saved kick level. scroll builds a HEAVY_TECHNIQUE stack with
 * its tier in NBT, and use places it in hands[0] and calls method_7836, reporting the result, the
 * stack count left and the user's kick level. Other checks read the tooltip, follow the level
 * through the sync on join, saving and loading, and respawn, and inspect the scroll pools added to
 * chest loot tables, which enableLootGeneration turns off.
 */
package com.calronex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calronex.config.ModConfig;
import com.calronex.item.ModItems;
import com.calronex.networking.ModPackets;
import com.calronex.util.KickLevelAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_55;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScrollTest {
    static class_310 client;
    MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void startClient() {
        client = new class_310();
    }

    private static class_1799 scroll(int tier) {
        class_1799 stack = new class_1799(ModItems.HEAVY_TECHNIQUE, 1);
        stack.nbt = new class_2487();
        stack.nbt.method_10569("Tier", tier);
        return stack;
    }

    private static String use(class_1937 world, class_1657 user, class_1799 stack) {
        user.hands[0] = stack;
        return ModItems.HEAVY_TECHNIQUE.method_7836(world, user, class_1268.field_5808).result() + " " + stack.count + " " + ((KickLevelAccessor) user).getKickLevel();
    }

    @Test
    void scrollTeachesOnlyAHigherTierAndIsConsumedOutsideCreative() {
        class_3222 player = server.join(client);
        // Tier 2 at level 0 is learned: the single scroll is consumed (count 0), the level becomes
        // 2 and the last packet sent is the level sync.
        assertEquals("SUCCESS 0 2", use(server.world, player, scroll(2)));
        assertEquals(ModPackets.SYNC_LEVEL_ID, player.networkHandler.sent.get(player.networkHandler.sent.size() - 1));
        // The tick delivers that sync and updates the client's own copy.
        client.tick();
        assertEquals(2, ((KickLevelAccessor) client.field_1724).getKickLevel());
        // The same tier again fails, keeping both the scroll and the level.
        assertEquals("FAIL 1 2", use(server.world, player, scroll(2)));
        assertEquals("§cYou already know this technique (or better).", player.message.toString());
        player.creative = true;
        // In creative a higher tier is learned without using up the scroll.
        assertEquals("SUCCESS 1 3", use(server.world, player, scroll(3)));
        // On the client, use reports SUCCESS but neither consumes the scroll nor changes the
        // level, which stays at the 2 synced earlier.
        assertEquals("SUCCESS 1 2", use(client.field_1687, client.field_1724, scroll(5)));
    }

    @Test
    void tooltipNamesTheTier() {
        List<class_2561> lines = new ArrayList<>();
        ModItems.HEAVY_TECHNIQUE.method_7851(new class_1799(ModItems.HEAVY_TECHNIQUE, 1), null, lines, null);
        ModItems.HEAVY_TECHNIQUE.method_7851(scroll(5), null, lines, null);
        assertEquals("[Ancient Technique Scroll, Tier: I - Improved Reflexes, Reads: 'Put your back into it.', Right-click to learn., "
                + "Ancient Technique Scroll, Tier: Unknown, Reads: 'Put your back into it.', Right-click to learn.]", lines.toString());
    }

    @Test
    void levelIsSyncedOnJoinSavedLoadedAndKeptOnRespawn() {
        class_3222 player = server.join(client);
        // Joining sends exactly one packet, the level sync.
        assertEquals(List.of(ModPackets.SYNC_LEVEL_ID), player.networkHandler.sent);
        ((KickLevelAccessor) player).setKickLevel(3);
        class_2487 nbt = player.save();
        assertEquals(3, nbt.method_10550("CalroNexLevel"));
        // A new class_3222 loaded from that NBT gets level 3 back.
        class_3222 loaded = new class_3222(server, null);
        loaded.load(nbt);
        assertEquals(3, ((KickLevelAccessor) loaded).getKickLevel());

        ((KickLevelAccessor) client.field_1724).setKickLevel(0);
        class_3222 respawned = server.respawn(player, false);
        client.tick();
        // The respawned player object keeps the level of the one it replaces.
        assertEquals(3, ((KickLevelAccessor) respawned).getKickLevel());
        assertEquals(3, ((KickLevelAccessor) client.field_1724).getKickLevel());
    }

    private String pools(String table) {
        List<String> pools = new ArrayList<>();
        for (class_55.class_56 pool : server.loadLootTable(new class_2960("minecraft", table)).pools) {
            // For each pool this records the rolls, the first condition's chance, the first
            // entry's item class and the first function's NBT.
            pools.add(pool.rolls.value() + " " + pool.conditions.get(0).chance() + " " + pool.entries.get(0).item.getClass().getSimpleName()
                    + " " + pool.entries.get(0).functions.get(0).nbt());
        }
        return pools.toString();
    }

    @Test
    void chestTablesGetOneScrollPoolByTierUnlessLootIsOff() {
        // Dungeon and bastion chests roll one tier 1 or tier 2 scroll at chance 0.15 and end city
        // chests one tier 3 scroll at 0.25; other tables, such as the zombie's, get no pool.
        assertEquals("[1.0 0.15 KickTechniqueItem {Tier=1}]", pools("chests/simple_dungeon"));
        assertEquals("[1.0 0.15 KickTechniqueItem {Tier=2}]", pools("chests/bastion_treasure"));
        assertEquals("[1.0 0.25 KickTechniqueItem {Tier=3}]", pools("chests/end_city_treasure"));
        assertEquals("[]", pools("entities/zombie"));
        ModConfig.getInstance().enableLootGeneration = false;
        // The table is loaded again here, so the switch is read at load time; it is restored
        // afterwards for the other tests.
        assertTrue(pools("chests/simple_dungeon").equals("[]"));
        ModConfig.getInstance().enableLootGeneration = true;
    }
}
