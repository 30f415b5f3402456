package com.example.villagefightsback;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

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

    public static LivingEntity findNearestWitherStorm(ServerLevel level, Vec3 from, double range) {
        // Null when no Wither Storm is within range.
        return CombatUtil.nearest(level, from, range, Factions::isWitherStorm);
    }

    public static boolean isInfected(LivingEntity e) {
        // Immunity overrides the virus: an entity with both is not infected.
        return e.hasEffect(ModEffects.EMERALD_VIRUS) && !e.hasEffect(ModEffects.IMMUNITY);
    }

    public static boolean isEmerald(Entity e) {
        EntityType<?> type = e.getType();
        // Matched by entity type, since the emerald iron golem shares the plain IronGolem class.
        // The plain defender and Gigachad golems do not count.
        return type == ModEntities.EMERALD_IRON_GOLEM.get() || type == ModEntities.EMERALD_DEFENDER_GOLEM.get()
                || type == ModEntities.EMERALD_GIGACHAD_GOLEM.get();
    }

    /**
     * The village spares exactly the emerald mobs.
     */
    public static boolean isSparedByVillage(LivingEntity e) { return isEmerald(e); }
}
