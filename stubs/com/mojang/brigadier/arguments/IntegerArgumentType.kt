// Stand-in for brigadier's whole-number argument.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.ArgumentType
import com.mojang.brigadier.CommandContext
import com.mojang.brigadier.CommandSyntaxException

class IntegerArgumentType(private val min: Int) : ArgumentType<Int> {
    override fun parse(word: String): Int {
        val value = word.toIntOrNull() ?: throw CommandSyntaxException("Expected a whole number, got '$word'")
        if (value < min) throw CommandSyntaxException("Number must be at least $min, got $value")
        return value
    }

    companion object {
        fun integer(min: Int) = IntegerArgumentType(min)
        /**
         * A missing name fails on the null cast here; brigadier throws IllegalArgumentException.
         */
        fun getInteger(context: CommandContext<*>, name: String) = context.arguments[name] as Int
    }
}
