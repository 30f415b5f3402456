package com.example.villagefightsback.goal;

import com.example.villagefightsback.CheapScaffoldManager;
import com.example.villagefightsback.Config;
import com.example.villagefightsback.Factions;
import com.example.villagefightsback.GeneralDariusEntity;
import com.example.villagefightsback.GuardWeapons;
import com.example.villagefightsback.LimboGear;
import com.example.villagefightsback.ModBlocks;
import com.example.villagefightsback.NavThrottle;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Darius's brain. He hunts, in priority order:
 *   1. The Wither Storm,
 *   2. whoever recently hurt him, if that is an enemy,
 *   3. the biggest threat he can pick.
 *
 * Movement: he pathfinds normally, but can also DIG a route (down / up / scaffold out
 * of a hole). When airborne — launched at someone, or off a cliff — he steers
 * horizontally toward the target and falling-smashes it.
 */
public class GeneralDariusGoal extends Goal {

    /** Melee reach, squared (2.5 blocks). */
    private static final double MELEE_REACH_SQR = 6.25;
    /**
     * Ticks between his melee swings; he deals no melee damage while this counts down, even in
     * reach.
     */
    private static final int MELEE_COOLDOWN = 16;
    /**
     * Not read anywhere in this goal; retargeting is decided every tick in tick().
     */
    private static final int RETARGET_INTERVAL = 20;

    /** Leap ability: launch up and toward the target through the air. */
    private static final double LAUNCH_VY = 2.0;
    /**
     * Horizontal launch speed applied to a unit direction vector, so the leap's horizontal speed
     * is always 0.55 whatever the distance.
     */
    private static final double LAUNCH_HORIZ = 0.55;
    private static final int LAUNCH_COOLDOWN = 35;
    /** Only launch when out of this range, so the leap closes the gap. */
    private static final double JUMP_MIN_DIST_SQR = 16.0;   // 4 blocks
    /**
     * Smash reach, squared (3 blocks), wider than melee reach so a slightly off-target landing
     * still connects.
     */
    private static final double SMASH_RANGE_SQR = 9.0;
    private static final float SMASH_BASE = 10.0f;
    /**
     * Added per block fallen, so a 4-block fall gives 10 + 4 * 3.5 = 24 damage.
     */
    private static final float SMASH_PER_BLOCK = 3.5f;
    /**
     * Fall distance counted for the smash is clamped here, capping the hit at 10 + 24 * 3.5 = 94.
     */
    private static final float FALL_CAP = 24.0f;
    private static final int FIRE_ASPECT_SECONDS = 8;
    /** Ticks without closing distance before he concludes he's in a hole and scaffolds out. */
    private static final int STUCK_TICKS = 40;
    /**
     * Minimum ticks between scaffold steps, so he rises at most one block every 4 ticks.
     */
    private static final int SCAFFOLD_INTERVAL = 4;
    private static final int WITHER_SCAN_INTERVAL = 20;
    private static final double WITHER_HUNT_RANGE = 160.0;

    private final GeneralDariusEntity darius;
    private LivingEntity locked;
    private LivingEntity witherStorm;
    private int witherScanCd;
    private int meleeCooldown;
    private int launchCooldown;
    private int scaffoldCooldown;
    private int noProgressTicks;
    /** Set by a smash until he lands. */
    private boolean smashedThisFall;
    /**
     * Starts at MAX_VALUE so the first distance reading always counts as progress.
     */
    private double lastDistToTarget = Double.MAX_VALUE;

