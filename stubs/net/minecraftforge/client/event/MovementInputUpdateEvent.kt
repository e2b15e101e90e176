// Stand-in for Forge's client input event, posted after the keys are read into the input.
package net.minecraftforge.client.event

import net.minecraft.client.player.Input
import net.minecraftforge.eventbus.api.Event

class MovementInputUpdateEvent(val input: Input) : Event()
