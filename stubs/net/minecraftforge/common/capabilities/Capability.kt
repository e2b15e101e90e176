// Stand-in for Forge's capability system: typed data that providers attach to entities.
package net.minecraftforge.common.capabilities

import net.minecraft.core.Direction
import net.minecraftforge.common.util.LazyOptional
import net.minecraftforge.eventbus.api.Event

class Capability<T>

abstract class CapabilityToken<T>

object CapabilityManager {
    fun <T> get(token: CapabilityToken<T>) = Capability<T>()
}

interface ICapabilityProvider {
    fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T>
    fun <T> getCapability(cap: Capability<T>) = getCapability(cap, null)
}

/** Capabilities are told apart by their objects alone, so registering needs no record here. */
class RegisterCapabilitiesEvent : Event() {
    fun register(type: Class<*>) {}
}
