/*
 * A boss mob whose only goal is GeneralDariusGoal, which uses the public helpers here. On spawn he
 * binds to the nearest brain node in his dimension, and getHomeBrainPos reports it only while that
 * node is still stored. pickBiggestThreat chooses whom to fight, tryFireBeamAt deals
 * cooldown-limited ranged damage, and refundAndDespawn removes him while dropping his spawn egg.
 */
package com.example.villagefightsback;

import com.example.villagefightsback.goal.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** The village's boss, summoned by his spawn egg; his fighting is {@link GeneralDariusGoal}. */
public class GeneralDariusEntity extends PathfinderMob {

    private static final double THREAT_RANGE = 48.0;
    private static final int BEAM_INTERVAL = 40;
    private static final float BEAM_DAMAGE = 12.0F;

    private GlobalPos homeBrain;
    /**
     * Starts one interval in the past so a beam can fire at tick 0: 0 - (-40) = 40, which is not
     * below BEAM_INTERVAL.
     */
    private int lastBeamTick = -BEAM_INTERVAL;

    public GeneralDariusEntity(EntityType<? extends GeneralDariusEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 400.0).add(Attributes.ATTACK_DAMAGE, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    @Override protected void registerGoals() { goalSelector.addGoal(1, new GeneralDariusGoal(this)); }

    /** Home is the nearest brain node in his dimension, if any. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor accessor, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData groupData) {
        ServerLevel level = accessor.getLevel();
        // Compares squared distances to his spawn block; nodes of other dimensions are skipped,
        // and with none left homeBrain stays null.
        homeBrain = BrainNodeData.get(level.getServer()).blocks().stream().filter(n -> n.dimension().equals(level.dimension()))
                .min(Comparator.comparingDouble(n -> n.pos().distSqr(blockPosition()))).orElse(null);
        return super.finalizeSpawn(accessor, difficulty, spawnType, groupData);
    }

    public GlobalPos getHomeBrain() { return homeBrain; }

    /** His home node's position while that node still stands in his dimension, else null. */
    public BlockPos getHomeBrainPos() {
        // Null also on the client, after he changes dimension, or once the node was removed from
        // BrainNodeData.
        if (homeBrain == null || !(level() instanceof ServerLevel sl) || !homeBrain.dimension().equals(sl.dimension())
                || !BrainNodeData.get(sl.getServer()).blocks().contains(homeBrain)) {
            return null;
        }
        return homeBrain.pos();
    }

    /** The enemy in range with the highest max health, nearest on ties, or null. */
    public LivingEntity pickBiggestThreat() {
        return level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(THREAT_RANGE), this::isEnemy).stream()
                .max(Comparator.comparingDouble(LivingEntity::getMaxHealth).thenComparingDouble(e -> -distanceToSqr(e))).orElse(null);
    }

    /** His goal's rule. */
    private boolean isEnemy(LivingEntity e) {
        if (e == this || !e.isAlive() || Factions.isInfected(e) || Factions.isEmerald(e)) return false;
        // Players count only outside creative and spectator mode, other mobs only as Enemy;
        // infected and emerald entities never count.
        return e instanceof Player p ? !p.isCreative() && !p.isSpectator() : e instanceof Enemy;
    }

    /** Direct damage to a target in sight, at most every BEAM_INTERVAL ticks. */
    public boolean tryFireBeamAt(LivingEntity target) {
        // tickCount is his own age, so a beam at tick 100 blocks the next one until tick 140.
        if (tickCount - lastBeamTick < BEAM_INTERVAL || !getSensing().hasLineOfSight(target)) {
            return false;
        }
        lastBeamTick = tickCount;
        target.hurt(damageSources().mobAttack(this), BEAM_DAMAGE);
        level().playSound(null, getX(), getY(), getZ(), SoundEvents.GUARDIAN_ATTACK, SoundSource.HOSTILE, 1.5F, 1.2F);
        return true;
    }

    public void refundAndDespawn() {
        spawnAtLocation(new ItemStack(ModItems.GENERAL_DARIUS_SPAWN_EGG.get()));
        discard();
    }
}
