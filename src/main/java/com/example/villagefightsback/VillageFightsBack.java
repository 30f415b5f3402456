/*
 * Mod entry point: the constructor attaches each deferred register to the mod bus, adds the
 * attribute listener, registers the common config, and subscribes the two static event classes on
 * the game bus.
 */
package com.example.villagefightsback;

import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

/** The mod's start. */
@Mod(VillageFightsBack.MODID)
public final class VillageFightsBack {

    public static final String MODID = "thevillagefightsback";

    public VillageFightsBack(IEventBus modBus, ModContainer container) {
        ModEffects.register(modBus);
        ModPotions.register(modBus);
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModEntities.register(modBus);
        modBus.addListener(ModEntities::registerAttributes);
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Registering a class subscribes only its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(VillageEvents.class);
        NeoForge.EVENT_BUS.register(CheapScaffoldManager.class);
    }
}
