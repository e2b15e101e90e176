// Stand-in for Minecraft's 3D vector.
package net.minecraft.world.phys

import kotlin.math.sqrt

/**
 * A 3D vector with only normalize, scale and text, unlike Minecraft's Vec3, which also adds,
 * subtracts and measures lengths.
 */
data class Vec3(val x: Double, val y: Double, val z: Double) {
    fun normalize(): Vec3 {
        val length = sqrt(x * x + y * y + z * z)
        return if (length < 1.0E-4) ZERO else Vec3(x / length, y / length, z / length)
    }

    fun scale(factor: Double) = Vec3(x * factor, y * factor, z * factor)

    override fun toString() = "($x, $y, $z)"

    companion object {
        val ZERO = Vec3(0.0, 0.0, 0.0)
    }
}
