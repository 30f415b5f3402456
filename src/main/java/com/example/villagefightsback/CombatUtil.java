/*
 * Shared combat helpers for the mod's mobs: finding the nearest living entity that passes a
 * filter, picking hostiles by the Factions rules, turning a mob to face a target, and dropping a
 * wind charge straight down. nearest is the common search under the finders, a box query first and
 * then an exact distance check.
 */
package com.example.villagefightsback;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.windcharge.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public final class CombatUtil {

    private CombatUtil() {
    }

    private static final ResourceLocation WIND_CHARGE_ID = ResourceLocation.withDefaultNamespace("wind_charge");
    private static final double WIND_CHARGE_SPEED = 1.5;

    public static boolean windChargeAvailable() {
        // True only when the entity type registry holds the vanilla wind_charge id.
        return BuiltInRegistries.ENTITY_TYPE.containsKey(WIND_CHARGE_ID);
    }

    /** The nearest living Enemy or infected in range that the village does not spare. */
    public static LivingEntity findNearestHostile(Mob mob, double range) {
        return nearest(mob.level(), mob.position(), range,
                e -> e != mob && (e instanceof Enemy || Factions.isInfected(e)) && !Factions.isSparedByVillage(e));
    }

    /** Turns the mob's body and head to the target's eyes. */
    public static void aimAt(Mob mob, LivingEntity target) {
        double dx = target.getX() - mob.getX(), dz = target.getZ() - mob.getZ();
        // atan2 gives the angle from the +X axis, and subtracting 90 turns it into Minecraft yaw,
        // where 0 faces +Z: a target due south (dx 0, dz positive) gives 90 - 90 = 0.
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.setYRot(yaw);
        mob.setYHeadRot(yaw);
        // Pitch is negative when looking up, so the sign is flipped; a target as much higher as it
        // is far away gives -45.
        mob.setXRot((float) -Math.toDegrees(Math.atan2(target.getEyeY() - mob.getEyeY(), Math.hypot(dx, dz))));
    }

    public static void throwWindChargeDown(Mob mob) {
        WindCharge charge = new WindCharge(mob.level(), mob.getX(), mob.getY(), mob.getZ(),
                new Vec3(0.0, -WIND_CHARGE_SPEED, 0.0));
        charge.setOwner(mob);
        mob.level().addFreshEntity(charge);
    }

    /** The nearest living entity within range of a point that passes the filter, or null. */
    static LivingEntity nearest(Level level, Vec3 from, double range, Predicate<LivingEntity> filter) {
        // The box query covers a cube of side 2 * range around the point; the distance filter then
        // trims its corners down to a sphere.
        return level.getEntitiesOfClass(LivingEntity.class, new AABB(from, from).inflate(range), e -> e.isAlive() && filter.test(e))
                .stream().filter(e -> e.position().distanceTo(from) <= range)
                .min(Comparator.comparingDouble(e -> e.position().distanceTo(from))).orElse(null);
    }
}
