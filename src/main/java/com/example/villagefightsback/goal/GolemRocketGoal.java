package com.example.villagefightsback.goal;

import com.example.villagefightsback.CombatUtil;
import com.example.villagefightsback.EmeraldMobs;
import com.example.villagefightsback.Factions;
import com.example.villagefightsback.RocketEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;

/**
 * Lets an iron golem fire a {@link RocketEntity} at a hostile within 30 blocks.
 *
 * Mode A - GROUND: target 8–30 blocks away -> stand still, aim, wind up for 5 ticks and
 * fire one rocket, then wait out a 60-tick cooldown.
 *
 * Mode B - AIRBORNE COMBO: target closer than 8 blocks -> throw a wind charge straight
 * down and launch upward. At the apex of the rise the golem aims and fires one rocket at
 * the enemy below. Gated by a 100-tick cooldown so it doesn't spam.
 *
 * Neither mode fires while a villager or iron golem stands near the target (unless the
 * golem is infected).
 */
public class GolemRocketGoal extends Goal {

    /**
     * Also the radius for retargeting in canUse.
     */
    private static final double SEE_RANGE       = 30.0;  // max rocket reach
    /** Below this distance the golem uses the airborne combo instead of ground fire. */
    private static final double MIN_RANGE       = 8.0;
    private static final double ALLY_RADIUS     = 5.0;   // suppress if friendly within this of target
    private static final int    ROCKET_COOLDOWN = 60;    // ticks (~3s) between rockets
    /**
     * Ally results are cached for 5 ticks and shared between targets, so a target change can reuse
     * a result from the old target for up to 4 ticks.
     */
    private static final int    ALLY_SCAN_INTERVAL = 5;  // rebuild allyClear cache every 5 ticks
    private static final int    RETARGET_INTERVAL  = 5;  // re-acquire hostile target every 5 ticks if needed
    private static final double LAUNCH_VELOCITY  = 1.05; // vy for the upward launch
    private static final int    COMBO_COOLDOWN   = 100;  // ticks (~5s) between airborne combos
    private static final int    MAX_RISE_TICKS   = 60;   // safety cap for the airborne phase
    private static final double ROCKET_SPEED     = 2.5;
    private static final int    WINDUP_TICKS     = 5;

    private final IronGolem golem;
    private int cooldown;
    private int windup;
    // Combo / airborne state
    private int   comboCooldown;
    private int   allyScanTick = -1;
    private boolean allyClear;
    private boolean rising;
    private boolean launchedAndRose;
    private int   riseTimer;

