package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.villagefightsback.EmeraldMarker;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import org.junit.jupiter.api.Test;

class RallyToMarkedGoalTest {

    @Test
    void golemsRallyToWhoeverHurtAVillager() {
        Scene s = new Scene(160);
        Villager v = s.villager(VillagerProfession.NONE, 0, 0);
        Zombie attacker = s.spawn(EntityType.ZOMBIE, 1, 0);
        IronGolem near = s.spawn(EntityType.IRON_GOLEM, 60, 0);
        IronGolem far = s.spawn(EntityType.IRON_GOLEM, 150, 0);
        IronGolem busy = s.spawn(EntityType.IRON_GOLEM, 40, 0);
        Zombie other = s.spawn(EntityType.ZOMBIE, 40, 5);
        busy.setTarget(other);
        attacker.doHurtTarget(v);
        Scene.tick(1);
        assertEquals(attacker, near.getTarget());
        assertNull(far.getTarget());
        assertEquals(other, busy.getTarget());
        near.setTarget(other);
        Scene.tick(1);
        assertEquals(attacker, near.getTarget());

        Villager villager = s.villager(VillagerProfession.NONE, -5, 0);
        v.hurt(v.damageSources().mobAttack(villager), 1F);
        busy.doHurtTarget(v);
        assertFalse(EmeraldMarker.isMarked(villager) || EmeraldMarker.isMarked(busy));
    }
}
