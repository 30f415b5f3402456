package com.example.villagefightsback;

import net.minecraft.world.entity.*;

/** Asks for a new path only every few ticks, or once the last is done. */
public final class NavThrottle {

    private NavThrottle() {
    }

    private static final int REPATH_TICKS = 10;

    /**
     * Calls between due ticks do nothing.
     */
    public static void follow(Mob mob, LivingEntity target, double speed) {
        if (due(mob)) mob.getNavigation().moveTo(target, speed);
    }

    public static void goTo(Mob mob, double x, double y, double z, double speed) {
        if (due(mob)) mob.getNavigation().moveTo(x, y, z, speed);
    }

    private static boolean due(Mob mob) {
        // Every tenth tick (0, 10, 20...) or as soon as the current path is done, so a stopped mob
        // need not wait for its turn.
        return mob.tickCount % REPATH_TICKS == 0 || mob.getNavigation().isDone();
    }
}