    public GolemRocketGoal(IronGolem golem) {
        this.golem = golem;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private void fireRocket(LivingEntity target) {
        RocketEntity.fire(golem, target);
    }

    private boolean isValidHostile(LivingEntity t) {
        if (t == null || !t.isAlive()) return false;
        if (golem.distanceToSqr(t) > SEE_RANGE * SEE_RANGE) return false;
        // Emerald golems use their own target rules and skip the range-only infected and spared
        // checks.
        if (Factions.isEmerald(golem)) return EmeraldMobs.isHostileTarget(t);
        // Infected golem: attacks everything except other infected.
        if (Factions.isInfected(golem)) return !Factions.isInfected(t);
        // Entities the village spares are not targets.
        if (Factions.isSparedByVillage(t)) return false;
        // Infected mobs are targets even when not Enemy.
        return t instanceof Enemy || Factions.isInfected(t);
    }

    private boolean canFire(LivingEntity t) {
        if (!isValidHostile(t)) return false;
        // Mode A: only from MIN_RANGE outward.
        double d2 = golem.distanceToSqr(t);
        // Ground fire never starts under 8 blocks; that range belongs to the combo.
        if (d2 < MIN_RANGE * MIN_RANGE) return false;
        if (!golem.getSensing().hasLineOfSight(t)) return false;
        return noAllyNearTarget(t);
    }

    private boolean canCombo(LivingEntity t) {
        if (!isValidHostile(t)) return false;
        // The combo needs a wind charge to be available, not only the cooldown to be over.
        if (comboCooldown > 0 || !CombatUtil.windChargeAvailable()) return false;
        // Mode B: only when the target is inside MIN_RANGE.
        if (golem.distanceToSqr(t) >= MIN_RANGE * MIN_RANGE) return false;
        if (!golem.getSensing().hasLineOfSight(t)) return false;
        return noAllyNearTarget(t);
    }

    private boolean noAllyNearTarget(LivingEntity t) {
        // An infected golem doesn't care about allies.
        if (Factions.isInfected(golem)) return true;
        int now = golem.tickCount;
        if (allyScanTick < 0 || (now - allyScanTick) >= ALLY_SCAN_INTERVAL) {
            allyScanTick = now;
            AABB box = t.getBoundingBox().inflate(ALLY_RADIUS);
            List<LivingEntity> allies = golem.level().getEntitiesOfClass(
                    LivingEntity.class, box,
                    e -> e != golem
                            && e.isAlive()
                            && (e instanceof Villager || e instanceof IronGolem));
            allyClear = allies.isEmpty();
        }
        return allyClear;
    }

    @Override public boolean canUse() {
        // Stays active through the whole airborne phase even if the target dies or moves out of
        // range.
        if (rising) return true; // committed to the airborne phase
        // tick() counts the combo cooldown down only while the goal runs; idle ticks count here.
        if (comboCooldown > 0) comboCooldown--;
        // If the stored target isn't a valid hostile, periodically look for a new one.
        LivingEntity cur = golem.getTarget();
        if (!isValidHostile(cur)) {
            // Looks for a new target only once every 5 ticks, when the current one is invalid.
            if (golem.tickCount % RETARGET_INTERVAL == 0) {
                LivingEntity found = CombatUtil.findNearestHostile(golem, SEE_RANGE);
                if (found != null) golem.setTarget(found);
            }
            cur = golem.getTarget();
        }
        return canFire(cur) || canCombo(cur);
    }
    @Override public boolean canContinueToUse() {
        if (rising) return true;
        LivingEntity t = golem.getTarget();
        return canFire(t) || canCombo(t);
    }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override public void stop() {
        golem.getNavigation().stop();
        rising = false;
        windup = 0;
    }

    @Override
    public void tick() {
        if (cooldown > 0) cooldown--;
        if (comboCooldown > 0) comboCooldown--;

        if (rising) { tickRising(); return; }

        LivingEntity t = golem.getTarget();
        if (t == null) return;
        golem.getLookControl().setLookAt(t, 30f, 30f);

        double d2 = golem.distanceToSqr(t);
        // Reached only after canUse or canContinueToUse approved the combo; the combo cooldown is
        // not checked here.
        if (d2 < MIN_RANGE * MIN_RANGE) {
            // Too close for ground fire: launch up and fire from the apex.
            startCombo();
            return;
        }

        // Ground fire. Stand still and face target.
        golem.getNavigation().stop();
        // The golem stays still and keeps facing the target during cooldown.
        if (cooldown > 0) return;
        CombatUtil.aimAt(golem, t);
        if (windup == 0) {
            // Entity event 4 is what a golem uses for its arm swing, giving a visible windup
            // before firing.
            golem.level().broadcastEntityEvent(golem, (byte) 4);
            windup = WINDUP_TICKS;
        } else if (--windup == 0) {
            fireRocket(t);
            cooldown = ROCKET_COOLDOWN;
        }
    }

    /** Throw a wind charge down and launch upward. */
    private void startCombo() {
        CombatUtil.throwWindChargeDown(golem);
        // Horizontal speed is cut to a fifth so the launch goes mostly straight up.
        golem.setDeltaMovement(golem.getDeltaMovement().x * 0.2, LAUNCH_VELOCITY,
                golem.getDeltaMovement().z * 0.2);
        golem.hasImpulse = true;
        golem.hurtMarked = true;
        rising = true;
        launchedAndRose = false;
        riseTimer = 0;
        // The cooldown begins at launch, so an aborted combo still waits the full 100 ticks.
        comboCooldown = COMBO_COOLDOWN;
    }

    /** Once at the peak of the launch, aim and fire a rocket at the enemy below, then land. */
    private void tickRising() {
        riseTimer++;
        LivingEntity t = golem.getTarget();
        if (t != null) golem.getLookControl().setLookAt(t, 30f, 30f);

        double vy = golem.getDeltaMovement().y;
        // Upward speed must pass 0.2 first, so the vy <= 0 before takeoff is not taken as the
        // apex.
        if (!launchedAndRose && vy > 0.2) launchedAndRose = true;
        // Apex = was rising and now falling/level. Fire there (aiming onto a target below).
        boolean apex = launchedAndRose && vy <= 0.0;

        // After 60 ticks the phase ends without firing, so a blocked launch cannot keep the goal
        // active forever.
        if (apex || riseTimer > MAX_RISE_TICKS) {
            if (apex && t != null && isValidHostile(t)
                    && golem.getSensing().hasLineOfSight(t) && noAllyNearTarget(t)) {
                CombatUtil.aimAt(golem, t);
                golem.level().broadcastEntityEvent(golem, (byte) 4);
                fireRocket(t);
                // Firing at the apex also starts the ground-fire cooldown.
                cooldown = ROCKET_COOLDOWN;
            }
            rising = false;
        }
    }
}
