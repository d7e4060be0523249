// Stand-in for Minecraft's ServerPlayNetworkHandler: a server player's end of the loopback, with the packets sent and received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public class_3222 field_14140;
    public class_310 client;
    public final List<class_2960> sent = new ArrayList<>();
    public final List<class_2960> received = new ArrayList<>();
}
