/*
 * Registers the alien smasher, a plain item with no behaviour of its own, and General Darius's
 * spawn egg in a deferred register that register binds to the mod bus.
 */
package com.example.villagefightsback;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;

public final class ModItems {

    private ModItems() {
    }

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, VillageFightsBack.MODID);

    public static final DeferredHolder<Item, Item> ALIEN_SMASHER =
            ITEMS.register("alien_smasher", () -> new Item(new Item.Properties()));
    /** Summons General Darius; he drops it again when he leaves. */
    public static final DeferredHolder<Item, DeferredSpawnEggItem> GENERAL_DARIUS_SPAWN_EGG =
            ITEMS.register("general_darius_spawn_egg", () -> new DeferredSpawnEggItem(ModEntities.GENERAL_DARIUS,
                    0x2F3B4C, 0xD4AF37, new Item.Properties()));

    public static void register(IEventBus modBus) { ITEMS.register(modBus); }
}
