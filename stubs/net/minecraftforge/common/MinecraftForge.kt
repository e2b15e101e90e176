// Stand-in for Forge's main event bus and config spec, read through night-config.
package net.minecraftforge.common

import com.electronwill.nightconfig.core.CommentedConfig
import com.electronwill.nightconfig.core.file.FileConfig
import net.minecraftforge.eventbus.api.EventBus

object MinecraftForge {
    val EVENT_BUS = EventBus()
}

class ForgeConfigSpec private constructor(private val values: List<ConfigValue<*>>) {
    /** Reads the values from the config; missing or out-of-range ones are set back to their defaults and saved. */
    fun setConfig(config: CommentedConfig) {
        if (values.count { !it.load(config) } > 0) (config as? FileConfig)?.save()
    }

    class Builder {
        private val path = ArrayList<String>()
        private val values = ArrayList<ConfigValue<*>>()
        private var comment = ""

        fun push(name: String) = apply { path += name }
        fun pop() = apply { path.removeAt(path.size - 1) }
        fun comment(text: String) = apply { comment = text }
        fun defineInRange(name: String, default: Double, min: Double, max: Double) = add(DoubleValue(path + name, comment, default, min..max))
        fun defineInRange(name: String, default: Int, min: Int, max: Int) = add(IntValue(path + name, comment, default, min..max))
        fun build() = ForgeConfigSpec(values)

        private fun <V : ConfigValue<*>> add(value: V) = value.also { values += it; comment = "" }
    }

    abstract class ConfigValue<T : Comparable<T>>(
        private val path: List<String>,
        private val comment: String,
        private val default: T,
        private val range: ClosedRange<T>,
        private val convert: (Any?) -> T?
    ) {
        private var value = default

        /**
         * Gives the default until a config loads; Forge's get throws IllegalStateException before
         * its config is loaded.
         */
        fun get() = value

        internal fun load(config: CommentedConfig): Boolean {
            val read = convert(config.get<Any>(path))
            value = if (read != null && read in range) read else default
            if (value == read) return true
            config.set<Any>(path, default)
            config.setComment(path, comment)
            return false
        }
    }

    class DoubleValue(path: List<String>, comment: String, default: Double, range: ClosedRange<Double>) :
        ConfigValue<Double>(path, comment, default, range, { (it as? Number)?.toDouble() })

    class IntValue(path: List<String>, comment: String, default: Int, range: ClosedRange<Int>) :
        ConfigValue<Int>(path, comment, default, range, { it as? Int })
}
