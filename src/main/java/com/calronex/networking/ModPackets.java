package com.calronex.networking;

import net.minecraft.class_2960;

/**
 * Ids in the "calronex" namespace. Both client and server must use the same ids.
 */
public class ModPackets {
    public static final class_2960 KICK_PACKET_ID = new class_2960("calronex", "kick");
    public static final class_2960 BROADCAST_KICK_ID = new class_2960("calronex", "broadcast_kick");
    public static final class_2960 SYNC_LEVEL_ID = new class_2960("calronex", "sync_level");
}
