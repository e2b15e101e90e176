// Stand-in for Forge's optional capability value.
package net.minecraftforge.common.util

interface INBTSerializable<T> {
    fun serializeNBT(): T
    fun deserializeNBT(nbt: T)
}

/**
 * Calls the supplier on every use; Forge's LazyOptional resolves it once and caches the value.
 */
class LazyOptional<T> private constructor(private val supplier: (() -> T)?) {
    val isPresent get() = supplier != null

    @Suppress("UNCHECKED_CAST")
    fun <X> cast() = this as LazyOptional<X>
    fun <U> map(mapper: (T) -> U): LazyOptional<U> = if (supplier == null) empty() else of { mapper(supplier.invoke()) }
    fun orElse(other: T) = if (supplier == null) other else supplier.invoke()
    fun ifPresent(consumer: (T) -> Unit) { supplier?.let { consumer(it()) } }

    companion object {
        fun <T> of(supplier: () -> T) = LazyOptional(supplier)
        fun <T> empty() = LazyOptional<T>(null)
    }
}
