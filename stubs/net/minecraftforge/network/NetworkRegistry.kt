// Stand-in for Forge's network channels and the context a packet is handled in.
package net.minecraftforge.network

import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.simple.SimpleChannel

object NetworkRegistry {
    fun newSimpleChannel(name: ResourceLocation, version: () -> String, clientAccepts: (String) -> Boolean, serverAccepts: (String) -> Boolean) =
        SimpleChannel()
}

class NetworkEvent {
    /** Handled on the server's main thread, so queued work runs at once. */
    class Context(val sender: ServerPlayer?) {
        var packetHandled = false

        fun enqueueWork(work: () -> Unit) = work()
    }
}
