package com.example.villagefightsback;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

/** A gunner that fires rockets at hostiles in sight; gun-only, it holds its spot instead of strolling. */
public class WallDefenderEntity extends PathfinderMob {

    private static final double GUN_RANGE = 24.0;
    /** Ticks between shots. */
    private static final int GUN_INTERVAL = 40;

    private boolean gunOnly;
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
            @Override
            public boolean canUse() {
                return !gunOnly && super.canUse();
            }
        });
    }

    public void setGunOnly(boolean gunOnly) {
        this.gunOnly = gunOnly;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide || --gunCooldown > 0) return;
        LivingEntity target = CombatUtil.findNearestHostile(this, GUN_RANGE);
        if (target != null && getSensing().hasLineOfSight(target)) {
            CombatUtil.aimAt(this, target);
            RocketEntity.fire(this, target);
            gunCooldown = GUN_INTERVAL;
        }
    }
}
