/*
 * Makes a new single alien smasher stack on each call, for upgraded mobs.
 */
package com.example.villagefightsback;

import net.minecraft.world.item.*;

public final class GuardWeapons {

    private GuardWeapons() {
    }

    public static ItemStack alienSmasher() { return new ItemStack(ModItems.ALIEN_SMASHER.get()); }
}
