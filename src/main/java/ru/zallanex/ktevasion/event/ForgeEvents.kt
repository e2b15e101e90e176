/*
 * Forge handlers that attach the evasion capability to every player, flatten a client-side jump
 * made while jump and a direction key are held, and cancel attacks on a player while EvasionAPI
 * reports evasion as active.
 */
package ru.zallanex.ktevasion.event

import net.minecraft.client.Minecraft
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageTypes
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.Vec3
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent
import ru.zallanex.ktevasion.api.EvasionAPI
import ru.zallanex.ktevasion.capability.EvasionProvider

object ForgeEvents {

    @SubscribeEvent
    fun onAttachCaps(event: AttachCapabilitiesEvent<Entity>) {
        if (event.`object` is Player) {
            event.addCapability(ResourceLocation("ktevasion", "evasion_cap"), EvasionProvider())
        }
    }

    // ПОЛНОЕ ОТКЛЮЧЕНИЕ ПРЫЖКА ПРИ РЫВКЕ
    @SubscribeEvent
    fun onLivingJump(event: LivingEvent.LivingJumpEvent) {
        val player = event.entity
        // Key state is read from the local client, so the check only runs on the client side,
        // using the same jump-plus-direction test that ClientEvents uses to send a dash.
        if (player is Player && player.level().isClientSide) {
            val mc = Minecraft.getInstance()
            val left = mc.options.keyLeft.isDown
            val right = mc.options.keyRight.isDown
            val back = mc.options.keyDown.isDown

            if (mc.options.keyJump.isDown && (left || right || back)) {
                // Кэнселим прыжок на клиенте, обнуляя вертикальную скорость.
                val mov = player.deltaMovement
                // Horizontal motion is kept and only the upward part is dropped, e.g. (0.2, 0.42,
                // 0.1) becomes (0.2, 0.0, 0.1).
                player.deltaMovement = Vec3(mov.x, 0.0, mov.z)
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    fun onAttack(event: LivingAttackEvent) {
        val player = event.entity as? Player ?: return
        if (EvasionAPI.isEvasionActive(player)) {
            // Void damage still goes through, so a dashing player is not kept alive below the
            // world; highest priority cancels before normal handlers see the attack.
            if (!event.source.`is`(DamageTypes.FELL_OUT_OF_WORLD)) event.isCanceled = true
        }
    }
}
