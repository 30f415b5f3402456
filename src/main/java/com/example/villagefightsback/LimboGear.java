/*
 * Checks whether a block state is the phase door block, whatever its properties.
 */
package com.example.villagefightsback;

import net.minecraft.world.level.block.state.*;

public final class LimboGear {

    private LimboGear() {
    }

    public static boolean isPhaseDoor(BlockState state) { return state.is(ModBlocks.PHASE_DOOR.get()); }
}
