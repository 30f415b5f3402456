/*
 * A mob that strolls at random until setGunOnly(true) pins it, and on the server checks each tick
 * whether its rocket cooldown has run out, then shoots the nearest hostile in view.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.level.*;

/** Fires rockets at hostiles in sight; gun-only, it holds its spot instead of strolling. */
public class WallDefenderEntity extends PathfinderMob {

    private static final double GUN_RANGE = 24.0;
    private static final int GUN_INTERVAL = 40;

    private boolean gunOnly;
    /**
     * Counts down every server tick and keeps going below zero while no target is found, so a shot
     * follows as soon as one appears.
     */
    private int gunCooldown;

    public WallDefenderEntity(EntityType<? extends WallDefenderEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6) {
            @Override public boolean canUse() { return !gunOnly && super.canUse(); }
        });
    }

    public void setGunOnly(boolean gunOnly) { this.gunOnly = gunOnly; }

    @Override
    public void tick() {
        super.tick();
        // Pre-decrement: after a shot sets 40, the cooldown reaches 0 and the next check passes 40
        // ticks later.
        if (level().isClientSide || --gunCooldown > 0) return;
        LivingEntity target = CombatUtil.findNearestHostile(this, GUN_RANGE);
        if (target != null && getSensing().hasLineOfSight(target)) {
            CombatUtil.aimAt(this, target);
            RocketEntity.fire(this, target);
            gunCooldown = GUN_INTERVAL;
        }
    }
}
