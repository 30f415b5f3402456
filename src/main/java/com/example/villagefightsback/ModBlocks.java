/*
 * Declares the mod's three blocks in a deferred register under the mod id. The holders resolve
 * only after register has attached BLOCKS to the mod event bus and registration has run, so get()
 * cannot be used earlier.
 */
package com.example.villagefightsback;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

public final class ModBlocks {

    private ModBlocks() {
    }

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, VillageFightsBack.MODID);

    /**
     * The brain node block; strength 2 sets both its hardness and its blast resistance.
     */
    public static final DeferredHolder<Block, BlueTntBlock> BLUE_TNT = BLOCKS.register("blue_tnt",
            () -> new BlueTntBlock(BlockBehaviour.Properties.of().strength(2.0F)));
    /** General Darius's climbing block; CheapScaffoldManager removes it after a while. */
    public static final DeferredHolder<Block, Block> CHEAP_SCAFFOLD = BLOCKS.register("cheap_scaffold",
            () -> new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /** Never dug through by General Darius. */
    public static final DeferredHolder<Block, Block> PHASE_DOOR = BLOCKS.register("phase_door",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0F)));

    public static void register(IEventBus modBus) { BLOCKS.register(modBus); }
}
