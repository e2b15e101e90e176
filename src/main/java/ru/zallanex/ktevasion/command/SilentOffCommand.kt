package ru.zallanex.ktevasion.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.IntegerArgumentType
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import ru.zallanex.ktevasion.api.EvasionAPI
import java.util.Timer
import java.util.TimerTask

/**
 * Служебная команда для временного отключения эффектов мода.
 * Доступна через /mtkt4894-evoff [секунды].
 */
object SilentOffCommand {
    // Таймер последнего включения, чтобы новая команда отменяла прежний
    private var timer: Timer? = null

    /**
     * Регистрация команды в диспетчере Minecraft.
     * @param dispatcher диспетчер команд сервера
     */
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        dispatcher.register(
            Commands.m_82127_("mtkt4894-evoff")
                .requires { it.m_6761_(2) } // Доступна только операторам (уровень 2)
                .then(
                    Commands.m_82129_("seconds", IntegerArgumentType.integer(1))
                        .executes { ctx ->
                            val seconds = IntegerArgumentType.getInteger(ctx, "seconds")

                            // Выключаем мод глобально через наш API
                            EvasionAPI.isGlobalDisabled = true

                            // Отменяем прежний таймер и создаем новый (фоновый) для включения обратно
                            timer?.cancel()
                            Timer(true).also { timer = it }.schedule(object : TimerTask() {
                                override fun run() {
                                    EvasionAPI.isGlobalDisabled = false
                                }
                            }, seconds * 1000L) // Переводим секунды в миллисекунды

                            1 // Код успешного выполнения
                        }
                )
        )
    }
}
