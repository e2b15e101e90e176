// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat

class Component(val string: String) {
    companion object {
        /** Plain literal text. */
        fun m_237113_(text: String) = Component(text)
    }
}
