package com.calronex.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
	/**
	 * Stacks to at most one. The item exists as soon as the class loads but gets its id only in
	 * register().
	 */
	public static final class_1792 HEAVY_TECHNIQUE = new KickTechniqueItem(
		new FabricItemSettings()
			.maxCount(1)
			.rarity(class_1814.field_8907)
	);

	public static void register() {
		// Registered as calronex:heavy_technique. This must run during init, before any stack
		// of it is created.
		class_2378.method_10230(class_7923.field_41178, new class_2960("calronex", "heavy_technique"), HEAVY_TECHNIQUE);
	}
}
