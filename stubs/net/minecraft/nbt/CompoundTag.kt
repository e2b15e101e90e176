// Stand-in for Minecraft's NBT compound: named values saved with an entity.
package net.minecraft.nbt

class CompoundTag {
    private val tags = HashMap<String, Any>()

    fun put(key: String, tag: CompoundTag) { tags[key] = tag }
    fun getCompound(key: String) = tags[key] as? CompoundTag ?: CompoundTag()

    /** Puts a long. */
    fun m_128356_(key: String, value: Long) { tags[key] = value }

    /** Gets a long, 0 when absent. */
    fun m_128454_(key: String) = tags[key] as? Long ?: 0L
}
