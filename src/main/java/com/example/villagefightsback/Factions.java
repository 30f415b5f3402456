package com.example.villagefightsback;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Who stands where: the Wither Storm, the infected and the emerald mobs. */
public final class Factions {

    private Factions() {
    }

    /** Looked up by id, so the Wither Storm counts only when its mod registers it. */
    private static final ResourceLocation WITHER_STORM_ID =
            ResourceLocation.fromNamespaceAndPath("witherstormmod", "wither_storm");

    public static boolean isWitherStorm(Entity e) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(WITHER_STORM_ID);
        return type != null && e.getType() == type;
    }

    /** The nearest living Wither Storm within range of a point, or null. */
    public static LivingEntity findNearestWitherStorm(ServerLevel level, Vec3 from, double range) {
        return CombatUtil.nearest(level, from, range, Factions::isWitherStorm);
    }

    /** Has the emerald virus and no immunity. */
    public static boolean isInfected(LivingEntity e) {
        return e.hasEffect(ModEffects.EMERALD_VIRUS) && !e.hasEffect(ModEffects.IMMUNITY);
    }

    public static boolean isEmerald(Entity e) {
        EntityType<?> type = e.getType();
        return type == ModEntities.EMERALD_IRON_GOLEM.get() || type == ModEntities.EMERALD_DEFENDER_GOLEM.get()
                || type == ModEntities.EMERALD_GIGACHAD_GOLEM.get();
    }

    /** The village never fights the emerald mobs. */
    public static boolean isSparedByVillage(LivingEntity e) {
        return isEmerald(e);
    }
}
