// Stand-in for Minecraft's client movement input.
package net.minecraft.client.player

class Input {
    var jumping = false
}
