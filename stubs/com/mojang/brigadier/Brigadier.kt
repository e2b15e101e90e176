// Stand-in for Mojang's brigadier command library: parses and runs the commands ktEvasion registers.
package com.mojang.brigadier

class CommandSyntaxException(message: String) : Exception(message)

fun interface ArgumentType<T> {
    fun parse(word: String): T
}

class CommandContext<S>(val source: S) {
    val arguments = HashMap<String, Any?>()
}

class ArgumentBuilder<S>(val name: String, val type: ArgumentType<*>? = null) {
    val children = ArrayList<ArgumentBuilder<S>>()
    var requirement: (S) -> Boolean = { true }
    var command: ((CommandContext<S>) -> Int)? = null

    fun then(child: ArgumentBuilder<S>) = apply { children += child }
    fun requires(requirement: (S) -> Boolean) = apply { this.requirement = requirement }
    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("")

    fun register(command: ArgumentBuilder<S>) = root.then(command)

    /** Runs a typed line without its slash; a word that no node the source may use takes is an error. */
    fun execute(line: String, source: S): Int {
        val context = CommandContext(source)
        var node = root
        for (word in line.trim().split(" ")) {
            val usable = node.children.filter { it.requirement(source) }
            node = usable.find { it.type == null && it.name == word }
                ?: usable.find { it.type != null }?.also { context.arguments[it.name] = it.type!!.parse(word) }
                ?: throw CommandSyntaxException("Unknown command or argument: $word")
        }
        val command = node.command ?: throw CommandSyntaxException("Incomplete command: $line")
        return command(context)
    }
}
