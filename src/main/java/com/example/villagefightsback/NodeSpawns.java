/*
 * Spawns defenders at a node for a given stage: an iron, Defender or Gigachad golem with an
 * occasional emerald companion, a guard villager looked up by id, or a gun-only Wall Defender
 * standing on the node. belowOrAbove and clear look for a collision-free column, first below the
 * node and then just over it. Each spawn method returns quietly when it finds no space, no entity
 * type or no instance. Stage thresholds 2, 3 and 4 pick stronger variants, and UpgradeState marks
 * the upgraded ones.
 */
package com.example.villagefightsback;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.phys.AABB;

/** Shared node-spawn logic. */
public final class NodeSpawns {

    private NodeSpawns() {
    }

    private static final ResourceLocation GUARD_ID = ResourceLocation.fromNamespaceAndPath("guardvillagers", "guard");
    private static final int GOLEM_CAP = 20;
    /**
     * Not final, so code in this package can change the cap zone size.
     */
    static double GOLEM_ZONE_RADIUS = 100;

    /** Finds a clear {@code height}-tall footprint below or above a node, or null. */
    public static BlockPos belowOrAbove(ServerLevel level, BlockPos node, int height) {
        // Feet at height blocks down put the column's top just under the node; node y=64, height 3
        // gives feet y=61 covering 61 to 63.
        BlockPos below = node.below(height);
        if (clear(level, below, height)) {
            return below;
        }
        // Fallback column starts on top of the node and runs upward.
        BlockPos above = node.above();
        if (clear(level, above, height)) {
            return above;
        }
        return null;
    }

    /** Whether an air-pocket column of {@code height} at {@code feet} is collision-free. */
    public static boolean clear(ServerLevel level, BlockPos feet, int height) {
        for (int i = 0; i < height; i++) {
            BlockPos p = feet.above(i);
            // Tests the collision shape, not air, so any block without collision counts as open.
            if (!level.getBlockState(p).getCollisionShape(level, p).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Iron golem (capped at 20 in the area), scaling to Defender at stage 2 and Gigachad at stage 4. */
    public static void spawnGolem(ServerLevel level, BlockPos node, int stage) {
        // A one-block box inflated by 100 becomes a 201-block cube centred on the node.
        AABB zone = new AABB(node).inflate(GOLEM_ZONE_RADIUS);
        // At 20 or more living IronGolem instances in the cube nothing spawns, the emerald
        // companion included.
        if (level.getEntitiesOfClass(IronGolem.class, zone, golem -> golem.isAlive()).size() >= GOLEM_CAP) {
            return;
        }
        BlockPos spot = belowOrAbove(level, node, 3);
        if (spot == null) {
            return;
        }
        float yaw = level.getRandom().nextFloat() * 360f;
        // Occasionally add an emerald variant alongside the regular golem.
        if (Config.emeraldMobsEnabled() && level.getRandom().nextFloat() < 0.1f) {
            // Block collisions have not changed since spot was found, so this returns the same
            // column and both golems share it.
            BlockPos emeraldSpot = belowOrAbove(level, node, 3);
            if (emeraldSpot != null) {
                // Stage 4 and up gives Gigachad, stages 2 and 3 give Defender, lower stages give
                // the plain emerald golem.
                EntityType<? extends Mob> emeraldType = stage >= 4
                        ? ModEntities.EMERALD_GIGACHAD_GOLEM.get()
                        : (stage >= 2 ? ModEntities.EMERALD_DEFENDER_GOLEM.get() : ModEntities.EMERALD_IRON_GOLEM.get());
                Mob emeraldGolem = emeraldType.create(level);
                if (emeraldGolem != null) {
                    emeraldGolem.moveTo(emeraldSpot.getX() + 0.5, emeraldSpot.getY(), emeraldSpot.getZ() + 0.5,
                            level.getRandom().nextFloat() * 360f, 0f);
                    emeraldGolem.finalizeSpawn(level, level.getCurrentDifficultyAt(emeraldSpot), MobSpawnType.EVENT, null);
                    // Only the Gigachad variant is flagged upgraded, as the regular Gigachad is
                    // below.
                    if (emeraldGolem instanceof EmeraldGigachadGolemEntity) {
                        UpgradeState.setUpgraded(emeraldGolem);
                    }
                    level.addFreshEntity(emeraldGolem);
                }
            }
        }
        // A null create here returns after any emerald companion has already been added.
        if (stage >= 4) {
            GigachadGolemEntity g = ModEntities.GIGACHAD_GOLEM.get().create(level);
            if (g == null) {
                return;
            }
            g.moveTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, yaw, 0f);
            g.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), MobSpawnType.EVENT, null);
            UpgradeState.setUpgraded(g);
            level.addFreshEntity(g);
        } else if (stage >= 2) {
            DefenderGolemEntity d = ModEntities.DEFENDER_GOLEM.get().create(level);
            if (d == null) {
                return;
            }
            d.moveTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, yaw, 0f);
            d.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), MobSpawnType.EVENT, null);
            level.addFreshEntity(d);
        } else {
            // The vanilla spawn call creates, places and adds the golem in one step, with no
            // upgrade flag.
            EntityType.IRON_GOLEM.spawn(level, spot, MobSpawnType.EVENT);
        }
    }

    /** Guard villager, upgraded at stage 3. */
    public static void spawnGuard(ServerLevel level, BlockPos node, int stage) {
        EntityType<?> guardType = BuiltInRegistries.ENTITY_TYPE.get(GUARD_ID);
        if (guardType == null) {
            return;
        }
        BlockPos spot = belowOrAbove(level, node, 2);
        if (spot == null) {
            return;
        }
        // spawn may yield null; the instanceof test below is then false, so no upgrade is tried.
        Entity guard = guardType.spawn(level, spot, MobSpawnType.EVENT);
        // From stage 3 the flag is set before applyUpgrade runs on the guard.
        if (stage >= 3 && guard instanceof PathfinderMob pathfinder) {
            UpgradeState.setUpgraded(pathfinder);
            VillageEvents.applyUpgrade(pathfinder);
        }
    }

    /** Wall Defender gunner placed directly on top of a node block. */
    public static void spawnWallDefenderAbove(ServerLevel level, BlockPos node, int stage) {
        BlockPos feet = node.above();
        // A 1 by 4 by 1 box over the node; any Wall Defender already in it stops a second one.
        AABB column = new AABB(feet.getX(), feet.getY(), feet.getZ(),
                feet.getX() + 1, feet.getY() + 4, feet.getZ() + 1);
        if (!level.getEntitiesOfClass(WallDefenderEntity.class, column).isEmpty()) {
            return;
        }
        // Needs 2-tall headroom.
        if (!clear(level, feet, 2)) {
            return;
        }
        WallDefenderEntity d = ModEntities.WALL_DEFENDER.get().create(level);
        if (d == null) {
            return;
        }
        d.setGunOnly(true);
        // Centred on the block and 0.1 above its floor, facing yaw 0.
        d.moveTo(feet.getX() + 0.5, feet.getY() + 0.1, feet.getZ() + 0.5, 0f, 0f);
        d.finalizeSpawn(level, level.getCurrentDifficultyAt(feet), MobSpawnType.EVENT, null);
        level.addFreshEntity(d);
    }
}
