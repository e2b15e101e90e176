package ru.zallanex.ktevasion.config

import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig

/**
 * Управление регистрацией конфигурации в Forge.
 */
object ConfigManager {
    /**
     * Регистрация SPEC из EvasionConfig через ModLoadingContext.
     */
    fun register() {
        // Registered as COMMON, so the values are read from kt-evasion.toml; .get() on
        // EvasionConfig values works only after Forge has loaded this file.
        ModLoadingContext.get().registerConfig(
            ModConfig.Type.COMMON,
            EvasionConfig.SPEC,
            "kt-evasion.toml"
        )
    }

    /**
     * Метод-заглушка.
     */
    fun load() {
    }
}
