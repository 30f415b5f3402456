package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.BrainNodeData;
import com.example.villagefightsback.Config;
import com.example.villagefightsback.DefenderGolemEntity;
import com.example.villagefightsback.EmeraldGigachadGolemEntity;
import com.example.villagefightsback.EmeraldMarker;
import com.example.villagefightsback.GeneralDariusEntity;
import com.example.villagefightsback.GigachadGolemEntity;
import com.example.villagefightsback.ModBlocks;
import com.example.villagefightsback.ModEffects;
import com.example.villagefightsback.ModEntities;
import com.example.villagefightsback.ModItems;
import com.example.villagefightsback.NodeSpawns;
import com.example.villagefightsback.RocketEntity;
import com.example.villagefightsback.UpgradeState;
import com.example.villagefightsback.VillageFightsBack;
import com.example.villagefightsback.VolatileLimboPotionEntity;
import com.example.villagefightsback.WallDefenderEntity;
import com.example.villagefightsback.wall.WallBuild;
import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

/** A test a job, through the mod as the stand-in server loads it (once, as the game does); each on its own floor. */
class JobsTest {

    static final MinecraftServer SERVER = new MinecraftServer(VillageFightsBack.class);
    static final ServerLevel LEVEL = SERVER.overworld();
    static final BrainNodeData NODES = BrainNodeData.get(SERVER);
    private static int lastX;

