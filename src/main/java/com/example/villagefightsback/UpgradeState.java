package com.example.villagefightsback;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** The upgraded flag lives in persistent data, so it stays with the mob; VillageEvents applies it on join. */
public final class UpgradeState {

    private UpgradeState() {
    }

    private static final String NBT_UPGRADED = "vgun_upgraded";

    public static void setUpgraded(Mob mob) {
        mob.getPersistentData().putBoolean(NBT_UPGRADED, true);
    }

    public static boolean isUpgraded(Entity e) {
        return e.getPersistentData().getBoolean(NBT_UPGRADED);
    }
}
