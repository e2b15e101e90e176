/*
 * Declares three ranged dash settings under one section and builds the spec from them.
 */
package ru.zallanex.ktevasion.config

import net.minecraftforge.common.ForgeConfigSpec

object EvasionConfig {
    val BUILDER = ForgeConfigSpec.Builder()

    val SPEC: ForgeConfigSpec

    init {
        BUILDER.push("General Settings")
    }

    // Доступ к конфигу стандартный, с получением значения по .get()
    val DASH_STRENGTH: ForgeConfigSpec.DoubleValue = BUILDER
        .comment("Сила рывка (по умолчанию 1.0)")
        .defineInRange("dashStrength", 1.0, 0.1, 5.0)

    val STAMINA_COST: ForgeConfigSpec.IntValue = BUILDER
        .comment("Затраты стамины на один рывок")
        .defineInRange("staminaCost", 75, 0, 1000)

    val COOLDOWN: ForgeConfigSpec.IntValue = BUILDER
        .comment("Задержка между рывками (мс)")
        .defineInRange("cooldown", 1000, 0, 10000)

    /**
     * Initializers run in declaration order, so pop and build follow all three defines; a value
     * declared below this block would miss SPEC.
     */
    init {
        BUILDER.pop()

        SPEC = BUILDER.build()
    }
}
