// Stand-in for Minecraft's damage types and sources.
package net.minecraft.world.damagesource

import net.minecraft.resources.ResourceLocation

object DamageTypes {
    val FELL_OUT_OF_WORLD = ResourceLocation("minecraft", "fell_out_of_world")
}

class DamageSource(private val type: ResourceLocation) {
    fun `is`(type: ResourceLocation) = this.type == type
}
