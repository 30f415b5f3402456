package com.example.villagefightsback.goal;

import com.example.villagefightsback.BrainNodeData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

/** Scouts roam outward, away from the nearest brain node in their dimension. */
public class ScoutRoamGoal extends WaterAvoidingRandomStrollGoal {
    private static final int ROAM_RADIUS = 18;

    public ScoutRoamGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected Vec3 getPosition() {
        Vec3 away = outwardDir();
        if (away != null) {
            Vec3 toward = mob.position().add(away.scale(ROAM_RADIUS));
            // Looks for a land spot within 18 blocks horizontally and 7 vertically, heading toward
            // a point 18 blocks out from the mob along the outward direction.
            Vec3 pos = LandRandomPos.getPosTowards(mob, ROAM_RADIUS, 7, toward);
            if (pos != null) return pos;
        }
        return super.getPosition();
    }

    private Vec3 outwardDir() {
        if (!(mob.level() instanceof ServerLevel sl)) return null;
        // Only this dimension's nodes — a brain node in another dim is far away in this dim's space,
        // which would otherwise skew the outward direction toward nothing.
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        // Scans every stored node on each call; the nearest one in this dimension sets the
        // direction.
        for (GlobalPos gp : BrainNodeData.get(sl.getServer()).blocks()) {
            if (!gp.dimension().equals(sl.dimension())) continue;
            double d = gp.pos().distSqr(mob.blockPosition());
            if (d < best) { best = d; nearest = gp.pos(); }
        }
        if (nearest == null) return null;
        // Measured from the block center (+0.5) on the horizontal plane only, so height never
        // tilts the direction.
        Vec3 dir = new Vec3(mob.getX() - (nearest.getX() + 0.5), 0, mob.getZ() - (nearest.getZ() + 0.5));
        // Under one block horizontally from the node there is no usable direction, so the plain
        // random stroll is used instead.
        return dir.lengthSqr() < 1 ? null : dir.normalize();
    }
}
