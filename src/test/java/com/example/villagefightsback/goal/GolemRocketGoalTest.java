package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.ModBlocks;
import com.example.villagefightsback.ModEffects;
import com.example.villagefightsback.ModEntities;
import com.example.villagefightsback.RocketEntity;
import com.example.villagefightsback.UpgradeState;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.windcharge.WindCharge;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class GolemRocketGoalTest {

    /** An upgraded golem, as NodeSpawns flags it before it joins. */
    static IronGolem upgraded(Scene s, EntityType<? extends IronGolem> type) {
        IronGolem golem = type.create(Scene.LEVEL);
        UpgradeState.setUpgraded(golem);
        golem.moveTo(s.at.getX() + 0.5, s.at.getY(), s.at.getZ() + 0.5, 0F, 0F);
        Scene.LEVEL.addFreshEntity(golem);
        return golem;
    }

    static Zombie zombie(Scene s, int dx, double health) {
        Zombie z = s.spawn(EntityType.ZOMBIE, dx, 0);
        z.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        z.setHealth((float) health);
        return z;
    }

    static LivingEntity infected(LivingEntity e) {
        e.addEffect(new MobEffectInstance(ModEffects.EMERALD_VIRUS, 10000));
        return e;
    }

    private static final Set<Entity> SEEN = new HashSet<>();

    /** Ticks, counting the rockets each shooter fires. */
    static Map<Entity, Integer> rockets(int ticks) {
        Map<Entity, Integer> fired = new HashMap<>();
        for (int t = 0; t < ticks; t++) {
            Scene.tick(1);
            for (Entity e : Scene.LEVEL.getAllEntities()) {
                if (e instanceof RocketEntity r && SEEN.add(r)) {
                    fired.merge(r.getOwner(), 1, Integer::sum);
                }
            }
        }
        return fired;
    }

    @Test
    void upgradedGolemFiresOneRocketThenWaits() {
        Scene s = new Scene(20);
        IronGolem golem = upgraded(s, EntityType.IRON_GOLEM);
        Zombie z = zombie(s, 15, 200);
        Map<Entity, Integer> fired = rockets(6);
        assertEquals(null, fired.get(golem), "winds up first");
        fired = rockets(60);
        assertEquals(1, fired.get(golem));
        assertTrue(z.getHealth() < 200);
        assertTrue(Scene.LEVEL.getBlockState(z.blockPosition().below()).is(Blocks.STONE));
        assertTrue(s.spawn(EntityType.IRON_GOLEM, 0, 5).goalSelector.getAvailableGoals().stream()
                .noneMatch(w -> w.getGoal() instanceof GolemRocketGoal));
    }

    @Test
    void holdsFireNearAlliesBehindWallsOutOfRange() {
        Scene ally = new Scene(20);
        Scene wall = new Scene(20);
        Scene far = new Scene(40);
        IronGolem[] golems = {upgraded(ally, EntityType.IRON_GOLEM), upgraded(wall, EntityType.IRON_GOLEM),
            upgraded(far, EntityType.IRON_GOLEM)};
        zombie(ally, 12, 200);
        ally.villager(VillagerProfession.NONE, 14, 0);
        zombie(wall, 12, 200);
        for (int y = 0; y < 4; y++) {
            for (int z = -2; z <= 2; z++) {
                wall.put(Blocks.STONE, 6, y, z);
            }
        }
        zombie(far, 35, 200);
        Map<Entity, Integer> fired = rockets(80);
        for (IronGolem g : golems) {
            assertEquals(null, fired.get(g));
        }
    }

    @Test
    void closeTargetGetsTheAirborneCombo() {
        Scene s = new Scene(20);
        IronGolem golem = upgraded(s, EntityType.IRON_GOLEM);
        zombie(s, 5, 200);
        double top = 0;
        boolean windCharge = false;
        Map<Entity, Integer> fired = new HashMap<>();
        for (int t = 0; t < 95; t++) {
            rockets(1).forEach((k, v) -> fired.merge(k, v, Integer::sum));
            top = Math.max(top, golem.getY() - s.at.getY());
            windCharge |= Scene.LEVEL.getAllEntities().stream().anyMatch(e -> e instanceof WindCharge);
        }
        assertTrue(top > 4 && windCharge);
        assertEquals(1, fired.get(golem));
    }

    @Test
    void infectedEmeraldAndPlayerTargets() {
        Scene[] scenes = new Scene[7];
        IronGolem[] golems = new IronGolem[7];
        for (int i = 0; i < 7; i++) {
            scenes[i] = new Scene(15);
            golems[i] = upgraded(scenes[i], i == 3 ? ModEntities.EMERALD_GIGACHAD_GOLEM.get() : EntityType.IRON_GOLEM);
        }
        LivingEntity[] targets = {
            scenes[0].villager(VillagerProfession.NONE, 12, 0),
            infected(zombie(scenes[1], 12, 200)),
            scenes[2].villager(VillagerProfession.NONE, 12, 0),
            scenes[3].villager(VillagerProfession.NONE, 12, 0),
            infected(player(scenes[4])),
            player(scenes[5]),
            scenes[6].spawn(ModEntities.EMERALD_IRON_GOLEM.get(), 12, 0)};
        infected(golems[0]);
        infected(golems[1]);
        infected(golems[2]).addEffect(new MobEffectInstance(ModEffects.IMMUNITY, 10000));
        infected(golems[3]);
        for (int i = 0; i < 7; i++) {
            golems[i].setTarget(targets[i]);
        }
        Map<Entity, Integer> fired = rockets(30);
        boolean[] fires = {true, false, false, false, true, false, false};
        for (int i = 0; i < 7; i++) {
            assertEquals(fires[i], fired.containsKey(golems[i]), "case " + i);
        }
    }

    static ServerPlayer player(Scene s) {
        ServerPlayer p = new ServerPlayer(Scene.LEVEL, new GameProfile(UUID.randomUUID(), "Steve"));
        p.moveTo(s.at.getX() + 12.5, s.at.getY(), s.at.getZ() + 0.5, 0F, 0F);
        Scene.LEVEL.addFreshEntity(p);
        return p;
    }
}
