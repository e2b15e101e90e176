// Stand-in for Forge's event bus: subscribes listeners and calls them, HIGHEST priority first.
package net.minecraftforge.eventbus.api

open class Event {
    var isCanceled = false
}

enum class EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }

annotation class SubscribeEvent(val priority: EventPriority = EventPriority.NORMAL)

class EventBus {
    private val listeners = ArrayList<Triple<Class<*>, EventPriority, (Event) -> Unit>>()

    /** Subscribes a function to the events of its parameter's type. */
    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) =
        addListener(T::class.java, EventPriority.NORMAL) { listener(it as T) }

    fun addListener(type: Class<*>, priority: EventPriority, listener: (Event) -> Unit) {
        listeners += Triple(type, priority, listener)
    }

    /** Subscribes the object's @SubscribeEvent methods. */
    fun register(target: Any) = target.javaClass.methods.forEach { method ->
        method.getAnnotation(SubscribeEvent::class.java)?.let { addListener(method.parameterTypes[0], it.priority) { event -> method.invoke(target, event) } }
    }

    /** Calls the event's listeners; true when one cancelled it. */
    fun post(event: Event): Boolean {
        listeners.filter { it.first.isInstance(event) }.sortedBy { it.second }.forEach { it.third(event) }
        return event.isCanceled
    }
}
