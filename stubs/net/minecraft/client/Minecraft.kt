// Stand-in for Minecraft's client: its player, open screen and movement keys.
package net.minecraft.client

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

class KeyMapping {
    var isDown = false
}

class Options {
    val keyJump = KeyMapping()
    val keyLeft = KeyMapping()
    val keyRight = KeyMapping()
    val keyDown = KeyMapping()
}

class Minecraft private constructor() {
    var player: Player? = null
    var screen: Any? = null
    val options = Options()

    /** The client player's own player on the integrated (single-player) server. */
    var serverPlayer: ServerPlayer? = null

    companion object {
        private val instance = Minecraft()
        fun getInstance() = instance
    }
}
