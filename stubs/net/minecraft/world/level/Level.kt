// Stand-in for Minecraft's world: which side it runs on.
package net.minecraft.world.level

class Level(val isClientSide: Boolean)
