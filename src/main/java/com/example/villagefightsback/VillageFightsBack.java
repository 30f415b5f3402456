package com.example.villagefightsback;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/** The mod's start: registers its content on the mod bus and its game listeners on the game bus. */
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
        NeoForge.EVENT_BUS.register(VillageEvents.class);
        NeoForge.EVENT_BUS.register(CheapScaffoldManager.class);
    }
}
