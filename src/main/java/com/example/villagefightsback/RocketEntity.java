/*
 * A projectile shown as a firework rocket, launched by fire toward a target, with no gravity so it
 * flies in a straight line until onHit.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Flies straight and bursts on its first hit, breaking no blocks. */
public class RocketEntity extends ThrowableItemProjectile {

    private static final float SPEED = 2.5F;
    private static final float BLAST_RADIUS = 2.0F;

    public RocketEntity(EntityType<? extends RocketEntity> type, Level level) { super(type, level); }

    public RocketEntity(Level level, LivingEntity shooter) {
        super(ModEntities.ROCKET.get(), shooter, level);
    }

    /** Fires from the shooter's eyes at the middle of the target. */
    public static void fire(LivingEntity shooter, LivingEntity target) {
        RocketEntity rocket = new RocketEntity(shooter.level(), shooter);
        // Aims from its spawn point near the shooter's eyes at the target's mid-height; zero
        // inaccuracy gives an exact line at SPEED blocks per tick.
        rocket.shoot(target.getX() - rocket.getX(), target.getY(0.5) - rocket.getY(), target.getZ() - rocket.getZ(),
                SPEED, 0.0F);
        shooter.level().addFreshEntity(rocket);
    }

    @Override protected Item getDefaultItem() { return Items.FIREWORK_ROCKET; }

    @Override protected double getDefaultGravity() { return 0.0; }

    @Override
    protected void onHit(HitResult result) {
        // NONE leaves blocks intact while the blast still hurts and pushes entities; discard right
        // after keeps it from hitting a second time.
        level().explode(this, getX(), getY(), getZ(), BLAST_RADIUS, Level.ExplosionInteraction.NONE);
        discard();
    }
}
