package com.example.villagefightsback;

import net.neoforged.neoforge.common.*;

public final class Config {

    private Config() {
    }

    /**
     * Every value must be defined on BUILDER before SPEC is built below.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /** Whether node spawns may add emerald golems. */
    public static final ModConfigSpec.BooleanValue EMERALD_MOBS = BUILDER.define("emeraldMobs", true);
    /** Whether General Darius stays when he has no target left, instead of going home. */
    public static final ModConfigSpec.BooleanValue GENERAL_DARIUS_REMAINS = BUILDER.define("generalDariusRemains", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Defaults to true, so node spawns may add emerald golems unless this is turned off.
     */
    public static boolean emeraldMobsEnabled() { return EMERALD_MOBS.get(); }

    /**
     * Defaults to false, so he goes home when out of targets.
     */
    public static boolean generalDariusRemains() { return GENERAL_DARIUS_REMAINS.get(); }
}
