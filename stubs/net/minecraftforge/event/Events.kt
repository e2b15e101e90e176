// Stand-in for Forge's command registration and capability attaching events.
package net.minecraftforge.event

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.common.capabilities.ICapabilityProvider
import net.minecraftforge.eventbus.api.Event

class RegisterCommandsEvent(val dispatcher: CommandDispatcher<CommandSourceStack>) : Event()

class AttachCapabilitiesEvent<T>(val `object`: T) : Event() {
    val capabilities = LinkedHashMap<ResourceLocation, ICapabilityProvider>()

    /**
     * A repeated key replaces the provider here; Forge throws IllegalStateException.
     */
    fun addCapability(key: ResourceLocation, provider: ICapabilityProvider) {
        capabilities[key] = provider
    }
}
