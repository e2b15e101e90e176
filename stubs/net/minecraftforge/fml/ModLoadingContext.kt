// Stand-in for Forge's mod loading context: loads a registered config file.
package net.minecraftforge.fml

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths

class ModLoadingContext private constructor() {
    /** Loads the file from the config folder into the spec, writing defaults where values are missing or wrong. */
    fun registerConfig(type: ModConfig.Type, spec: ForgeConfigSpec, fileName: String) {
        val config = CommentedFileConfig.of(FMLPaths.CONFIGDIR.get().resolve(fileName))
        config.load()
        spec.setConfig(config)
    }

    companion object {
        private val context = ModLoadingContext()
        fun get() = context
    }
}
