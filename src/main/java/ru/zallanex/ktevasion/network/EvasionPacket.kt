/*
 * Carries the three direction keys from client to server, where the handler checks the global
 * switch, ground contact and stamina before starting evasion and pushing the player. encode and
 * decode must keep the same order: left, right, back. The checks run later on the server thread,
 * while the packet is marked handled at once.
 */
package ru.zallanex.ktevasion.network

import java.util.function.Supplier
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.NetworkEvent
import ru.zallanex.ktevasion.api.EvasionAPI
import ru.zallanex.ktevasion.config.EvasionConfig
import ru.zallanex.ktstanima.api.StaminaAPI

class EvasionPacket(
    val left: Boolean,
    val right: Boolean,
    val back: Boolean
) {
    companion object {
        fun encode(packet: EvasionPacket, buf: FriendlyByteBuf) {
            buf.writeBoolean(packet.left)
            buf.writeBoolean(packet.right)
            buf.writeBoolean(packet.back)
        }

        fun decode(buf: FriendlyByteBuf) = EvasionPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean())

        fun handle(packet: EvasionPacket, contextSupplier: Supplier<NetworkEvent.Context>) {
            val context = contextSupplier.get()
            context.enqueueWork {
                // Without a sending server player nothing is done.
                val player = context.sender ?: return@enqueueWork

                // 1. Проверка Глобального Отключения
                if (EvasionAPI.isGlobalDisabled) return@enqueueWork
                // Рывок возможен только с земли
                if (!player.onGround()) return@enqueueWork

                // 2. Проверка Стамины (через StaminaAPI)
                val staminaCost = EvasionConfig.STAMINA_COST.get().toFloat()

                // Списываем стамину через StaminaAPI
                if (StaminaAPI.consumeStamina(player, staminaCost)) {
                    EvasionAPI.startEvasion(player)
                    applyDash(player, packet)
                }
            }
            context.packetHandled = true
        }

        private fun applyDash(player: ServerPlayer, packet: EvasionPacket) {
            val yaw = Math.toRadians(player.yRot.toDouble())

            // Сила рывка из конфига
            val force = EvasionConfig.DASH_STRENGTH.get()

            var dir = Vec3.ZERO

            // Only one direction is used, back before left before right, so back plus left dashes
            // straight back.
            if (packet.back) {
                dir = Vec3(sin(yaw), 0.0, -cos(yaw))
            } else if (packet.left) {
                dir = Vec3(cos(yaw), 0.0, sin(yaw))
            } else if (packet.right) {
                dir = Vec3(-cos(yaw), 0.0, -sin(yaw))
            }

            if (dir != Vec3.ZERO) {
                // normalize gives length 1 before scaling, so horizontal speed equals
                // DASH_STRENGTH, e.g. yaw 0 with back gives (0, 0, -1) times 1.0.
                val finalVec = dir.normalize().scale(force)
                // Рывок по горизонтали
                player.deltaMovement = Vec3(finalVec.x, 0.05, finalVec.z)
                // Marks the player so the server sends the new velocity to the client.
                player.hurtMarked = true
            }
        }
    }
}
