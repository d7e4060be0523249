/*
 * Sets up the client side of the kick feature: it registers the kick key through KickInputHandler,
 * then two packet receivers keyed by ModPackets ids. Each receiver reads its one int from the
 * buffer straight away and hands the rest to client.execute, so the entity lookup and the level
 * write run as client tasks, not inside the receiver call.
 */
package com.calronex;

import com.calronex.client.KickInputHandler;
import com.calronex.networking.ModPackets;
import com.calronex.util.KickLevelAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class CalroNexClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Register Kick Key
		KickInputHandler.register();

		// Start the kicker's animation on this client (payload: the kicker's entity id)
		ClientPlayNetworking.registerGlobalReceiver(ModPackets.BROADCAST_KICK_ID, (client, handler, buf, responseSender) -> {
			// Read here, not inside the task, so the lambda below captures only the int and not
			// the buffer.
			int entityId = buf.readInt();
			client.execute(() -> {
				// A null field_1687, an id that matches no entity, or an entity without
				// KickLevelAccessor all fall through with no effect.
				if (client.field_1687 != null && client.field_1687.method_8469(entityId) instanceof KickLevelAccessor kicker) {
					kicker.triggerKickAnimation();
				}
			});
		});

		// Keep the client's copy of the kick level
		ClientPlayNetworking.registerGlobalReceiver(ModPackets.SYNC_LEVEL_ID, (client, handler, buf, responseSender) -> {
			int level = buf.readInt();
			client.execute(() -> {
				// The cast assumes field_1724 implements KickLevelAccessor; a level that arrives
				// while field_1724 is null is dropped, not kept for later.
				if (client.field_1724 != null) {
					((KickLevelAccessor) client.field_1724).setKickLevel(level);
				}
			});
		});
	}
}
