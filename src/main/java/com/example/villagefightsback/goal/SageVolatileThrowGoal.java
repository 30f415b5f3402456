package com.example.villagefightsback.goal;

import com.example.villagefightsback.Factions;
import com.example.villagefightsback.VolatileLimboPotionEntity;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Sage villager throws a VolatileLimboPotionEntity at the nearest visible enemy in range that is
 * not a player, villager or golem, not spared by the village factions, and not trivially weak.
 */
public class SageVolatileThrowGoal extends Goal {
    private static final double RANGE = 12.0;
    // Enemies at or below this max health are ignored.
    private static final double MIN_HEALTH = 20.0;
    private static final int COOLDOWN = 1200;
    // Target rescans are throttled — the broad enemy AABB scan isn't free for a server tick.
    private static final int RESCAN_INTERVAL = 20;

    private final Villager sage;
    private int cooldown;
    private LivingEntity target;

    public SageVolatileThrowGoal(Villager sage) {
        this.sage = sage;
        // Only LOOK is claimed, so movement goals keep running while the sage throws.
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
    }

    /** A fightable, throwable enemy: anything but players, villagers or golems. */
    private boolean isValidTarget(LivingEntity t) {
        if (t == null || !t.isAlive() || !(t instanceof Enemy)
                || t instanceof Villager || t instanceof IronGolem || t instanceof Player) {
            return false;
        }
        if (Factions.isSparedByVillage(t) || t.getMaxHealth() <= MIN_HEALTH) return false;
        // Squared distances avoid a square root; 12 blocks compares against 144.
        return sage.distanceToSqr(t) <= RANGE * RANGE && sage.getSensing().hasLineOfSight(t);
    }

    private LivingEntity findTarget() {
        // The box is inflated by RANGE on each side, so its corners reach past 12 blocks; the
        // distance check in isValidTarget trims those out.
        AABB box = sage.getBoundingBox().inflate(RANGE);
        LivingEntity best = null;
        double bestD = Double.MAX_VALUE;
        for (LivingEntity e : sage.level().getEntitiesOfClass(LivingEntity.class, box, this::isValidTarget)) {
            double d = sage.distanceToSqr(e);
            if (d < bestD) { bestD = d; best = e; }
        }
        return best;
    }

    @Override
    public boolean canUse() {
        // The cooldown counts down only while canUse is polled, so 1200 means 1200 polls before a
        // new scan can run.
        if (cooldown > 0) { cooldown--; return false; }
        if (sage.tickCount % RESCAN_INTERVAL != 0) return false; // keep the enemy scan off most ticks
        // The target is picked here and kept for start, which also rejects a null target.
        target = findTarget();
        return target != null;
    }

    // Single discrete throw, not a continuous chase — never "continues to use".
    @Override
    public boolean canContinueToUse() {
        return false;
    }

    @Override
    public void start() {
        if (target == null) return;
        sage.getLookControl().setLookAt(target, 30.0F, 30.0F);
        throwVolatilePotion(target);
        // The cooldown is set even if the throw misses, so one throw per 1200 polls at most.
        cooldown = COOLDOWN;
    }

    private void throwVolatilePotion(LivingEntity t) {
        // Lead the target by one tick of its current movement, with a slight upward arc.
        Vec3 v = t.getDeltaMovement();
        double dx = (t.getX() + v.x) - sage.getX();
        // Aims 1.1 below the eye line, and dh * 0.2 in the shoot call adds lift that grows with
        // distance: at 10 blocks out, 2 is added to dy.
        double dy = t.getEyeY() - 1.1 - sage.getY();
        double dz = (t.getZ() + v.z) - sage.getZ();
        double dh = Math.sqrt(dx * dx + dz * dz);
        VolatileLimboPotionEntity pot = new VolatileLimboPotionEntity(sage.level(), sage);
        pot.setXRot(pot.getXRot() - 20.0F);
        pot.shoot(dx, dy + dh * 0.2, dz, 0.75F, 8.0F);
        if (!sage.isSilent()) {
            sage.level().playSound(null, sage.getX(), sage.getY(), sage.getZ(),
                    SoundEvents.WITCH_THROW, SoundSource.NEUTRAL, 1.0F, 0.8F + sage.getRandom().nextFloat() * 0.4F);
        }
        sage.level().addFreshEntity(pot);
    }
}
