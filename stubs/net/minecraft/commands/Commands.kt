// Stand-in for Minecraft's command sources and command builders.
package net.minecraft.commands

import com.mojang.brigadier.ArgumentBuilder
import com.mojang.brigadier.ArgumentType
import net.minecraft.network.chat.Component

/** Who runs a command: its permission level, and where its answers go. */
class CommandSourceStack(private val permission: Int, private val output: (Component) -> Unit) {
    /** Has the permission level. */
    fun m_6761_(level: Int) = permission >= level

    /** Sends a success message to whoever ran the command. */
    fun m_288197_(message: () -> Component, broadcast: Boolean) = output(message())
}

object Commands {
    /** A literal word. */
    fun m_82127_(name: String) = ArgumentBuilder<CommandSourceStack>(name)

    /** A typed argument. */
    fun m_82129_(name: String, type: ArgumentType<*>) = ArgumentBuilder<CommandSourceStack>(name, type)
}
