package ru.zallanex.ktevasion.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.network.chat.Component
import ru.zallanex.ktevasion.config.ConfigManager

/**
 * Команда для перезагрузки конфигурации.
 * Регистрирует алиасы /kotlin-evasion и /kt-evasion.
 */
object ReloadCommand {

    /**
     * Регистрация команды.
     * @param dispatcher диспетчер команд Forge
     */
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        // Создаем ветку команды reload
        val reloadNode = Commands.m_82127_("reload")
            .requires { it.m_6761_(2) } // Доступна только операторам (уровень 2)
            .executes { context ->
                // 1. Перезагружаем данные в ConfigManager
                ConfigManager.load()

                // 2. Отправляем сообщение источнику команды
                context.source.m_288197_(
                    { Component.m_237113_("§a[ktEvasion] Конфиг перезагружен!") },
                    true
                )
                1 // Возвращаем успех
            }

        // Регистрируем оба алиаса
        dispatcher.register(Commands.m_82127_("kotlin-evasion").then(reloadNode))
        dispatcher.register(Commands.m_82127_("kt-evasion").then(reloadNode))
    }
}
