/*
 * Adds goals to each entity as it joins a server level, by type and villager profession, and
 * re-equips mobs flagged by UpgradeState. When a villager takes damage from a living attacker that
 * is neither a villager nor an iron golem, the attacker gets the EmeraldMarker that the golems'
 * RallyToMarkedGoal is added for.
 */
package com.example.villagefightsback;

import com.example.villagefightsback.goal.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.npc.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;

/** Gives mobs the village's goals as they join, and marks whoever hurts a villager. */
public final class VillageEvents {

    private VillageEvents() {
    }

    /** Cartographers are the scouts, clerics the sages. */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Client copies are skipped, so goals exist only on the server.
        if (event.getLevel().isClientSide) return;
        if (event.getEntity() instanceof Villager villager) {
            VillagerProfession profession = villager.getVillagerData().getProfession();
            villager.goalSelector.addGoal(2, new SettlerGoal(villager));
            // Priority 5: cartographers roam, and every other villager gets the return goal
            // instead.
            villager.goalSelector.addGoal(5, profession == VillagerProfession.CARTOGRAPHER
                    ? new ScoutRoamGoal(villager, 0.6) : new ReturnToVillageGoal(villager));
            if (profession == VillagerProfession.CLERIC) {
                villager.goalSelector.addGoal(3, new SageVolatileThrowGoal(villager));
            }
        }
        // IronGolem subclasses, the mod's golems among them, get it too.
        if (event.getEntity() instanceof IronGolem golem) {
            golem.targetSelector.addGoal(2, new RallyToMarkedGoal(golem));
        }
        // Goals are not saved with an entity, so a reloaded upgraded mob needs the upgrade again
        // on each join.
        if (event.getEntity() instanceof PathfinderMob mob && UpgradeState.isUpgraded(mob)) {
            applyUpgrade(mob);
        }
    }

    /** An iron golem gets rockets; any other mob holds the alien smasher, which it never drops. */
    public static void applyUpgrade(PathfinderMob mob) {
        if (mob instanceof IronGolem golem) {
            golem.goalSelector.addGoal(1, new GolemRocketGoal(golem));
        } else {
            mob.setItemSlot(EquipmentSlot.MAINHAND, GuardWeapons.alienSmasher());
            // Zero drop chance keeps the weapon from falling on death.
            mob.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        if (event.getEntity() instanceof Villager && event.getSource().getEntity() instanceof LivingEntity attacker
                && !(attacker instanceof Villager) && !(attacker instanceof IronGolem)) {
            EmeraldMarker.mark(attacker);
        }
    }
}
