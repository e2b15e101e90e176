// Stand-in for Minecraft's player; with a client level it is the client's own player.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

open class Player(level: Level) : LivingEntity(level)
