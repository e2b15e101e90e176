// Stand-in for Minecraft's entities: motion, ground, facing, capabilities and their saved data.
package net.minecraft.world.entity

import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.INBTSerializable
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.entity.living.LivingEvent

open class Entity(private val level: Level) : ICapabilityProvider {
    var deltaMovement: Vec3 = Vec3.ZERO
    var yRot = 0f
    var hurtMarked = false
    var grounded = true
    private val capabilities = AttachCapabilitiesEvent<Entity>(this).also { MinecraftForge.EVENT_BUS.post(it) }.capabilities

    fun level() = level
    fun onGround() = grounded

    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        capabilities.values.map { it.getCapability(cap, side) }.firstOrNull { it.isPresent } ?: LazyOptional.empty()

    /** Saves the capabilities' data, as the server does when it saves the entity. */
    fun save() = CompoundTag().also { tag ->
        capabilities.forEach { (key, provider) -> (provider as? INBTSerializable<*>)?.let { tag.put(key.toString(), it.serializeNBT() as CompoundTag) } }
    }

    /**
     * Reads capabilities from the tag's top level; Forge nests them under a ForgeCaps tag.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(tag: CompoundTag) = capabilities.forEach { (key, provider) ->
        (provider as? INBTSerializable<CompoundTag>)?.deserializeNBT(tag.getCompound(key.toString()))
    }
}

open class LivingEntity(level: Level) : Entity(level) {
    fun jumpFromGround() {
        // Always sets y to 0.42; Minecraft uses the jump power, which potions and blocks change,
        // plus a sprint boost.
        deltaMovement = Vec3(deltaMovement.x, 0.42, deltaMovement.z)
        MinecraftForge.EVENT_BUS.post(LivingEvent.LivingJumpEvent(this))
    }
}
