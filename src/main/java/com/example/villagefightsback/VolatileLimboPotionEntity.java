/*
 * A thrown projectile shown as a splash potion that falls like a thrown item; on its first hit it
 * makes a small explosion and removes itself.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** The sage's potion: bursts where it lands, breaking no blocks. */
public class VolatileLimboPotionEntity extends ThrowableItemProjectile {

    private static final float BURST_RADIUS = 1.5F;

    public VolatileLimboPotionEntity(EntityType<? extends VolatileLimboPotionEntity> type, Level level) {
        super(type, level);
    }

    public VolatileLimboPotionEntity(Level level, LivingEntity thrower) {
        super(ModEntities.VOLATILE_LIMBO_POTION.get(), thrower, level);
    }

    @Override protected Item getDefaultItem() { return Items.SPLASH_POTION; }

    @Override
    protected void onHit(HitResult result) {
        // NONE keeps blocks intact; the 1.5 radius is smaller than the rocket's 2.0.
        level().explode(this, getX(), getY(), getZ(), BURST_RADIUS, Level.ExplosionInteraction.NONE);
        discard();
    }
}
