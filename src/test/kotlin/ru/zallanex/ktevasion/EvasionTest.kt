/*
 * Runs ktEvasion through the example host: each test gets a new player and a freshly loaded
 * config, then presses keys, posts attacks, runs commands or relogs and checks the velocities and
 * the evasion flag. A dash is a jump held together with a direction key.
 */
package ru.zallanex.ktevasion

import examplehost.ExampleHost as host
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import ru.zallanex.ktevasion.api.EvasionAPI
import ru.zallanex.ktevasion.config.ConfigManager

class EvasionTest {
    /**
     * Server velocity of a dash with back held at yaw 0 and dashStrength 1; at strength 2 only z
     * doubles, to -2, while the 0.05 lift stays.
     */
    private val backwards = Vec3(0.0, 0.05, -1.0)

    /** Writes the config file under target/, where the tests run. */
    private fun write(dashStrength: Double = 1.0, staminaCost: Int = 0, cooldown: Int = 0) {
        // Cost 0 and cooldown 0 let every dash through until a test raises them; the whole file is
        // replaced each time.
        Files.writeString(
            Path.of("config", "kt-evasion.toml"),
            "[\"General Settings\"]\ndashStrength = $dashStrength\nstaminaCost = $staminaCost\ncooldown = $cooldown\n"
        )
    }

    private fun dash(): Vec3 {
        // keys zeroes both velocities first, so this returns only what this update's dash set, or
        // zero when no dash happened.
        host.keys("jump", "back")
        return host.server.deltaMovement
    }

    @BeforeEach
    fun join() {
        // A new player starts again at 100 stamina, since stamina is kept per player, and at
        // permission level 0.
        host.join()
        write()
        ConfigManager.load()
    }

    @Test
    fun `jump with a direction dashes the player away from where it faces`() {
        assertEquals(backwards, dash())
        // The server marked the player hurt, so keys copied the server velocity to the client.
        assertEquals(backwards, host.player.deltaMovement)
        assertTrue(EvasionAPI.isEvasionActive(host.server))

        host.server.yRot = 90f
        host.keys("jump", "left")
        // A tolerance is needed because a velocity turned by 90 degrees carries rounding error.
        assertEquals(1.0, host.server.deltaMovement.z, 1e-9)
        host.keys("jump", "right")
        assertEquals(-1.0, host.server.deltaMovement.z, 1e-9)
        assertEquals(0.0, host.server.deltaMovement.x, 1e-9)
    }

    @Test
    fun `no dash on a plain jump, with a screen open, in the air, within the cooldown or without stamina`() {
        host.keys("jump")
        assertEquals(Vec3(0.0, 0.42, 0.0), host.player.deltaMovement)
        assertEquals(Vec3.ZERO, host.server.deltaMovement)

        host.mc.screen = Any()
        assertEquals(Vec3.ZERO, dash())
        host.mc.screen = null
        host.player.grounded = false
        assertEquals(Vec3.ZERO, dash())
        host.player.grounded = true
        host.server.grounded = false
        assertEquals(Vec3.ZERO, dash())
        host.server.grounded = true

        write(cooldown = 10000)
        ConfigManager.load()
        assertEquals(Vec3.ZERO, dash())
        assertEquals(Vec3.ZERO, host.player.deltaMovement)

        // Stamina starts at 100, so a cost of 60 pays for one dash, leaving 40, too little for the
        // second.
        write(staminaCost = 60)
        ConfigManager.load()
        assertEquals(backwards, dash())
        assertEquals(Vec3.ZERO, dash())
    }

    @Test
    fun `an attack within 500 ms of a dash is cancelled unless it is a fall out of the world`() {
        dash()
        assertTrue(host.hurt("generic"))
        assertFalse(host.hurt("fell_out_of_world"))
        // 600 ms outlasts the 500 ms window, so the attack lands again.
        Thread.sleep(600)
        assertFalse(host.hurt("generic"))
    }

    @Test
    fun `reload by an op applies the edited file under both names`() {
        write(dashStrength = 2.0)
        // At permission 0 the reload is refused, so strength 2 is not applied yet.
        host.command("kt-evasion reload")
        assertEquals(backwards, dash())

        host.permission = 2
        assertEquals("§a[ktEvasion] Конфиг перезагружен!", host.command("kt-evasion reload"))
        assertEquals(Vec3(0.0, 0.05, -2.0), dash())

        // Strength 9 still gives a -1 dash, because the spec sets a value outside its range back
        // to the default.
        write(dashStrength = 9.0)
        host.command("kotlin-evasion reload")
        assertEquals(backwards, dash())
    }

    @Test
    fun `evoff by an op switches dashes off for its seconds and refuses 0`() {
        host.command("mtkt4894-evoff 1")
        assertEquals(backwards, dash())

        host.permission = 2
        host.command("mtkt4894-evoff 0")
        assertEquals(backwards, dash())

        host.command("mtkt4894-evoff 1")
        assertEquals(Vec3.ZERO, dash())
        Thread.sleep(1100)
        assertEquals(backwards, dash())
    }

    @Test
    fun `relog keeps an evasion in progress`() {
        dash()
        // relog saves the capabilities to NBT and loads them into a new server player, so the flag
        // survives that round trip.
        host.relog()
        assertTrue(EvasionAPI.isEvasionActive(host.server))
    }
}
