package com.example.villagefightsback;

import net.minecraft.world.entity.*;

/** A persistent mark on whoever attacked a villager, which golems rally to. */
public final class EmeraldMarker {

    private EmeraldMarker() {
    }

    /**
     * Persistent data is saved with the entity, so the mark outlasts reloads. Nothing here clears
     * it.
     */
    private static final String NBT_MARKED = "vgun_marked";

    public static boolean isMarked(Entity e) { return e.getPersistentData().getBoolean(NBT_MARKED); }

    public static void mark(Entity e) { e.getPersistentData().putBoolean(NBT_MARKED, true); }

    public static LivingEntity nearest(Mob mob, double range) {
        // Any marked living entity in range counts, whatever its kind.
        return CombatUtil.nearest(mob.level(), mob.position(), range, EmeraldMarker::isMarked);
    }
}
