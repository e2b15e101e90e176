/*
 * Mod entry point that wires everything up in the constructor. It registers the config first, then
 * adds mod-bus listeners for capability registration and common setup, then game-bus handlers and
 * command registration. The EvasionState capability type is registered when
 * RegisterCapabilitiesEvent fires. Network registration is deferred through enqueueWork. Both
 * command objects are added to the dispatcher on every RegisterCommandsEvent.
 */
package ru.zallanex.ktevasion

import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.loading.FMLEnvironment
import ru.zallanex.ktevasion.capability.EvasionState
import ru.zallanex.ktevasion.command.ReloadCommand
import ru.zallanex.ktevasion.command.SilentOffCommand
import ru.zallanex.ktevasion.config.ConfigManager
import ru.zallanex.ktevasion.event.ClientEvents
import ru.zallanex.ktevasion.event.ForgeEvents
import ru.zallanex.ktevasion.network.NetworkManager
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

@Mod(ktEvasion.MOD_ID)
class ktEvasion {
    companion object {
        const val MOD_ID = "ktevasion"
    }

    init {
        ConfigManager.register()

        KotlinModLoadingContext.get().kEventBus.addListener(this::registerCaps)
        KotlinModLoadingContext.get().kEventBus.addListener(this::setup)
        
        // ClientEvents is registered only on the client distribution; ForgeEvents is registered on
        // both.
        if (FMLEnvironment.dist == Dist.CLIENT) MinecraftForge.EVENT_BUS.register(ClientEvents)
        MinecraftForge.EVENT_BUS.register(ForgeEvents)
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands)
    }

    private fun registerCaps(event: RegisterCapabilitiesEvent) {
        event.register(EvasionState::class.java)
    }

    private fun setup(event: FMLCommonSetupEvent) {
        // enqueueWork runs the registration on the main thread after the parallel setup phase, not
        // on a loader worker thread.
        event.enqueueWork { NetworkManager.register() }
    }

    private fun onRegisterCommands(event: RegisterCommandsEvent) {
        ReloadCommand.register(event.dispatcher)
        SilentOffCommand.register(event.dispatcher)
    }
}
