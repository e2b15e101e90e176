/*
 * Records when evasion last started, in wall-clock milliseconds, and passes that timestamp to and
 * from NBT under the key lastEvasion.
 */
package ru.zallanex.ktevasion.capability

import net.minecraft.nbt.CompoundTag

class EvasionState {
    private var lastEvasionTime = -1L

    fun startEvasion() {
        lastEvasionTime = System.currentTimeMillis()
    }

    fun isInvulnerable(): Boolean {
        if (lastEvasionTime == -1L) return false
        // -1 means evasion never started. If it started at 1000, this returns true through 1499
        // and false from 1500.
        return System.currentTimeMillis() - lastEvasionTime < 500
    }

    fun saveNBTData(nbt: CompoundTag) {
        nbt.m_128356_("lastEvasion", lastEvasionTime)
    }

    fun loadNBTData(nbt: CompoundTag) {
        lastEvasionTime = nbt.m_128454_("lastEvasion")
    }
}
