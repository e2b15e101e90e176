// Stand-in for Forge's game paths (the config folder under the working directory, made when missing) and side: a client.
package net.minecraftforge.fml.loading

import java.nio.file.Files
import java.nio.file.Path
import net.minecraftforge.api.distmarker.Dist

enum class FMLPaths(private val path: String) {
    CONFIGDIR("config");

    fun get(): Path = Files.createDirectories(Path.of(path))
}

object FMLEnvironment {
    @JvmField val dist = Dist.CLIENT
}
