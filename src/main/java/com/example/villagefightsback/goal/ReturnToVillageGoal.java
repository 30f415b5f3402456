/*
 * Picks a target during the throttled canUse check: a villager outside every wall plan takes the
 * position of the closest same-dimension Brain node within 80 blocks. tick then walks it there,
 * and the goal ends once WallBuild reports an enclosing plan or home is cleared.
 */
package com.example.villagefightsback.goal;

import com.example.villagefightsback.BrainNodeData;
import com.example.villagefightsback.NavThrottle;
import com.example.villagefightsback.wall.WallBuild;
import com.example.villagefightsback.wall.WallPlan;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.Villager;

/**
 * Walks a villager that is outside every wall plan back toward the nearest walled Brain
 * node in its dimension, until it is inside a wall plan again.
 */
public class ReturnToVillageGoal extends Goal {

    private static final double SEARCH = 80.0;
    private static final int RECHECK = 20;

    private final Villager villager;
    private BlockPos home;

    public ReturnToVillageGoal(Villager villager) {
        this.villager = villager;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Scans only on ticks that are multiples of 20, so an outside villager may wait up to 19
        // ticks before heading home.
        if (villager.tickCount % RECHECK != 0) return false;  // throttle the scan
        if (!(villager.level() instanceof ServerLevel sl)) return false;
        if (WallBuild.enclosingPlan(sl, villager.blockPosition()) != null) return false;  // already home
        // home is chosen once here and is not recomputed while the goal runs, even if a nearer
        // plan appears.
        home = nearestWalledNode(sl);
        return home != null;
    }

    @Override
    public boolean canContinueToUse() {
        if (home == null || !(villager.level() instanceof ServerLevel sl)) return false;
        return WallBuild.enclosingPlan(sl, villager.blockPosition()) == null;  // not yet inside
    }

    /**
     * Clearing home also makes canContinueToUse false until canUse picks a node again.
     */
    @Override public void stop() { home = null; villager.getNavigation().stop(); }

    @Override
    public void tick() {
        if (home == null) return;
        villager.getLookControl().setLookAt(home.getX() + 0.5, home.getY(), home.getZ() + 0.5);
        NavThrottle.goTo(villager, home.getX() + 0.5, home.getY(), home.getZ() + 0.5, 0.9);
    }

    /** Nearest walled Brain node within {@link #SEARCH}, if any. */
    private BlockPos nearestWalledNode(ServerLevel sl) {
        BrainNodeData data = BrainNodeData.get(sl.getServer());
        BlockPos best = null;
        // Starts at 80 squared (6400), so with the strict comparison below a node exactly 80
        // blocks away is never chosen.
        double bestD = SEARCH * SEARCH;
        for (WallPlan plan : data.wallPlans()) {
            // A BlockPos carries no dimension, so plans from other dimensions must be skipped
            // before comparing distances.
            if (!plan.brainNode().dimension().equals(sl.dimension())) continue;
            BlockPos node = plan.brainNode().pos();
            double d = node.distSqr(villager.blockPosition());
            if (d < bestD) { bestD = d; best = node; }
        }
        return best;
    }
}
