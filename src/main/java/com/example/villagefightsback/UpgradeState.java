/*
 * Stores an upgraded flag in persistent data, which survives saves; VillageEvents reapplies the
 * upgrade whenever a flagged mob joins a level.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;

public final class UpgradeState {

    private UpgradeState() {
    }

    private static final String NBT_UPGRADED = "vgun_upgraded";

    public static void setUpgraded(Mob mob) { mob.getPersistentData().putBoolean(NBT_UPGRADED, true); }

    public static boolean isUpgraded(Entity e) { return e.getPersistentData().getBoolean(NBT_UPGRADED); }
}
