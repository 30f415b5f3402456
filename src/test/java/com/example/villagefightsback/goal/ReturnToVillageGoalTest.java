package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.ModBlocks;
import com.example.villagefightsback.wall.WallBuild;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class ReturnToVillageGoalTest {

    @Test
    void villagerWalksBackInsideTheWalls() {
        Scene s = new Scene(55);
        s.put(ModBlocks.BLUE_TNT.get(), 0, 0, 0);
        Villager v = s.villager(VillagerProfession.NONE, 50, 0);
        assertNull(WallBuild.enclosingPlan(Scene.LEVEL, v.blockPosition()));
        Scene.tick(300);
        assertNotNull(WallBuild.enclosingPlan(Scene.LEVEL, v.blockPosition()));
        assertTrue(v.getX() - s.at.getX() > 20, "stops at the wall, not at the node");
    }

    @Test
    void staysInsideTooFarOrWithTheNodeInAnotherDimension() {
        Scene inside = new Scene(95);
        inside.put(ModBlocks.BLUE_TNT.get(), 0, 0, 0);
        Scene far = new Scene(95);
        far.put(ModBlocks.BLUE_TNT.get(), 0, 0, 0);
        Scene nether = new Scene(55);
        Scene.SERVER.getLevel(Level.NETHER).setBlock(nether.at, ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
        Villager[] villagers = {inside.villager(VillagerProfession.NONE, 10, 0),
            far.villager(VillagerProfession.NONE, 90, 0), nether.villager(VillagerProfession.NONE, 50, 0)};
        double[] xs = {villagers[0].getX(), villagers[1].getX(), villagers[2].getX()};
        Scene.tick(100);
        for (int i = 0; i < 3; i++) {
            assertEquals(xs[i], villagers[i].getX(), 1.0E-9);
        }
    }
}
