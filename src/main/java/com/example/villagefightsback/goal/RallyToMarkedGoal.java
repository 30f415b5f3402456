package com.example.villagefightsback.goal;

import com.example.villagefightsback.EmeraldMarker;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A mob that isn't already chasing something targets the nearest marked entity within
 * 100 blocks, and stays on it while it is alive, still marked and within range.
 *
 * Registered at flags TARGET; it sets ONLY the mob's target (never movement), so it
 * coexists with every mob's own combat/movement goals.
 */
public class RallyToMarkedGoal extends Goal {

    private final Mob mob;
    private LivingEntity marked;

    public RallyToMarkedGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        // Don't hijack a mob that's already engaged with something alive.
        if (mob.getTarget() != null && mob.getTarget().isAlive()) return false;
        // Scanned on every canUse call while the mob has no live target.
        marked = EmeraldMarker.nearest(mob, 100.0);
        return marked != null;
    }

    @Override
    public boolean canContinueToUse() {
        // 10000 is 100 squared, matching the 100-block search radius.
        return marked != null && marked.isAlive() && EmeraldMarker.isMarked(marked)
                && mob.distanceToSqr(marked) <= 10000.0;
    }

    @Override public void start() { mob.setTarget(marked); }

    @Override
    public void tick() {
        // If something else changed the target, put the marked entity straight back.
        if (mob.getTarget() != marked) mob.setTarget(marked);
    }

    @Override public void stop() { mob.setTarget(null); marked = null; }
}
