// Stand-in for Minecraft's packet buffer.
package net.minecraft.network

import java.nio.ByteBuffer

/**
 * Wraps a fixed ByteBuffer that throws when full; Minecraft's wraps a growing Netty ByteBuf.
 */
class FriendlyByteBuf(val bytes: ByteBuffer) {
    fun writeBoolean(value: Boolean): ByteBuffer = bytes.put(if (value) 1 else 0)
    fun readBoolean() = bytes.get() != 0.toByte()
}
