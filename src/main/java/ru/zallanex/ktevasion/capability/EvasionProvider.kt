/*
 * Attaches one EvasionState to a capability holder and persists it. getCapability answers only for
 * EVASION_STATE and returns an empty optional for any other capability. serializeNBT writes the
 * state into a new tag, and deserializeNBT loads it back from a given tag.
 */
package ru.zallanex.ktevasion.capability

import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import net.minecraftforge.common.capabilities.CapabilityToken
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.common.util.INBTSerializable
import net.minecraftforge.common.util.LazyOptional

class EvasionProvider : ICapabilityProvider, INBTSerializable<CompoundTag> {
    private val instance = EvasionState()
    /**
     * Built once, so every matching lookup returns the same wrapper around the same state.
     */
    private val optional = LazyOptional.of { instance }

    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        return if (cap == EVASION_STATE) optional.cast() else LazyOptional.empty()
    }

    override fun serializeNBT(): CompoundTag {
        val nbt = CompoundTag()
        instance.saveNBTData(nbt)
        return nbt
    }

    override fun deserializeNBT(nbt: CompoundTag) {
        instance.loadNBTData(nbt)
    }

    companion object {
        /**
         * Resolved from the token's type argument. This provider and EvasionAPI both compare
         * against this one instance.
         */
        val EVASION_STATE: Capability<EvasionState> = CapabilityManager.get(object : CapabilityToken<EvasionState>() {})
    }
}
