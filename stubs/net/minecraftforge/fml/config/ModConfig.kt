// Stand-in for Forge's config kinds.
package net.minecraftforge.fml.config

class ModConfig {
    enum class Type { COMMON }
}
