package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ScoutRoamGoalTest {

    /** The scout VillageEvents gave the villager. */
    private static ScoutRoamGoal scoutGoal(Villager v) {
        return (ScoutRoamGoal) v.goalSelector.getAvailableGoals().stream().map(w -> w.getGoal())
                .filter(g -> g instanceof ScoutRoamGoal).findFirst().orElseThrow();
    }

    private static double flatDistance(Vec3 a, BlockPos b) {
        return Math.hypot(a.x - b.getX() - 0.5, a.z - b.getZ() - 0.5);
    }

    @Test
    void scoutWalksAwayFromTheNode() {
        Scene s = new Scene(30);
        s.put(ModBlocks.BLUE_TNT.get(), 0, 0, 0);
        Villager scout = s.villager(VillagerProfession.CARTOGRAPHER, 10, 0);
        int strolls = 0;
        for (int t = 0; t < 1500 && strolls < 3; t++) {
            boolean idle = scout.getNavigation().isDone();
            Vec3 stood = scout.position();
            Scene.tick(1);
            if (idle && !scout.getNavigation().isDone()) {
                strolls++;
                BlockPos to = scout.getNavigation().getTargetPos();
                assertTrue(flatDistance(new Vec3(to.getX() + 0.5, 0, to.getZ() + 0.5), s.at) > flatDistance(stood, s.at));
                assertTrue(Math.abs(to.getY() - stood.y) <= 7 && flatDistance(stood, to) <= 19);
            }
        }
        assertTrue(strolls > 0);
    }

    @Test
    void strollsAtRandomWithoutANodeOrOnTopOfIt() {
        Scene.forgetNodes();
        for (boolean onNode : new boolean[] {false, true}) {
            Scene s = new Scene(30);
            if (onNode) {
                s.put(ModBlocks.BLUE_TNT.get(), 0, -1, 0);
            } else {
                Scene.SERVER.getLevel(Level.NETHER).setBlock(s.at, ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
            }
            Villager scout = s.villager(VillagerProfession.CARTOGRAPHER, 0, 0);
            int nearer = 0;
            for (int i = 0; i < 20; i++) {
                nearer += scoutGoal(scout).getPosition().x < scout.getX() ? 1 : 0;
            }
            assertTrue(nearer > 3 && nearer < 17, "strolls toward -x: " + nearer);
        }
    }
}
