// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level

import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

class ServerPlayer : Player(Level(false))