    /** The middle, at feet level, of a new stone floor 1000 blocks from the last. */
    static BlockPos floor(int radius) {
        lastX += 1000;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                put(Blocks.STONE, new BlockPos(lastX + x, 63, z));
            }
        }
        return new BlockPos(lastX, 64, 0);
    }

    static void put(Block block, BlockPos pos) {
        LEVEL.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    static <T extends Entity> T add(T entity, BlockPos at) {
        entity.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0F, 0F);
        LEVEL.addFreshEntity(entity);
        return entity;
    }

    static Villager villager(VillagerProfession profession, BlockPos at) {
        Villager v = EntityType.VILLAGER.create(LEVEL);
        v.setVillagerData(new VillagerData(profession));
        return add(v, at);
    }

    static Zombie zombie(BlockPos at, double health) {
        Zombie z = EntityType.ZOMBIE.spawn(LEVEL, at, MobSpawnType.EVENT);
        z.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        z.setHealth((float) health);
        return z;
    }

    static Player player(BlockPos at, boolean creative) {
        return add(new Player(LEVEL, new GameProfile(UUID.randomUUID(), "Steve")) {
            public boolean isCreative() { return creative; }
            public boolean isSpectator() { return false; }
        }, at);
    }

    static <T extends LivingEntity> T infected(T e) {
        e.addEffect(new MobEffectInstance(ModEffects.EMERALD_VIRUS, 100000));
        return e;
    }

    /** An upgraded golem, flagged before it joins as NodeSpawns does. */
    static IronGolem upgraded(EntityType<? extends IronGolem> type, BlockPos at) {
        IronGolem golem = type.create(LEVEL);
        UpgradeState.setUpgraded(golem);
        return add(golem, at);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tickServer();
        }
    }

    static <T extends Entity> List<T> all(Class<T> type) {
        return LEVEL.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static final Set<Entity> SEEN = new HashSet<>();

    /** Ticks, listing the rockets fired meanwhile. */
    static List<RocketEntity> rockets(int ticks) {
        List<RocketEntity> fired = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            tick(1);
            all(RocketEntity.class).stream().filter(SEEN::add).forEach(fired::add);
        }
        return fired;
    }

    static void forgetNodes() {
        List.copyOf(NODES.blocks()).forEach(NODES::remove);
    }

    @Test
    void serverRegistersPotionsBlocksItemsAndEntities() {
        Object[][] potions = {{"immunity", ModEffects.IMMUNITY, 3600, 0}, {"emerald_virus", ModEffects.EMERALD_VIRUS, 1200, 0},
            {"strong_emerald_virus", ModEffects.EMERALD_VIRUS, 600, 1}, {"karats_will", ModEffects.KARATS_WILL, 200, 0},
            {"long_karats_will", ModEffects.KARATS_WILL, 400, 0}};
        for (Object[] p : potions) {
            MobEffectInstance e = BuiltInRegistries.POTION.get(id((String) p[0])).getEffects().get(0);
            assertEquals(List.of(((DeferredHolder<?, ?>) p[1]).get(), p[2], p[3]), List.of(e.getEffect().value(), e.getDuration(), e.getAmplifier()));
        }
        assertNotNull(ModBlocks.BLUE_TNT.get().defaultBlockState().getValue(HorizontalDirectionalBlock.FACING));
        List.of(ModBlocks.CHEAP_SCAFFOLD, ModBlocks.PHASE_DOOR, ModItems.ALIEN_SMASHER, ModItems.GENERAL_DARIUS_SPAWN_EGG,
                ModEntities.ROCKET, ModEntities.VOLATILE_LIMBO_POTION).forEach(DeferredHolder::get);
        for (DeferredHolder<EntityType<?>, ?> living : List.of(ModEntities.GENERAL_DARIUS, ModEntities.DEFENDER_GOLEM,
                ModEntities.GIGACHAD_GOLEM, ModEntities.EMERALD_IRON_GOLEM, ModEntities.EMERALD_DEFENDER_GOLEM,
                ModEntities.EMERALD_GIGACHAD_GOLEM, ModEntities.WALL_DEFENDER)) {
            assertTrue(DefaultAttributes.hasSupplier(living.get()), living.getId().toString());
        }
    }

    @Test
    void villagerSettlesOneNodeFarFromOthersOnFlatGround() {
        BlockPos at = floor(5);
        villager(VillagerProfession.NONE, at).setYRot(90F);
        BlockPos[] refused = {floor(5), floor(5), floor(5), floor(5), floor(5)};
        put(ModBlocks.BLUE_TNT.get(), refused[0].offset(99, 0, 0));
        for (int y = 0; y < 3; y++) {
            put(Blocks.STONE, refused[1].offset(3, y, 3));
        }
        SERVER.getLevel(Level.NETHER).setBlock(refused[4], ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
        villager(VillagerProfession.NONE, refused[0]);
        villager(VillagerProfession.NONE, refused[1]);
        villager(VillagerProfession.NONE, refused[2]).setAge(-1);
        villager(VillagerProfession.MASON, refused[3]);
        villager(VillagerProfession.NONE, refused[4]);
        tick(199);
        assertFalse(NODES.blocks().contains(GlobalPos.of(Level.OVERWORLD, at)));
        tick(1);
        GlobalPos node = GlobalPos.of(Level.OVERWORLD, at);
        assertEquals(Direction.WEST, LEVEL.getBlockState(at).getValue(HorizontalDirectionalBlock.FACING));
        assertTrue(NODES.wallPlans().stream().anyMatch(plan -> plan.brainNode().equals(node)));
        for (int i = 0; i < 4; i++) {
            assertFalse(NODES.blocks().contains(GlobalPos.of(Level.OVERWORLD, refused[i])), "case " + i);
        }
        assertTrue(NODES.blocks().contains(GlobalPos.of(Level.OVERWORLD, refused[4])));
        assertEquals(NODES.blocks(), BrainNodeData.load(NODES.save(new CompoundTag(), null), null).blocks());
        LEVEL.destroyBlock(at, false);
        assertFalse(NODES.blocks().contains(node));
        tick(200);
        assertFalse(NODES.blocks().contains(node));
    }

    @Test
    void scoutStrollsAwayFromTheNodeAndAtRandomWithoutOne() {
        BlockPos node = floor(30);
        put(ModBlocks.BLUE_TNT.get(), node);
        Villager scout = villager(VillagerProfession.CARTOGRAPHER, node.offset(10, 0, 0));
        for (int strolls = 0, t = 0; strolls < 3 && t < 2000; t++) {
            double stood = Math.abs(scout.getX() - node.getX() - 0.5) + Math.abs(scout.getZ() - node.getZ() - 0.5);
            boolean idle = scout.getNavigation().isDone();
            tick(1);
            if (idle && !scout.getNavigation().isDone()) {
                strolls++;
                assertTrue(scout.getNavigation().getTargetPos().distSqr(node) > stood * stood / 2);
            }
        }
        forgetNodes();
        BlockPos lone = floor(30);
        SERVER.getLevel(Level.NETHER).setBlock(lone, ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
        ScoutRoamGoal roam = new ScoutRoamGoal(villager(VillagerProfession.CARTOGRAPHER, lone.offset(10, 0, 0)), 0.6);
        int nearer = 0;
        for (int i = 0; i < 20; i++) {
            nearer += roam.getPosition().x < lone.getX() + 10 ? 1 : 0;
        }
        assertTrue(nearer > 3 && nearer < 17, "toward the nether node's spot: " + nearer);
    }

    @Test
    void villagerOutsideTheWallsWalksBackAndStopsInside() {
        BlockPos home = floor(95);
        put(ModBlocks.BLUE_TNT.get(), home);
        Villager v = villager(VillagerProfession.NONE, home.offset(50, 0, 0));
        Villager[] stay = {villager(VillagerProfession.NONE, home.offset(10, 0, 10)),
            villager(VillagerProfession.NONE, home.offset(-90, 0, 0)), villager(VillagerProfession.NONE, floor(5))};
        SERVER.getLevel(Level.NETHER).setBlock(stay[2].blockPosition().offset(50, 0, 0), ModBlocks.BLUE_TNT.get().defaultBlockState(), 3);
        tick(300);
        assertNotNull(WallBuild.enclosingPlan(LEVEL, v.blockPosition()));
        assertTrue(v.getX() - home.getX() > 20, "stops at the wall");
        assertEquals(List.of(home.offset(10, 0, 10), home.offset(-90, 0, 0), new BlockPos(lastX, 64, 0)),
                List.of(stay[0].blockPosition(), stay[1].blockPosition(), stay[2].blockPosition()));
    }

    @Test
    void upgradedGolemFiresRocketsWithCooldownsAndTargetRules() {
        BlockPos at = floor(20);
        IronGolem golem = upgraded(EntityType.IRON_GOLEM, at);
        Zombie far = zombie(at.offset(15, 0, 0), 500);
        assertTrue(rockets(6).isEmpty(), "winds up first");
        assertEquals(1, rockets(60).size());
        assertTrue(far.getHealth() < 500 && LEVEL.getBlockState(far.blockPosition().below()).is(Blocks.STONE));
        far.discard();
        zombie(at.offset(5, 0, 0), 500);
        double top = 0;
        List<RocketEntity> combo = new ArrayList<>();
        for (int t = 0; t < 230; t++) {
            combo.addAll(rockets(1));
            top = Math.max(top, golem.getY() - at.getY());
        }
        assertTrue(top > 4);
        assertEquals(3, combo.size(), "a combo, then one every 100 ticks or so");
        BlockPos[] at2 = {floor(15), floor(15), floor(15), floor(15), floor(15), floor(15)};
        IronGolem[] golems = {infected(upgraded(EntityType.IRON_GOLEM, at2[0])), infected(upgraded(EntityType.IRON_GOLEM, at2[1])),
            upgraded(EntityType.IRON_GOLEM, at2[2]), upgraded(EntityType.IRON_GOLEM, at2[3]),
            infected(upgraded(ModEntities.EMERALD_GIGACHAD_GOLEM.get(), at2[4])), upgraded(EntityType.IRON_GOLEM, at2[5])};
        LivingEntity[] targets = {villager(VillagerProfession.NONE, at2[0].offset(12, 0, 0)), infected(zombie(at2[1].offset(12, 0, 0), 20)),
            infected(player(at2[2].offset(12, 0, 0), false)), player(at2[3].offset(12, 0, 0), false),
            villager(VillagerProfession.NONE, at2[4].offset(12, 0, 0)), zombie(at2[5].offset(12, 0, 0), 20)};
        villager(VillagerProfession.NONE, at2[5].offset(14, 0, 0));
        for (int i = 0; i < golems.length; i++) {
            golems[i].setTarget(targets[i]);
        }
        List<RocketEntity> fired = rockets(30);
        boolean[] fires = {true, false, true, false, false, false};
        for (int i = 0; i < golems.length; i++) {
            IronGolem g = golems[i];
            assertEquals(fires[i], fired.stream().anyMatch(r -> r.getOwner() == g), "case " + i);
        }
    }

    @Test
    void sageThrowsAtAStrongZombieThenWaits() {
        BlockPos at = floor(12);
        villager(VillagerProfession.CLERIC, at);
        Zombie z = zombie(at.offset(8, 0, 0), 40);
        BlockPos weak = floor(12);
        BlockPos mason = floor(12);
        villager(VillagerProfession.CLERIC, weak);
        villager(VillagerProfession.MASON, mason);
        LivingEntity[] spared = {zombie(weak.offset(8, 0, 0), 20), villager(VillagerProfession.NONE, weak.offset(0, 0, 8)),
            zombie(mason.offset(8, 0, 0), 40)};
        tick(40);
        float hurt = z.getHealth();
        assertTrue(hurt < 40);
        tick(1000);
        assertEquals(hurt, z.getHealth());
        for (LivingEntity e : spared) {
            assertEquals(e.getMaxHealth(), e.getHealth());
        }
    }

    @Test
    void golemsRallyToWhoeverHurtsAVillager() {
        BlockPos at = floor(155);
        Villager v = villager(VillagerProfession.NONE, at);
        Zombie attacker = zombie(at.offset(1, 0, 0), 20);
        IronGolem near = add(EntityType.IRON_GOLEM.create(LEVEL), at.offset(60, 0, 0));
        IronGolem far = add(EntityType.IRON_GOLEM.create(LEVEL), at.offset(150, 0, 0));
        IronGolem busy = add(EntityType.IRON_GOLEM.create(LEVEL), at.offset(40, 0, 0));
        Zombie other = zombie(at.offset(40, 0, 5), 20);
        busy.setTarget(other);
        attacker.doHurtTarget(v);
        busy.doHurtTarget(v);
        tick(1);
        assertEquals(List.of(attacker, other), List.of(near.getTarget(), busy.getTarget()));
        assertNull(far.getTarget());
        assertFalse(EmeraldMarker.isMarked(busy));
        near.setTarget(other);
        tick(1);
        assertEquals(attacker, near.getTarget());
    }

    @Test
    void dariusHuntsTheBiggestThreatThenGoesHome() {
        BlockPos home = floor(20);
        put(ModBlocks.BLUE_TNT.get(), home);
        PrintStream console = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said));
        GeneralDariusEntity darius = ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, home.offset(2, 0, 0), MobSpawnType.SPAWN_EGG);
        Zombie z = zombie(home.offset(5, 0, 0), 200);
        tick(40);
        System.setOut(console);
        assertEquals(ModItems.ALIEN_SMASHER.get(), darius.getMainHandItem().getItem());
        assertEquals("General Darius hunts zombie!" + System.lineSeparator(), said.toString());
        assertEquals(140, z.getHealth(), "three hits of 20, 16 ticks apart");
        z.discard();
        tick(60);
        assertTrue(darius.isRemoved());
        assertEquals(ModItems.GENERAL_DARIUS_SPAWN_EGG.get(), all(ItemEntity.class).get(all(ItemEntity.class).size() - 1).getItem().getItem());
    }

    @Test
    void dariusPicksStormAttackerAndBeamsButSparesFriendsAndCreativePlayers() {
        BlockPos at = floor(20);
        EntityType<Zombie> stormType = Registry.register(BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("witherstormmod", "wither_storm"), EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).build("wither_storm"));
        new EntityAttributeCreationEvent().put(stormType, Zombie.createAttributes().build());
        put(Blocks.STONE, at.offset(100, -1, 0));
        Zombie storm = stormType.spawn(LEVEL, at.offset(100, 0, 0), MobSpawnType.EVENT);
        GeneralDariusEntity[] darius = new GeneralDariusEntity[4];
        BlockPos[] spots = {at, floor(20), floor(20), floor(20)};
        for (int i = 0; i < 4; i++) {
            darius[i] = ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, spots[i], MobSpawnType.SPAWN_EGG);
        }
        zombie(at.offset(3, 0, 0), 20);
        Zombie attacker = zombie(spots[1].offset(3, 0, 3), 20);
        zombie(spots[1].offset(3, 0, 0), 300);
        attacker.doHurtTarget(darius[1]);
        darius[2].setHealth(150);
        Zombie beamed = zombie(spots[2].offset(20, 0, 0), 200);
        infected(zombie(spots[3].offset(3, 0, 0), 20));
        player(spots[3].offset(-3, 0, 0), true);
        add(ModEntities.EMERALD_IRON_GOLEM.get().create(LEVEL), spots[3].offset(0, 0, 4));
        tick(1);
        assertEquals(List.of(storm, attacker, beamed), List.of(darius[0].getTarget(), darius[1].getTarget(), darius[2].getTarget()));
        assertEquals(List.of(8F, 188F), List.of(storm.getHealth(), beamed.getHealth()));
        storm.discard();
        tick(20);
        assertNull(darius[3].getTarget());
    }

    @Test
    void dariusLeapsSmashesDigsAndBuildsScaffold() {
        BlockPos at = floor(20);
        GeneralDariusEntity leaper = ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, at, MobSpawnType.SPAWN_EGG);
        Zombie z = zombie(at.offset(10, 0, 0), 200);
        double top = 0;
        for (int t = 0; t < 60 && z.getHealth() == 200; t++) {
            tick(1);
            top = Math.max(top, leaper.getY() - at.getY());
        }
        assertTrue(top > 5 && z.isOnFire() && z.getHealth() < 190, "smashed for 10 + 3.5 a block fallen");
        BlockPos[] pits = {floor(3), floor(3), floor(3)};
        put(Blocks.BEDROCK, pits[1].below());
        put(ModBlocks.PHASE_DOOR.get(), pits[2].below());
        for (BlockPos pit : pits) {
            put(Blocks.STONE, pit.below(4));
            zombie(pit.below(3), 20);
            ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, pit, MobSpawnType.SPAWN_EGG);
        }
        BlockPos under = floor(5);
        put(Blocks.STONE, under.above(2));
        put(Blocks.STONE, under.offset(2, 3, 0));
        zombie(under.offset(2, 4, 0), 20);
        ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, under, MobSpawnType.SPAWN_EGG);
        tick(5);
        assertEquals(List.of(true, false, false, true, true), List.of(LEVEL.getBlockState(pits[0].below()).isAir(),
                LEVEL.getBlockState(pits[1].below()).isAir(), LEVEL.getBlockState(pits[2].below()).isAir(),
                LEVEL.getBlockState(under.above(2)).isAir(), LEVEL.getBlockState(under).is(ModBlocks.CHEAP_SCAFFOLD.get())));
        tick(200);
        assertFalse(LEVEL.getBlockState(under).is(ModBlocks.CHEAP_SCAFFOLD.get()));
    }

    @Test
    void dariusWithoutHomeOrTargetStaysAndGoesWhenHisNodeDoes() {
        forgetNodes();
        GeneralDariusEntity homeless = ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, floor(5), MobSpawnType.SPAWN_EGG);
        BlockPos node = floor(20);
        put(ModBlocks.BLUE_TNT.get(), node);
        GeneralDariusEntity darius = ModEntities.GENERAL_DARIUS.get().spawn(LEVEL, node.offset(15, 0, 0), MobSpawnType.SPAWN_EGG);
        Config.GENERAL_DARIUS_REMAINS.set(true);
        tick(20);
        Config.GENERAL_DARIUS_REMAINS.set(false);
        assertEquals(node.offset(15, 0, 0), darius.blockPosition());
        LEVEL.destroyBlock(node, false);
        tick(1);
        assertTrue(darius.isRemoved());
        assertFalse(homeless.isRemoved());
    }

    @Test
    void nodeSpawnsGolemsGuardsAndGunnersByStage() {
        BlockPos low = floor(8);
        BlockPos high = low.offset(6, 3, 0);
        put(ModBlocks.BLUE_TNT.get(), high);
        put(ModBlocks.BLUE_TNT.get(), low);
        Config.EMERALD_MOBS.set(false);
        NodeSpawns.spawnGolem(LEVEL, high, 0);
        NodeSpawns.spawnGolem(LEVEL, low, 2);
        NodeSpawns.spawnGolem(LEVEL, low, 4);
        List<IronGolem> golems = LEVEL.getEntitiesOfClass(IronGolem.class, new AABB(low).inflate(8));
        assertEquals(List.of(IronGolem.class, DefenderGolemEntity.class, GigachadGolemEntity.class), golems.stream().map(Object::getClass).toList());
        assertEquals(List.of(high.below(3), low.above(), low.above()), golems.stream().map(Entity::blockPosition).toList());
        assertTrue(golems.get(2).goalSelector.getAvailableGoals().stream().anyMatch(w -> w.getGoal() instanceof GolemRocketGoal));
        int[] emerald = new int[2];
        for (int i = 0; i < 100; i++) {
            Config.EMERALD_MOBS.set(i % 2 == 1);
            NodeSpawns.spawnGolem(LEVEL, high, 4);
            for (IronGolem g : LEVEL.getEntitiesOfClass(IronGolem.class, new AABB(high).inflate(5))) {
                emerald[i % 2] += g instanceof EmeraldGigachadGolemEntity && UpgradeState.isUpgraded(g) ? 1 : 0;
                g.discard();
            }
        }
        assertTrue(emerald[0] == 0 && emerald[1] > 1 && emerald[1] < 12, "about one in ten, none with emeraldMobs off");
        BlockPos crowded = floor(5);
        for (int i = 0; i < 20; i++) {
            add(EntityType.IRON_GOLEM.create(LEVEL), crowded.offset(i - 10, 0, 3));
        }
        put(Blocks.STONE, low.above());
        NodeSpawns.spawnGolem(LEVEL, crowded.above(3), 0);
        NodeSpawns.spawnGolem(LEVEL, low, 0);
        assertEquals(20, LEVEL.getEntitiesOfClass(IronGolem.class, new AABB(crowded).inflate(100)).size());

        BlockPos gate = floor(30);
        NodeSpawns.spawnGuard(LEVEL, gate.above(2), 3);
        assertEquals(0, LEVEL.getEntitiesOfClass(LivingEntity.class, new AABB(gate).inflate(3)).size());
        EntityType<Villager> guardType = Registry.register(BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("guardvillagers", "guard"), EntityType.Builder.of(Villager::new, MobCategory.MISC).build("guard"));
        new EntityAttributeCreationEvent().put(guardType, Villager.createAttributes().build());
        NodeSpawns.spawnGuard(LEVEL, gate.above(2), 3);
        LivingEntity guard = LEVEL.getEntitiesOfClass(LivingEntity.class, new AABB(gate).inflate(3)).get(0);
        assertEquals(ModItems.ALIEN_SMASHER.get(), guard.getMainHandItem().getItem());
        assertTrue(UpgradeState.isUpgraded(guard));

        put(ModBlocks.BLUE_TNT.get(), gate.offset(20, 0, 0));
        NodeSpawns.spawnWallDefenderAbove(LEVEL, gate.offset(20, 0, 0), 0);
        NodeSpawns.spawnWallDefenderAbove(LEVEL, gate.offset(20, 0, 0), 0);
        Zombie z = zombie(gate.offset(8, 0, 0), 200);
        tick(60);
        List<WallDefenderEntity> gunners = all(WallDefenderEntity.class);
        assertEquals(1, gunners.size());
        assertEquals(gate.offset(20, 1, 0), gunners.get(0).blockPosition());
        assertTrue(z.getHealth() < 200);
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(VillageFightsBack.MODID, path);
    }
}
