/*
 * Finds which brain node's wall square, if any, covers a block, by scanning the server-wide list
 * of plans.
 */
package com.example.villagefightsback.wall;

import com.example.villagefightsback.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public final class WallBuild {

    private WallBuild() {
    }

    /** The plan in the level's dimension whose square holds the position, or null. */
    public static WallPlan enclosingPlan(ServerLevel level, BlockPos pos) {
        for (WallPlan plan : BrainNodeData.get(level.getServer()).wallPlans()) {
            BlockPos node = plan.brainNode().pos();
            // Height is ignored and edges count, so halfWidth 5 at node x 100 covers x 95 to 105;
            // where squares overlap, the first match in the list wins.
            if (plan.brainNode().dimension().equals(level.dimension())
                    && Math.abs(pos.getX() - node.getX()) <= plan.halfWidth()
                    && Math.abs(pos.getZ() - node.getZ()) <= plan.halfWidth()) {
                return plan;
            }
        }
        return null;
    }
}
