/*
 * Places a directional block at a villager's feet a single time per villager, once it stands more
 * than 100 blocks from every recorded node in its own dimension on roughly flat ground. canUse
 * does the throttled checks and stores the position and the villager's facing in fields; start
 * uses them right after to place the block and set the persistent flag that ends further attempts.
 */
package com.example.villagefightsback.goal;

import com.example.villagefightsback.BrainNodeData;
import com.example.villagefightsback.BuilderRole;
import com.example.villagefightsback.ModBlocks;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.Heightmap;

/** Places a blue-tnt "brain node" once a villager is far from existing nodes and on flat ground.
 * Runs for all non-baby, non-builder villagers, once per villager. */
public class SettlerGoal extends Goal {
    private static final String NBT_SETTLED = "vgun_settled";
    private static final double MIN_DIST_FROM_BRAIN_NODE = 100.0;
    private static final int RETRY_TICKS = 200;
    private static final int FLAT_TOLERANCE = 2;

    private final Villager villager;
    /**
     * The first check happens at tickCount 200, and later checks at most every 200 ticks after
     * that.
     */
    private int nextTryTick = RETRY_TICKS;
    private BlockPos tntPos;
    private Direction doorFacing = Direction.NORTH;

    public SettlerGoal(Villager villager) {
        this.villager = villager;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!(villager.level() instanceof ServerLevel level)) return false;
        if (villager.isBaby() || villager.isSleeping()) return false;
        // Builders never settle.
        if (BuilderRole.isBuilder(villager)) return false;
        // The flag lives in the entity's persistent data, so once start has run this goal never
        // activates again for the villager.
        if (villager.getPersistentData().getBoolean(NBT_SETTLED)) return false;
        if (villager.tickCount < nextTryTick) return false;
        // The timer is pushed forward before the distance and flatness tests, so failing either
        // one waits a full RETRY_TICKS.
        nextTryTick = villager.tickCount + RETRY_TICKS;

        if (!farFromBrainNodes(level)) return false;

        BlockPos center = villager.blockPosition();
        if (!isFlat(level, center)) return false;
        tntPos = center;
        // The villager's current facing becomes the block's FACING value in start.
        doorFacing = villager.getDirection();
        return true;
    }

    // Instant place — trigger and forget; start() runs once per activation.
    @Override
    public boolean canContinueToUse() {
        return false;
    }

    @Override
    public void start() {
        ServerLevel level = (ServerLevel) villager.level();
        BlockState tnt = ModBlocks.BLUE_TNT.get().defaultBlockState()
                .setValue(HorizontalDirectionalBlock.FACING, doorFacing);
        level.setBlock(tntPos, tnt, Block.UPDATE_ALL);
        villager.getPersistentData().putBoolean(NBT_SETTLED, true);
    }

    @Override
    public void stop() {
        // canUse always assigns tntPos again before the next start, so clearing it here loses
        // nothing.
        tntPos = null;
    }

    private boolean farFromBrainNodes(ServerLevel level) {
        BrainNodeData data = BrainNodeData.get(level.getServer());
        BlockPos p = villager.blockPosition();
        double minSqr = Double.MAX_VALUE;
        for (GlobalPos gp : data.blocks()) {
            if (!gp.dimension().equals(level.dimension())) continue;
            // With no nodes in this dimension minSqr stays at Double.MAX_VALUE and the test
            // passes.
            minSqr = Math.min(minSqr, gp.pos().distSqr(p));
        }
        // Squared distances are compared, so the threshold is 10000: a node 80 blocks away gives
        // 6400 and blocks settling.
        return minSqr > MIN_DIST_FROM_BRAIN_NODE * MIN_DIST_FROM_BRAIN_NODE;
    }

    private boolean isFlat(ServerLevel level, BlockPos center) {
        int feet = center.getY();
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        // Sample the center and the four corners at ±3 blocks.
        int[][] pts = {{0, 0}, {3, 3}, {-3, 3}, {3, -3}, {-3, -3}};
        for (int[] d : pts) {
            int h = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    center.getX() + d[0], center.getZ() + d[1]);
            min = Math.min(min, h); max = Math.max(max, h);
        }
        // Example: sampled heights 64, 66, 65, 64, 64 with feet at 64 give a spread of 2 and an
        // offset of 0, so the ground counts as flat.
        return (max - min) <= FLAT_TOLERANCE && Math.abs(min - feet) <= FLAT_TOLERANCE;
    }
}
