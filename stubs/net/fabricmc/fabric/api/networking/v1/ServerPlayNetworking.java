// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and sends to a player's client over the in-JVM loopback.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Delivers at once on this thread, where Fabric queues a packet on the player's connection.
     */
    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        player.networkHandler.sent.add(id);
        if (player.networkHandler.client != null) {
            ClientPlayNetworking.receive(player.networkHandler.client, id, buf.copy());
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
