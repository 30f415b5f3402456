package com.example.villagefightsback;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;

/** Target rules of the emerald mobs. */
public final class EmeraldMobs {

    private EmeraldMobs() {
    }

    /** Alive, not emerald, and hostile or infected. */
    public static boolean isHostileTarget(LivingEntity t) {
        return t.isAlive() && !Factions.isEmerald(t) && (t instanceof Enemy || Factions.isInfected(t));
    }
}
