/*
 * Gives each tracked position a deadline LIFETIME_TICKS game ticks after tracking and, after each
 * server level tick, drops entries whose deadline has passed. An expired entry destroys its block
 * without drops only if it is still a cheap scaffold; otherwise it is just forgotten.
 */
package com.example.villagefightsback;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.tick.*;

/** Removes each tracked cheap scaffold that still stands once its lifetime is over. */
public final class CheapScaffoldManager {

    private CheapScaffoldManager() {
    }

    private static final int LIFETIME_TICKS = 200;
    /** Per level, each tracked position's expiry game time. */
    private static final Map<ServerLevel, Map<BlockPos, Long>> EXPIRY = new HashMap<>();

    public static void track(ServerLevel level, BlockPos pos) {
        // Tracking a position again replaces its deadline; tracked at game time 1000, it expires
        // at 1200.
        EXPIRY.computeIfAbsent(level, l -> new HashMap<>()).put(pos, level.getGameTime() + LIFETIME_TICKS);
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !EXPIRY.containsKey(level)) return;
        EXPIRY.get(level).entrySet().removeIf(entry -> {
            if (entry.getValue() > level.getGameTime()) return false;
            if (level.getBlockState(entry.getKey()).is(ModBlocks.CHEAP_SCAFFOLD.get())) {
                level.destroyBlock(entry.getKey(), false);
            }
            return true;
        });
    }
}
