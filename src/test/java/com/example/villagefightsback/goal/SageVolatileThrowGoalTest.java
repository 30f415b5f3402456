package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SageVolatileThrowGoalTest {

    @Test
    void clericThrowsAtAStrongZombieThenWaits() {
        Scene s = new Scene(12);
        s.villager(VillagerProfession.CLERIC, 0, 0);
        Zombie z = GolemRocketGoalTest.zombie(s, 8, 40);
        Scene.tick(40);
        float hurt = z.getHealth();
        assertEquals(true, hurt < 40);
        Scene.tick(1000);
        assertEquals(hurt, z.getHealth());
    }

    @Test
    void noThrowAtWeakFarHiddenOrFriendlyTargetsNorByOthers() {
        Scene weak = new Scene(12);
        Scene far = new Scene(15);
        Scene hidden = new Scene(12);
        Scene friends = new Scene(12);
        Scene mason = new Scene(12);
        for (Scene s : new Scene[] {weak, far, hidden, friends}) {
            s.villager(VillagerProfession.CLERIC, 0, 0);
        }
        mason.villager(VillagerProfession.MASON, 0, 0);
        for (int y = 0; y < 3; y++) {
            for (int z = -2; z <= 2; z++) {
                hidden.put(Blocks.STONE, 4, y, z);
            }
        }
        LivingEntity[] targets = {GolemRocketGoalTest.zombie(weak, 8, 20), GolemRocketGoalTest.zombie(far, 13, 40),
            GolemRocketGoalTest.zombie(hidden, 8, 40), GolemRocketGoalTest.player(friends),
            friends.villager(VillagerProfession.NONE, 8, 3), friends.spawn(EntityType.IRON_GOLEM, 8, -3),
            GolemRocketGoalTest.zombie(mason, 8, 40)};
        Scene.tick(60);
        for (LivingEntity t : targets) {
            assertEquals(t.getMaxHealth(), t.getHealth(), t.getDisplayName().getString());
        }
    }
}
