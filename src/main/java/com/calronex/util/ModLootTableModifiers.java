/*
 * Adds a HEAVY_TECHNIQUE item carrying a Tier number to selected vanilla chest loot tables as they
 * are built, but only while enableLootGeneration is on. Each table id is checked against the tier
 * 1 set, the tier 2 set and the single tier 3 id. A match appends one extra pool whose chance and
 * tier come from that group.
 */
package com.calronex.util;

import com.calronex.config.ModConfig;
import com.calronex.item.ModItems;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_159;
import net.minecraft.class_219;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class ModLootTableModifiers {
    
    private static final Set<class_2960> TIER_1_CHESTS = Set.of(
        // Common structures
        new class_2960("minecraft", "chests/simple_dungeon"),
        new class_2960("minecraft", "chests/abandoned_mineshaft"),
        new class_2960("minecraft", "chests/jungle_temple"),
        new class_2960("minecraft", "chests/desert_pyramid"),
        new class_2960("minecraft", "chests/pillager_outpost"),
        new class_2960("minecraft", "chests/woodland_mansion"),
        new class_2960("minecraft", "chests/buried_treasure")
    );

    private static final Set<class_2960> TIER_2_CHESTS = Set.of(
        // Nether structures
        new class_2960("minecraft", "chests/nether_bridge"),
        new class_2960("minecraft", "chests/bastion_treasure"),
        new class_2960("minecraft", "chests/bastion_other"),
        new class_2960("minecraft", "chests/bastion_bridge"),
        new class_2960("minecraft", "chests/bastion_hoglin_stable")
    );

    private static final class_2960 TIER_3_CHEST =
        new class_2960("minecraft", "chests/end_city_treasure");

    public static void modifyLootTables() {
        // The config flag is read each time a table is modified, so switching it off only affects
        // tables built afterwards. Tables outside all three groups are untouched, and matching
        // tables keep their existing pools, with the new pool added alongside them.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (!ModConfig.getInstance().enableLootGeneration) return;
            if (TIER_1_CHESTS.contains(id)) {
                // 15% chance to add 1 Heavy Technique with Tier 1 NBT
                tableBuilder.method_336(createPool(1, 0.15f));
            }

            if (TIER_2_CHESTS.contains(id)) {
                // 15% chance to add 1 Heavy Technique with Tier 2 NBT
                tableBuilder.method_336(createPool(2, 0.15f));
            }

            if (TIER_3_CHEST.equals(id)) {
                // 25% chance to add 1 Heavy Technique with Tier 3 NBT
                tableBuilder.method_336(createPool(3, 0.25f));
            }
        });
    }

    /**
     * Builds a pool with one roll that passes only with the given chance, so 0.15 yields the item
     * in about 15 of every 100 chests. The pool's single entry is HEAVY_TECHNIQUE with the tier
     * compound applied.
     */
    private static class_55.class_56 createPool(int tier, float chance) {
        return class_55.method_347()
            .method_352(class_44.method_32448(1.0F))
            .method_356(class_219.method_932(chance))
            .method_351(class_77.method_411(ModItems.HEAVY_TECHNIQUE)
                .method_438(class_159.method_677(createTierNbt(tier))));
    }

    /**
     * The compound holds only an int under Tier, such as Tier = 2 for nether chests.
     */
    private static class_2487 createTierNbt(int tier) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("Tier", tier);
        return nbt;
    }
}
