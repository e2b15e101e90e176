package ru.zallanex.ktevasion.event

import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.MovementInputUpdateEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.eventbus.api.SubscribeEvent
import ru.zallanex.ktevasion.config.EvasionConfig
import ru.zallanex.ktevasion.network.EvasionPacket
import ru.zallanex.ktevasion.network.NetworkManager

@Suppress("DEPRECATION")
object ClientEvents {
    // Для хранения времени последнего рывка
    private var lastEvasionTime: Long = 0L

    /**
     * HIGHEST priority so the jump flag is cleared before lower-priority listeners read the input.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    fun onInputUpdate(event: MovementInputUpdateEvent) {
        val mc = Minecraft.getInstance()
        val player = mc.player ?: return
        // No dash while any screen is open.
        if (mc.screen != null) return

        val input = event.input

        // Состояние клавиш
        val isSpaceDown = mc.options.keyJump.isDown
        val left = mc.options.keyLeft.isDown
        val right = mc.options.keyRight.isDown
        // keyDown is the "move back" key.
        val back = mc.options.keyDown.isDown

        // Если нажата "прыжок" + направление + на земле
        if (isSpaceDown && player.onGround() && (left || right || back)) {

            // The cooldown is client-only and only limits how often packets are sent. The server
            // checks ground and stamina again. With lastEvasionTime at 0 the first dash always
            // passes. With cooldown 0 a packet goes out on every input update while the keys are
            // held.
            val currentTime = System.currentTimeMillis()
            val cooldown = EvasionConfig.COOLDOWN.get().toLong()

            // Рывок разрешён, если кулдаун истёк
            if (currentTime - lastEvasionTime >= cooldown) {
                // Блокируем обычный прыжок
                input.jumping = false

                // Стартуем кулдаун
                lastEvasionTime = currentTime

                // Отсылаем пакет на сервер
                NetworkManager.sendToServer(EvasionPacket(left, right, back))
            }
            // Если кулдаун ещё не истёк, ничего не делаем
        }
    }
}
