// Stand-in for Forge's packet channel between the client and the integrated server.
package net.minecraftforge.network.simple

import java.nio.ByteBuffer
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class SimpleChannel {
    private val messages = HashMap<Class<*>, MessageBuilder<*>>()

    /**
     * The id is ignored; Forge writes it as the packet's discriminator.
     */
    fun <M : Any> messageBuilder(type: Class<M>, id: Int) = MessageBuilder(this, type)

    /** Encodes the message, decodes it from its bytes and hands it to the server's consumer. */
    @Suppress("UNCHECKED_CAST")
    fun sendToServer(message: Any) {
        val builder = messages.getValue(message.javaClass) as MessageBuilder<Any>
        val buffer = FriendlyByteBuf(ByteBuffer.allocate(1024))
        builder.encoder(message, buffer)
        buffer.bytes.flip()
        val context = NetworkEvent.Context(Minecraft.getInstance().serverPlayer)
        // Handles the message at once on the calling thread, while Forge queues it to the server
        // thread.
        builder.consumer(builder.decoder(buffer), Supplier { context })
    }

    class MessageBuilder<M>(private val channel: SimpleChannel, private val type: Class<M>) {
        lateinit var encoder: (M, FriendlyByteBuf) -> Unit
        lateinit var decoder: (FriendlyByteBuf) -> M
        lateinit var consumer: (M, Supplier<NetworkEvent.Context>) -> Unit

        fun encoder(encoder: (M, FriendlyByteBuf) -> Unit) = apply { this.encoder = encoder }
        fun decoder(decoder: (FriendlyByteBuf) -> M) = apply { this.decoder = decoder }
        fun consumerMainThread(consumer: (M, Supplier<NetworkEvent.Context>) -> Unit) = apply { this.consumer = consumer }
        fun add() { channel.messages[type] = this }
    }
}
