/*
 * Creates the mod's channel and registers its single client-to-server dash packet.
 */
package ru.zallanex.ktevasion.network

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.simple.SimpleChannel

object NetworkManager {
    private const val PROTOCOL_VERSION = "1"
    /**
     * Client and server each accept only the same version string as their own.
     */
    val CHANNEL: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("ktevasion", "main"),
        { PROTOCOL_VERSION },
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    )
    /**
     * Message ids come from this counter in registration order, starting at 0.
     */
    private var id = 0
    fun register() {
        CHANNEL.messageBuilder(EvasionPacket::class.java, id++)
            .encoder(EvasionPacket::encode)
            .decoder(EvasionPacket::decode)
            .consumerMainThread(EvasionPacket::handle)
            .add()
    }
    fun sendToServer(packet: Any) = CHANNEL.sendToServer(packet)
}
