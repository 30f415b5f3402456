/*
 * A target for emerald mobs must be alive, not emerald itself, and an Enemy or infected.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;

public final class EmeraldMobs {

    private EmeraldMobs() {
    }

    public static boolean isHostileTarget(LivingEntity t) {
        return t.isAlive() && !Factions.isEmerald(t) && (t instanceof Enemy || Factions.isInfected(t));
    }
}
