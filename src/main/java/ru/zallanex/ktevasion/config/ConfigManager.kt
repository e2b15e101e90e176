package ru.zallanex.ktevasion.config

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths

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
     * Перечитывает kt-evasion.toml и передаёт его в EvasionConfig.SPEC.
     */
    fun load() {
        val config = CommentedFileConfig.of(FMLPaths.CONFIGDIR.get().resolve("kt-evasion.toml"))
        config.load()
        EvasionConfig.SPEC.setConfig(config)
    }
}
