// Stand-in for Fabric API's ClientPlayNetworking: client receivers, and sends to the server over the in-JVM loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_2960 id, class_2540 buf) {
        class_3244 handler = class_310.method_1551().connection;
        handler.received.add(id);
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(id);
        if (receiver != null) {
            // Calls the server receiver at once on this thread, with a null response sender,
            // whereas Fabric sends a packet that the server handles later.
            receiver.receive(handler.field_14140.server, handler.field_14140, handler, buf.copy(), null);
        }
    }

    public static void receive(class_310 client, class_2960 id, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(id);
        if (receiver != null) {
            receiver.receive(client, null, buf, null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
    }
}
