package ru.zallanex.ktevasion.capability

import net.minecraft.nbt.CompoundTag

class EvasionState {
    private var lastEvasionTick = -1L

    fun startEvasion() {
        lastEvasionTick = System.currentTimeMillis()
    }

    fun isInvulnerable(): Boolean {
        if (lastEvasionTick == -1L) return false
        return System.currentTimeMillis() - lastEvasionTick < 500
    }

    fun saveNBTData(nbt: CompoundTag) {
        nbt.m_128356_("lastEvasion", lastEvasionTick)
    }

    fun loadNBTData(nbt: CompoundTag) {
        lastEvasionTick = nbt.m_128454_("lastEvasion")
    }
}
