// Stand-in for Forge's common setup event.
package net.minecraftforge.fml.event.lifecycle

import net.minecraftforge.eventbus.api.Event

class FMLCommonSetupEvent : Event() {
    fun enqueueWork(work: () -> Unit) = work()
}
