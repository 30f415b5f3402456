/*
 * Keeps BrainNodeData in step with where this horizontally facing block stands. Placing it on a
 * server level adds its dimension and position to the saved set, and removing it takes that entry
 * out again. Client levels are skipped, so only the server's copy of the set changes.
 */
package com.example.villagefightsback;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/** The brain node: kept in BrainNodeData while it stands on a server level. */
public class BlueTntBlock extends HorizontalDirectionalBlock {

    public static final MapCodec<BlueTntBlock> CODEC = simpleCodec(BlueTntBlock::new);

    public BlueTntBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (level instanceof ServerLevel sl) {
            BrainNodeData.get(sl.getServer()).add(GlobalPos.of(sl.dimension(), pos));
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change that leaves this same block in place, such as a new facing, is not a
        // removal, so the entry stays.
        if (level instanceof ServerLevel sl && !newState.is(this)) {
            BrainNodeData.get(sl.getServer()).remove(GlobalPos.of(sl.dimension(), pos));
        }
    }
}
