/*
 * Registers the mod's potions (immunity, emerald virus and KARAT's Will), each wrapping one
 * ModEffects effect with a fixed duration in ticks at 20 per second. Entries are suppliers held in
 * POTIONS, so no Potion object exists until register(modBus) attaches the deferred register to the
 * mod event bus and the registry event runs.
 */
package com.example.villagefightsback;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModPotions {

    private ModPotions() {
    }

    /**
     * Registry names given to this register are namespaced by the mod id, so "immunity" becomes
     * the mod id plus ":immunity".
     */
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(BuiltInRegistries.POTION, VillageFightsBack.MODID);

    /** 3 minutes of immunity. */
    public static final int IMMUNITY_POTION_TICKS = 3 * 60 * 20;

    /**
     * 3 * 60 * 20 = 3600 ticks, which is 180 seconds at 20 ticks per second.
     */
    public static final DeferredHolder<Potion, Potion> IMMUNITY = POTIONS.register("immunity",
            () -> new Potion("immunity",
                    new MobEffectInstance(ModEffects.IMMUNITY, IMMUNITY_POTION_TICKS)));

    /** 1 minute of emerald virus (base potion). */
    public static final DeferredHolder<Potion, Potion> EMERALD_VIRUS = POTIONS.register("emerald_virus",
            () -> new Potion("emerald_virus",
                    new MobEffectInstance(ModEffects.EMERALD_VIRUS, 20 * 60)));
    /** 30 seconds of level-2 emerald virus. */
    public static final DeferredHolder<Potion, Potion> EMERALD_VIRUS_STRONG = POTIONS.register(
            "strong_emerald_virus",
            () -> new Potion("emerald_virus",
                    new MobEffectInstance(ModEffects.EMERALD_VIRUS, 20 * 30, 1)));

    /** 10 seconds of KARAT's Will (base potion). */
    public static final int KARATS_WILL_TICKS = 10 * 20;
    /** 20 seconds of KARAT's Will (long potion). */
    public static final int KARATS_WILL_LONG_TICKS = 20 * 20;
    /**
     * 10 * 20 = 200 ticks; the Potion name "karats_will" is the base name its item text is built
     * from.
     */
    public static final DeferredHolder<Potion, Potion> KARATS_WILL = POTIONS.register("karats_will",
            () -> new Potion("karats_will",
                    new MobEffectInstance(ModEffects.KARATS_WILL, KARATS_WILL_TICKS)));
    /**
     * The long variant reuses the base name "karats_will", so it shares that text, and lasts 20 *
     * 20 = 400 ticks.
     */
    public static final DeferredHolder<Potion, Potion> KARATS_WILL_LONG = POTIONS.register("long_karats_will",
            () -> new Potion("karats_will",
                    new MobEffectInstance(ModEffects.KARATS_WILL, KARATS_WILL_LONG_TICKS)));

    /**
     * Must run while the mod event bus is being set up, or none of the holders above ever resolve.
     */
    public static void register(IEventBus modBus) {
        POTIONS.register(modBus);
    }
}
