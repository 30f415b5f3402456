/*
 * Registers three effects with no behaviour of their own; each anonymous subclass only gives a
 * category and a particle colour. Their meaning comes from code that checks them, such as
 * Factions.isInfected treating the virus as active only without immunity.
 */
package com.example.villagefightsback;

import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class ModEffects {

    private ModEffects() {
    }

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, VillageFightsBack.MODID);

    /** Cancels the emerald virus while it lasts. */
    public static final DeferredHolder<MobEffect, MobEffect> IMMUNITY =
            EFFECTS.register("immunity", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF0E68C) { });
    public static final DeferredHolder<MobEffect, MobEffect> EMERALD_VIRUS =
            EFFECTS.register("emerald_virus", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x17DD62) { });
    public static final DeferredHolder<MobEffect, MobEffect> KARATS_WILL =
            EFFECTS.register("karats_will", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xC0392B) { });

    /**
     * Has to run while the mod is constructed so the effects exist before anything reads these
     * holders.
     */
    public static void register(IEventBus modBus) { EFFECTS.register(modBus); }
}
