package com.example.villagefightsback.goal;

import com.example.villagefightsback.BrainNodeData;
import com.example.villagefightsback.VillageFightsBack;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** One server for every test, as the game loads the mod once; each scene is a stone floor far from the others. */
final class Scene {

    static final MinecraftServer SERVER = new MinecraftServer(VillageFightsBack.class);
    static final ServerLevel LEVEL = SERVER.overworld();
    private static int lastX;

    /** Feet level at the middle of the floor. */
    final BlockPos at;

    Scene(int radius) {
        lastX += 1000;
        at = new BlockPos(lastX, 64, 0);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                put(Blocks.STONE, x, -1, z);
            }
        }
    }

    void put(Block block, int dx, int dy, int dz) {
        LEVEL.setBlock(at.offset(dx, dy, dz), block.defaultBlockState(), Block.UPDATE_ALL);
    }

    <T extends Entity> T spawn(EntityType<T> type, int dx, int dz) {
        return type.spawn(LEVEL, at.offset(dx, 0, dz), MobSpawnType.EVENT);
    }

    Villager villager(VillagerProfession profession, int dx, int dz) {
        Villager v = EntityType.VILLAGER.create(LEVEL);
        v.setVillagerData(new VillagerData(profession));
        v.moveTo(at.getX() + dx + 0.5, at.getY(), at.getZ() + dz + 0.5, 0F, 0F);
        LEVEL.addFreshEntity(v);
        return v;
    }

    /** Forgets every brain node, for rules that need a dimension without one. */
    static void forgetNodes() {
        BrainNodeData data = BrainNodeData.get(SERVER);
        List.copyOf(data.blocks()).forEach(data::remove);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tickServer();
        }
    }
}
