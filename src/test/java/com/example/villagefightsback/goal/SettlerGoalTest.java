package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.BrainNodeData;
import com.example.villagefightsback.ModBlocks;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import org.junit.jupiter.api.Test;

class SettlerGoalTest {

    private static BrainNodeData data() {
        return BrainNodeData.get(Scene.SERVER);
    }

    @Test
    void villagerSettlesOneNodeAfter200Ticks() {
        Scene s = new Scene(6);
        Villager v = s.villager(VillagerProfession.NONE, 0, 0);
        v.setYRot(90F);
        GlobalPos node = GlobalPos.of(Level.OVERWORLD, s.at);
        Scene.tick(199);
        assertFalse(data().blocks().contains(node));
        Scene.tick(1);
        assertEquals(Direction.WEST, Scene.LEVEL.getBlockState(s.at).getValue(HorizontalDirectionalBlock.FACING));
        assertTrue(data().wallPlans().stream().anyMatch(p -> p.brainNode().equals(node)));
        Set<GlobalPos> saved = BrainNodeData.load(data().save(new CompoundTag(), null), null).blocks();
        assertEquals(data().blocks(), saved);
        Scene.LEVEL.destroyBlock(s.at, false);
        assertFalse(data().blocks().contains(node));
        Scene.tick(400);
        assertFalse(Scene.LEVEL.getBlockState(v.blockPosition()).is(ModBlocks.BLUE_TNT.get()));
    }

    @Test
    void noNodeNearAnotherOnBumpsOrByBabiesAndBuilders() {
        Scene near = new Scene(4);
        near.put(ModBlocks.BLUE_TNT.get(), 99, 0, 0);
        Scene bumpy = new Scene(4);
        for (int y = 0; y < 3; y++) {
            bumpy.put(Blocks.STONE, 3, y, 3);
        }
        Scene baby = new Scene(4);
        Scene mason = new Scene(4);
        Scene netherNode = new Scene(4);
        Scene.SERVER.getLevel(Level.NETHER).setBlock(netherNode.at, ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
        near.villager(VillagerProfession.NONE, 0, 0);
        bumpy.villager(VillagerProfession.NONE, 0, 0);
        baby.villager(VillagerProfession.NONE, 0, 0).setAge(-24000);
        mason.villager(VillagerProfession.MASON, 0, 0);
        netherNode.villager(VillagerProfession.NONE, 0, 0);
        Scene.tick(200);
        for (Scene s : new Scene[] {near, bumpy, baby, mason}) {
            assertFalse(data().blocks().contains(GlobalPos.of(Level.OVERWORLD, s.at)));
        }
        assertTrue(data().blocks().contains(GlobalPos.of(Level.OVERWORLD, netherNode.at)));
    }
}
