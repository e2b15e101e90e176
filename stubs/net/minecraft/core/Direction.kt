// Stand-in for Minecraft's block faces.
package net.minecraft.core

enum class Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
