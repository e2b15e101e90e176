// Stand-in for Forge's living entity events.
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.eventbus.api.Event

open class LivingEvent(val entity: LivingEntity) : Event() {
    class LivingJumpEvent(entity: LivingEntity) : LivingEvent(entity)
}

/** Cancelling it stops the attack. */
class LivingAttackEvent(entity: LivingEntity, val source: DamageSource) : LivingEvent(entity)
