// Example host: does the part of Forge's loader, the integrated server and the client in loading
// ktEvasion, for one player, and runs the mod's jobs from lines on standard input.
package examplehost

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.CommandSyntaxException
import kotlin.system.exitProcess
import net.minecraft.client.Minecraft
import net.minecraft.client.player.Input
import net.minecraft.commands.CommandSourceStack
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.event.MovementInputUpdateEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import ru.zallanex.ktevasion.api.EvasionAPI
import ru.zallanex.ktevasion.ktEvasion
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

object ExampleHost {
    val mc: Minecraft = Minecraft.getInstance()
    private val dispatcher = CommandDispatcher<CommandSourceStack>()
    var permission = 0
    val player get() = mc.player!!
    val server get() = mc.serverPlayer!!

    init {
        ktEvasion()
        KotlinModLoadingContext.get().kEventBus.post(RegisterCapabilitiesEvent())
        KotlinModLoadingContext.get().kEventBus.post(FMLCommonSetupEvent())
        MinecraftForge.EVENT_BUS.post(RegisterCommandsEvent(dispatcher))
        join()
    }

    /** A new player joins: on the ground, yaw 0, permission level 0. */
    fun join() {
        mc.player = Player(Level(true))
        mc.serverPlayer = ServerPlayer()
        mc.screen = null
        permission = 0
    }

    /** Runs a command line without its slash; answers what it sent back, or its error. */
    fun command(line: String): String {
        var answer = ""
        return try {
            dispatcher.execute(line, CommandSourceStack(permission) { answer = it.string })
            answer
        } catch (e: CommandSyntaxException) {
            e.message!!
        }
    }

    /** One input update with the keys held, starting at rest; the server's velocity reaches the client when marked. */
    fun keys(vararg names: String): String {
        val options = mc.options
        val held = mapOf("jump" to options.keyJump, "left" to options.keyLeft, "right" to options.keyRight, "back" to options.keyDown)
        names.forEach { held.getValue(it).isDown = true }
        player.deltaMovement = Vec3.ZERO
        server.deltaMovement = Vec3.ZERO
        val input = Input()
        input.jumping = options.keyJump.isDown
        MinecraftForge.EVENT_BUS.post(MovementInputUpdateEvent(input))
        if (input.jumping && player.onGround()) player.jumpFromGround()
        if (server.hurtMarked) player.deltaMovement = server.deltaMovement
        server.hurtMarked = false
        held.values.forEach { it.isDown = false }
        return "client ${player.deltaMovement}, server ${server.deltaMovement}, evasion ${EvasionAPI.isEvasionActive(server)}"
    }

    /** Attacks the server player; true when the attack was cancelled. */
    fun hurt(type: String) = MinecraftForge.EVENT_BUS.post(LivingAttackEvent(server, DamageSource(ResourceLocation("minecraft", type))))

    /** Saves the server player and loads it into a new one, as when the player rejoins. */
    fun relog() {
        val saved = server.save()
        mc.serverPlayer = ServerPlayer().also { it.load(saved) }
    }

    fun run(line: String): String {
        val words = line.trim().split(" ")
        return when (words[0]) {
            "op" -> { permission = 2; "permission level 2" }
            "deop" -> { permission = 0; "permission level 0" }
            "keys" -> keys(*words.drop(1).toTypedArray())
            "hurt" -> if (hurt(words[1])) "attack cancelled" else "attack lands"
            "relog" -> { relog(); "rejoined" }
            "wait" -> { Thread.sleep(words[1].toLong()); "waited" }
            else -> if (line.startsWith("/")) command(line.substring(1)) else "unknown: $line"
        }
    }
}

fun main() {
    generateSequence(::readLine).forEach { println(ExampleHost.run(it)) }
    exitProcess(0)
}
