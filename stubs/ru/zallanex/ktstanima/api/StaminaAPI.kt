// Stand-in for the companion stamina mod's API: each player starts with 100 stamina.
package ru.zallanex.ktstanima.api

import java.util.WeakHashMap
import net.minecraft.world.entity.player.Player

object StaminaAPI {
    private val stamina = WeakHashMap<Player, Float>()

    /** Takes the amount and answers true, or takes nothing and answers false when too little is left. */
    fun consumeStamina(player: Player, amount: Float): Boolean {
        val left = stamina.getOrDefault(player, 100f)
        if (left < amount) return false
        stamina[player] = left - amount
        return true
    }
}
