/*
 * Tells whether a villager is a builder, which here means its profession is exactly mason.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.npc.*;

/** Masons are the village's builders. */
public final class BuilderRole {

    private BuilderRole() {
    }

    public static boolean isBuilder(Villager villager) {
        return villager.getVillagerData().getProfession() == VillagerProfession.MASON;
    }
}
