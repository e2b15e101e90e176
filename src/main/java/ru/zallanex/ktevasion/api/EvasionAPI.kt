/*
 * Lets other code query and trigger evasion for a player through the EVASION_STATE capability; a
 * missing capability reads as false or does nothing.
 */
package ru.zallanex.ktevasion.api

import net.minecraft.world.entity.player.Player
import ru.zallanex.ktevasion.capability.EvasionProvider

object EvasionAPI {
    /**
     * The setter is internal, and SilentOffCommand uses it to flip the flag.
     */
    var isGlobalDisabled = false
        internal set

    fun isEvasionActive(player: Player): Boolean {
        return player.getCapability(EvasionProvider.EVASION_STATE)
            .map { it.isInvulnerable() }
            .orElse(false)
    }

    fun startEvasion(player: Player) {
        player.getCapability(EvasionProvider.EVASION_STATE)
            .ifPresent { it.startEvasion() }
    }
}
