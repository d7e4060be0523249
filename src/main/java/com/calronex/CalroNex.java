/*
 * Mod entry point: on initialization it loads the saved config, registers the item and loot table
 * changes, then routes incoming kick packets to KickPacketHandler.receive.
 */
package com.calronex;

import com.calronex.config.ModConfig;
import com.calronex.item.ModItems;
import com.calronex.networking.KickPacketHandler;
import com.calronex.networking.ModPackets;
import com.calronex.util.ModLootTableModifiers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class CalroNex implements ModInitializer {

	@Override
	public void onInitialize() {
		// Load Config
		ModConfig.HANDLER.load();
        
        // Runs after the config load, so any code here that reads ModConfig.getInstance() sees the
        // values from the file.
        ModItems.register();
        ModLootTableModifiers.modifyLootTables();

		// Register Packets
		ServerPlayNetworking.registerGlobalReceiver(ModPackets.KICK_PACKET_ID, KickPacketHandler::receive);
		KickPacketHandler.register();
	}
}
