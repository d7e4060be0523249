// Stand-in for Minecraft's ServerPlayerEntity: a player on the server with its network handler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final class_3244 networkHandler;
    public boolean disconnected;

    public class_3222(MinecraftServer server, class_3244 networkHandler) {
        super(server.world);
        this.server = server;
        this.networkHandler = networkHandler == null ? new class_3244() : networkHandler;
        this.networkHandler.field_14140 = this;
    }

    public boolean method_14239() {
        return disconnected;
    }
}
