package com.example.villagefightsback;

import net.minecraft.world.item.ItemStack;

public final class GuardWeapons {

    private GuardWeapons() {
    }

    /** A new stack of the alien smasher. */
    public static ItemStack alienSmasher() {
        return new ItemStack(ModItems.ALIEN_SMASHER.get());
    }
}
