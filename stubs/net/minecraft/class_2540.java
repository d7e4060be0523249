// Stand-in for Minecraft's PacketByteBuf: ints written and read in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class class_2540 {
    public byte[] bytes = new byte[0];
    public int readerIndex;

    public class_2540 writeInt(int value) {
        bytes = Arrays.copyOf(bytes, bytes.length + 4);
        ByteBuffer.wrap(bytes).putInt(bytes.length - 4, value);
        return this;
    }

    public int readInt() {
        readerIndex += 4;
        return ByteBuffer.wrap(bytes).getInt(readerIndex - 4);
    }

    /**
     * Copies every byte and starts reading at zero; Netty copies only unread bytes.
     */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.bytes = bytes.clone();
        return copy;
    }
}