    public GeneralDariusGoal(GeneralDariusEntity darius) {
        this.darius = darius;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // Always active: this goal owns all of his movement and melee.
    @Override public boolean canUse() { return true; }
    /**
     * Never stops for lack of a target; tick() handles the no-target case by walking home.
     */
    @Override public boolean canContinueToUse() { return darius.isAlive(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }

    @Override
    public void tick() {
        if (!(darius.level() instanceof ServerLevel sl)) return;
        if (meleeCooldown > 0) meleeCooldown--;
        if (launchCooldown > 0) launchCooldown--;
        if (scaffoldCooldown > 0) scaffoldCooldown--;
        if (darius.onGround()) smashedThisFall = false;
        ensureWeapon();

        // Predecrement means the first tick scans at once, since the counter starts at 0.
        if (--witherScanCd <= 0) {
            witherScanCd = WITHER_SCAN_INTERVAL;
            witherStorm = Factions.findNearestWitherStorm(sl, darius.position(), WITHER_HUNT_RANGE);
        }

        // 1. The Wither Storm, always.
        if (witherStorm != null && witherStorm.isAlive() && Factions.isWitherStorm(witherStorm)) {
            locked = witherStorm;
            engage(sl, witherStorm);
            return;
        }
        // 2. Whoever hurt him in the last 100 ticks, if it counts as an enemy.
        LivingEntity attacker = darius.getLastHurtByMob();
        // A recent attacker that is already the locked target falls through to step 3, so it is
        // engaged once, not twice.
        if (attacker != null && attacker.isAlive() && attacker != locked
                && darius.getLastHurtByMobTimestamp() >= darius.tickCount - 100
                && isEnemy(attacker)) {
            // locked is left unchanged, so once the 100-tick window lapses he returns to his
            // previous target.
            engage(sl, attacker);
            return;
        }
        // 3. Biggest threat, stuck on it.
        if (locked == null || !locked.isAlive() || !isEnemy(locked)) {
            // Hunting is only announced when a new threat is picked, not on every tick of the same
            // chase.
            locked = darius.pickBiggestThreat();
            if (locked == null) {
                walkHomeOrDespawn(sl);
                return;
            }
            announceHunt(sl, locked);
        }
        engage(sl, locked);
    }

    /** Close with the target and fight it, using digging + scaffold when terrain blocks him. */
    private void engage(ServerLevel sl, LivingEntity t) {
        darius.setTarget(t);
        darius.getLookControl().setLookAt(t, 30f, 30f);
        double distSqr = darius.distanceToSqr(t);

        // Ranged beam at the Wither Storm (or anything, while below half health).
        if (Factions.isWitherStorm(t) || darius.getHealth() < darius.getMaxHealth() * 0.50f) {
            darius.tryFireBeamAt(t);
        }

        // Airborne handling comes before melee, so a launch is never cut short by a melee swing
        // mid-air.
        if (!darius.onGround()) { // airborne — fall and smash
            diveAndSmash(t);
            return;
        }
        // Melee when in reach.
        if (distSqr <= MELEE_REACH_SQR) {
            darius.getNavigation().stop();
            if (meleeCooldown <= 0) {
                darius.swing(InteractionHand.MAIN_HAND);
                darius.doHurtTarget(t);
                meleeCooldown = MELEE_COOLDOWN;
            }
            noProgressTicks = 0;
            return;
        }
        // Target is up high — dig straight up to reach them.
        if (t.getY() - darius.getY() > 2.0 && digUp(sl)) return;
        // The leap ability: out of melee range and off cooldown — launch AT the target.
        // Skipped when the target is far below him.
        if (distSqr >= JUMP_MIN_DIST_SQR && launchCooldown <= 0
                && t.getY() - darius.getY() > -2.0) {
            launchAt(t);
            return;
        }
        // Target is below him: dig down — but only if they're basically underfoot.
        // Otherwise keep walking, so he paths the long way around.
        double horizSqr = (t.getX() - darius.getX()) * (t.getX() - darius.getX())
                + (t.getZ() - darius.getZ()) * (t.getZ() - darius.getZ());
        // The 4-block horizontal limit stops him tunnelling down when the target is merely lower
        // but off to the side.
        if (darius.getY() - t.getY() > 2.0 && horizSqr <= JUMP_MIN_DIST_SQR
                && digDown(sl)) return;
        // Walk in.
        NavThrottle.follow(darius, t, 1.2);
        // Stuck with no progress, walled off? Build past it.
        trackProgress(sl, distSqr);
    }

    private void trackProgress(ServerLevel sl, double distSqr) {
        // The 0.25 margin ignores jitter; the distance must shrink by more than a quarter block to
        // count as progress.
        if (distSqr + 0.25 < lastDistToTarget) {
            noProgressTicks = 0;
        } else {
            noProgressTicks++;
        }
        lastDistToTarget = distSqr;
        // A slow chase in the open never scaffolds; he must both stall for 40 ticks and be under
        // cover.
        if (noProgressTicks >= STUCK_TICKS && isBoxedBelowSurface(sl)) {
            scaffoldEscape(sl);
        }
    }

    /** True if he's in a hole: a solid block over his head or no sky above. */
    private boolean isBoxedBelowSurface(ServerLevel sl) {
        // head is his topmost occupied block; the check looks one above it.
        BlockPos head = darius.blockPosition().above((int) Math.ceil(darius.getBbHeight()) - 1);
        return sl.getBlockState(head.above()).blocksMotion()
                || !sl.canSeeSky(darius.blockPosition());
    }

    /** Build up under his feet to clear the lip of the hole. */
    private void scaffoldEscape(ServerLevel sl) {
        if (scaffoldCooldown > 0) return;
        int gx = darius.getBlockX(), gy = darius.getBlockY(), gz = darius.getBlockZ();
        BlockPos feet = new BlockPos(gx, gy, gz);
        if (sl.getBlockState(feet.above(2)).blocksMotion() && !digUp(sl)) return;
        if (sl.getBlockState(feet).canBeReplaced()) {
            sl.setBlock(feet, ModBlocks.CHEAP_SCAFFOLD.get().defaultBlockState(), Block.UPDATE_ALL);
            CheapScaffoldManager.track(sl, feet);
        }
        darius.getNavigation().stop();
        // Lifts him onto the new block; without this he stays inside it.
        darius.setPos(gx + 0.5, gy + 1.0, gz + 0.5);
        // Reset so the forced move upward is not later counted as a fall.
        darius.fallDistance = 0.0f;
        scaffoldCooldown = SCAFFOLD_INTERVAL;
        // Leaves him 10 ticks from stuck again, so if still boxed in he keeps climbing instead of
        // waiting the full 40.
        noProgressTicks = STUCK_TICKS - 10;
    }

    /** Break the block directly under his feet so he steps/falls down a level. Returns true if
     *  it dug. Skips air, fluids, unbreakable blocks and phase doors. */
    private boolean digDown(ServerLevel sl) {
        BlockPos below = darius.blockPosition().below();
        BlockState s = sl.getBlockState(below);
        if (s.isAir() || !s.getFluidState().isEmpty()) return false;
        // A negative destroy speed marks unbreakable blocks.
        if (s.getDestroySpeed(sl, below) < 0) return false; // bedrock / unbreakable
        if (LimboGear.isPhaseDoor(s)) return false; // never break the phase-door row
        darius.getNavigation().stop();
        sl.destroyBlock(below, false);
        darius.fallDistance = 0.0f;
        return true;
    }

    /** Break the block above his head to climb. Returns true if it dug. Skips phase doors. */
    private boolean digUp(ServerLevel sl) {
        int gx = darius.getBlockX(), gy = darius.getBlockY(), gz = darius.getBlockZ(); // floor(pos.y)
        // Two above his feet, which assumes a body two blocks tall.
        BlockPos head = new BlockPos(gx, gy + 2, gz);
        BlockState s = sl.getBlockState(head);
        if (s.isAir() || !s.getFluidState().isEmpty()) return false;
        if (s.getDestroySpeed(sl, head) < 0) return false; // bedrock / unbreakable
        if (LimboGear.isPhaseDoor(s)) return false;
        // The block drops nothing.
        sl.destroyBlock(head, false);
        // Put scaffold where his feet were, then lift him one block onto it.
        BlockPos feet = new BlockPos(gx, gy, gz);
        if (sl.getBlockState(feet).canBeReplaced()) {
            sl.setBlock(feet, ModBlocks.CHEAP_SCAFFOLD.get().defaultBlockState(), Block.UPDATE_ALL);
            CheapScaffoldManager.track(sl, feet);
        }
        darius.getNavigation().stop();
        darius.setPos(gx + 0.5, gy + 1.0, gz + 0.5);
        darius.fallDistance = 0.0f;
        return true;
    }

    /** Launch up and horizontally toward the target. */
    private void launchAt(LivingEntity t) {
        Vec3 to = t.position().subtract(darius.position());
        // Only the horizontal part is normalised; height difference does not change the launch.
        double hl = Math.sqrt(to.x * to.x + to.z * to.z);
        // Guards the divide when the target is directly above or below, giving a straight-up
        // launch.
        double hx = hl > 1.0E-4 ? to.x / hl : 0.0;
        double hz = hl > 1.0E-4 ? to.z / hl : 0.0;
        darius.setDeltaMovement(hx * LAUNCH_HORIZ, LAUNCH_VY, hz * LAUNCH_HORIZ);
        // Both flags make the server push the new velocity to clients right away.
        darius.hasImpulse = true;
        darius.hurtMarked = true;
        darius.fallDistance = 0.0f;
        launchCooldown = LAUNCH_COOLDOWN;
        darius.level().playSound(null, darius.getX(), darius.getY(), darius.getZ(),
                SoundEvents.PHANTOM_FLAP, SoundSource.HOSTILE, 1.3f, 0.6f);
    }

    /** Airborne dive onto the target: steer horizontally (weak air control) and smash once
     *  falling and close to them. */
    private void diveAndSmash(LivingEntity t) {
        Vec3 to = t.position().subtract(darius.position());
        double hl = Math.sqrt(to.x * to.x + to.z * to.z);
        // No steering within half a block, which also avoids dividing by a near-zero length.
        if (hl > 0.5) {
            Vec3 m = darius.getDeltaMovement();
            // Adds 0.08 each tick on top of current momentum, so air control builds up gradually.
            darius.setDeltaMovement(m.x + (to.x / hl) * 0.08, m.y,
                    m.z + (to.z / hl) * 0.08);
        }
        boolean descending = darius.getDeltaMovement().y < 0.0;
        if (smashedThisFall) darius.fallDistance = 0.0f;
        // fallDistance over 0.6 keeps a brief hop or the top of the arc from triggering a smash.
        if (descending && darius.distanceToSqr(t) <= SMASH_RANGE_SQR && darius.fallDistance > 0.6f) {
            smash(t);
        }
    }

    private void smash(LivingEntity t) {
        float fall = Math.min(darius.fallDistance, FALL_CAP);
        float dmg = SMASH_BASE + fall * SMASH_PER_BLOCK;
        t.hurt(darius.damageSources().mobAttack(darius), dmg);
        t.igniteForSeconds(FIRE_ASPECT_SECONDS);
        darius.swing(InteractionHand.MAIN_HAND);
        darius.level().playSound(null, darius.getX(), darius.getY(), darius.getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.HOSTILE, 0.9f, 1.3f);
        // Reset after the hit and held at zero until he lands, so the same fall cannot smash again,
        // and his own landing takes no fall damage.
        darius.fallDistance = 0.0f;
        smashedThisFall = true;
    }

    /** No targets: walk home and despawn (refund the item) — unless he's set to remain. */
    private void walkHomeOrDespawn(ServerLevel sl) {
        darius.setTarget(null);
        if (Config.generalDariusRemains()) { darius.getNavigation().stop(); return; }
        // With no home brain he stands idle and stays.
        if (darius.getHomeBrain() == null) return;
        BlockPos home = darius.getHomeBrainPos();
        // Has a brain but no position: despawns at once instead of walking.
        if (home == null) { darius.refundAndDespawn(); return; }
        if (darius.blockPosition().closerThan(home, 4.0)) {
            darius.refundAndDespawn();
        } else {
            NavThrottle.goTo(darius, home.getX() + 0.5, home.getY(), home.getZ() + 0.5, 1.15);
        }
    }

    private void announceHunt(ServerLevel sl, LivingEntity t) {
        // Players are named by profile name, ignoring any custom display name.
        Component name = (t instanceof Player p)
                ? Component.literal(p.getGameProfile().getName()) : t.getDisplayName();
        sl.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal("General Darius hunts ").append(name).append(Component.literal("!")),
                false);
    }

    /** Hostiles only — never himself, an infected or an emerald. Players count unless in
     *  creative/spectator; other entities count only if they are {@link Enemy}. */
    private boolean isEnemy(LivingEntity e) {
        if (e == darius || !e.isAlive()) return false;
        if (Factions.isInfected(e) || Factions.isEmerald(e)) return false;
        if (e instanceof Player p) return !p.isCreative() && !p.isSpectator();
        return e instanceof Enemy;
    }

    /** Keep the alien smasher in his main hand, never dropped. */
    private void ensureWeapon() {
        ItemStack want = GuardWeapons.alienSmasher();
        // Compares item type only, so a damaged or enchanted smasher is kept as is.
        if (darius.getMainHandItem().getItem() != want.getItem()) {
            darius.setItemSlot(EquipmentSlot.MAINHAND, want.copy());
            darius.setDropChance(EquipmentSlot.MAINHAND, 0.0f);
        }
    }
}
