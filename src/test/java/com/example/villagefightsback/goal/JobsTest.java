/*
 * Drives the mod's villager, golem, node and Darius behaviour through whole server ticks, then
 * checks blocks, entities, health and saved node data. All tests share one server, its overworld
 * and the brain-node data, so whatever a test leaves stays for later tests; floor keeps scenes
 * apart by moving each new platform 1000 blocks further along x.
 */
package com.example.villagefightsback.goal;

import static com.example.villagefightsback.ModBlocks.BLUE_TNT;
import static com.example.villagefightsback.ModEntities.*;
import static net.minecraft.world.entity.npc.VillagerProfession.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.villagefightsback.*;
import com.example.villagefightsback.wall.WallBuild;
import java.io.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

/** A test a job, through the mod as the stand-in server loads it once, each on a floor of its own. */
class JobsTest {

    /**
     * Static, so the mod loads once per test run and every test reuses it.
     */
    static final MinecraftServer SERVER = new MinecraftServer(VillageFightsBack.class);
    static final ServerLevel LEVEL = SERVER.overworld();
    static final BrainNodeData NODES = BrainNodeData.get(SERVER);
    static int lastX;

    /** The middle, at feet level, of a new stone floor 1000 blocks from the last. */
    static BlockPos floor(int r) {
        lastX += 1000;
        // Lays (2r+1)² stones at y 63, row by row: for r 1, i 0 to 8 gives x offsets
        // -1,-1,-1,0,0,0,1,1,1 and z offsets -1,0,1 repeating.
        for (int i = 0; i < (2 * r + 1) * (2 * r + 1); i++) {
            put(Blocks.STONE, new BlockPos(lastX + i / (2 * r + 1) - r, 63, i % (2 * r + 1) - r));
        }
        return new BlockPos(lastX, 64, 0);
    }

    static void put(Block block, BlockPos pos) {
        LEVEL.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    static <T extends Entity> T add(T e, BlockPos at) {
        // The +0.5 centres the entity in its block, so blockPosition equals at.
        e.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0, 0);
        LEVEL.addFreshEntity(e);
        return e;
    }

    static Villager villager(VillagerProfession profession, BlockPos at) {
        Villager v = EntityType.VILLAGER.create(LEVEL);
        v.setVillagerData(new VillagerData(profession));
        return add(v, at);
    }

    static Zombie zombie(BlockPos at, double health) {
        Zombie z = add(EntityType.ZOMBIE.create(LEVEL), at);
        // Max health is raised first because setHealth clamps to the current maximum, which would
        // otherwise cut 500 down.
        z.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        z.setHealth((float) health);
        return z;
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tickServer();
        }
    }

    static long count(Class<?> type) {
        return LEVEL.getAllEntities().stream().filter(type::isInstance).count();
    }

    @Test
    void serverRegistersTheModsContent() {
        // Reads each potion's first effect as effect, duration, amplifier; for example,
        // EMERALD_VIRUS_STRONG must be the virus for 600 ticks at amplifier 1.
        assertEquals(List.of(ModEffects.IMMUNITY, 3600, 0, ModEffects.EMERALD_VIRUS, 1200, 0, ModEffects.EMERALD_VIRUS, 600, 1,
                ModEffects.KARATS_WILL, 200, 0, ModEffects.KARATS_WILL, 400, 0), Stream.of(ModPotions.IMMUNITY, ModPotions.EMERALD_VIRUS,
                ModPotions.EMERALD_VIRUS_STRONG, ModPotions.KARATS_WILL, ModPotions.KARATS_WILL_LONG).map(p -> p.get().getEffects().get(0))
                .flatMap(e -> Stream.of(e.getEffect(), e.getDuration(), e.getAmplifier())).toList());
        List.of(EMERALD_IRON_GOLEM, EMERALD_DEFENDER_GOLEM, EMERALD_GIGACHAD_GOLEM).forEach(type -> type.get().create(LEVEL));
    }

    @Test
    void villagerSettlesOneNodeUnlessAnotherIsNear() {
        BlockPos at = floor(5);
        BlockPos near = floor(5);
        // Direction.fromYRot turns yRot 90 into WEST, the facing expected on the node block at
        // this spot.
        villager(NONE, at).setYRot(90);
        // An existing node 99 blocks east of near should keep the second villager from placing
        // one, so near stays air.
        put(BLUE_TNT.get(), near.offset(99, 0, 0));
        villager(NONE, near);
        tick(200);
        GlobalPos node = GlobalPos.of(Level.OVERWORLD, at);
        assertEquals(Direction.WEST, LEVEL.getBlockState(at).getValue(HorizontalDirectionalBlock.FACING));
        assertTrue(NODES.wallPlans().stream().anyMatch(plan -> plan.brainNode().equals(node)) && LEVEL.getBlockState(near).isAir());
        // Saving into an empty tag and loading it back must give the same node set.
        assertEquals(NODES.blocks(), BrainNodeData.load(NODES.save(new CompoundTag(), null), null).blocks());
        // Breaking the node block must drop the node from the data within 200 ticks.
        LEVEL.destroyBlock(at, false);
        tick(200);
        assertFalse(NODES.blocks().contains(node));
    }

    @Test
    void scoutStrollsAwayFromTheNode() {
        BlockPos node = floor(30);
        put(BLUE_TNT.get(), node);
        Villager scout = villager(CARTOGRAPHER, node.offset(10, 0, 0));
        for (int t = 0; t < 2000 && scout.getNavigation().isDone(); t++) {
            tick(1);
        }
        // A distSqr above 100 puts the target more than 10 blocks from the node, further out than
        // the scout started.
        assertTrue(scout.getNavigation().getTargetPos().distSqr(node) > 100);
    }

    @Test
    void villagerOutsideTheWallsWalksBackInside() {
        BlockPos node = floor(55);
        put(BLUE_TNT.get(), node);
        // To pass, a plan must cover the villager's final spot while it is still more than 20
        // blocks east, so the walls reach at least that far.
        Villager v = villager(NONE, node.offset(50, 0, 0));
        tick(300);
        assertNotNull(WallBuild.enclosingPlan(LEVEL, v.blockPosition()));
        assertTrue(v.getX() - node.getX() > 20, "stops at the wall");
    }

    @Test
    void upgradedGolemFiresRocketsThenCoolsDown() {
        BlockPos at = floor(20);
        IronGolem golem = EntityType.IRON_GOLEM.create(LEVEL);
        UpgradeState.setUpgraded(golem);
        add(golem, at);
        Zombie z = zombie(at.offset(15, 0, 0), 500);
        // The first rocket must appear between the 7th and 12th tick: none after 6 ticks, one
        // after 12.
        tick(6);
        assertEquals(0, count(RocketEntity.class));
        tick(6);
        assertEquals(1, count(RocketEntity.class));
        tick(50);
        assertTrue(z.getHealth() < 500 && count(RocketEntity.class) == 0);
        z.discard();
        zombie(at.offset(5, 0, 0), 500);
        int rises = 0;
        // Counts ticks with upward speed above 0.9, the golem's launches, near a fresh zombie 5
        // blocks away.
        for (int t = 0; t < 230; t++) {
            tick(1);
            rises += golem.getDeltaMovement().y > 0.9 ? 1 : 0;
        }
        // Three launches in 230 ticks fits one per 100 ticks; a 50-tick gap would give at least
        // four.
        assertEquals(3, rises, "an airborne combo every 100 ticks");
    }

    @Test
    void sageThrowsAtAStrongZombieThenWaits() {
        BlockPos at = floor(12);
        villager(CLERIC, at);
        // The 40-health zombie is the strong one; the 20-health one must never be hit.
        Zombie strong = zombie(at.offset(8, 0, 0), 40);
        Zombie weak = zombie(at.offset(0, 0, 8), 20);
        tick(40);
        // Health after the first throw; it must not drop any further in the next 1000 ticks.
        float hurt = strong.getHealth();
        tick(1000);
        assertEquals(List.of(true, hurt, 20F), List.of(hurt < 40, strong.getHealth(), weak.getHealth()));
    }

    @Test
    void golemsRallyToWhoeverHurtsAVillager() {
        BlockPos at = floor(155);
        Zombie attacker = zombie(at.offset(1, 0, 0), 20);
        IronGolem near = add(EntityType.IRON_GOLEM.create(LEVEL), at.offset(60, 0, 0));
        IronGolem far = add(EntityType.IRON_GOLEM.create(LEVEL), at.offset(150, 0, 0));
        attacker.doHurtTarget(villager(NONE, at));
        tick(1);
        // One tick on, the near golem is turned on the far one; a tick later it must be back on
        // the attacker.
        near.setTarget(far);
        tick(1);
        assertEquals(Arrays.asList(attacker, null), Arrays.asList(near.getTarget(), far.getTarget()));
    }

    @Test
    void dariusHuntsWithTheSmasherThenGoesHome() {
        BlockPos home = floor(20);
        put(BLUE_TNT.get(), home);
        PrintStream console = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said));
        GeneralDariusEntity darius = GENERAL_DARIUS.get().spawn(LEVEL, home.offset(2, 0, 0), MobSpawnType.SPAWN_EGG);
        Zombie z = zombie(home.offset(5, 0, 0), 200);
        tick(40);
        System.setOut(console);
        assertEquals(ModItems.ALIEN_SMASHER.get(), darius.getMainHandItem().getItem());
        assertEquals("General Darius hunts zombie!" + System.lineSeparator(), said.toString());
        assertEquals(140, z.getHealth(), "three hits of 20, 16 ticks apart");
        z.discard();
        // With its target gone, Darius must leave within 60 ticks and drop his spawn egg, which is
        // read as the last entity listed.
        tick(60);
        List<Entity> all = LEVEL.getAllEntities();
        assertTrue(darius.isRemoved());
        assertEquals(ModItems.GENERAL_DARIUS_SPAWN_EGG.get(), ((ItemEntity) all.get(all.size() - 1)).getItem().getItem());
        BlockPos box = floor(20);
        // Builds a 3×3×3 stone cube, with x from i%3, z from i/3%3 and y from i/9; i 4 and 13
        // leave the centre open at heights 0 and 1.
        for (int i = 0; i < 27; i++) {
            put(i == 4 || i == 13 ? Blocks.AIR : Blocks.STONE, box.offset(i % 3 - 1, i / 9, i / 3 % 3 - 1));
        }
        add(GENERAL_DARIUS.get().create(LEVEL), box);
        zombie(box.offset(10, 0, 0), 200);
        tick(100);
        // box.above(2) is the centre of the top layer, i 22, right over the hole.
        assertTrue(LEVEL.getBlockState(box.above(2)).isAir(), "digs the ceiling, not into it");
    }

    @Test
    void nodeSpawnsScaleWithTheStage() {
        BlockPos low = floor(8);
        BlockPos high = low.offset(6, 3, 0);
        put(BLUE_TNT.get(), high);
        put(BLUE_TNT.get(), low);
        // Stages 0, 2 and 4 give an iron golem, a defender and a gigachad, in that order.
        NodeSpawns.spawnGolem(LEVEL, high, 0);
        NodeSpawns.spawnGolem(LEVEL, low, 2);
        NodeSpawns.spawnGolem(LEVEL, low, 4);
        NodeSpawns.spawnWallDefenderAbove(LEVEL, high, 0);
        NodeSpawns.spawnWallDefenderAbove(LEVEL, high, 0);
        // Within 9 blocks means a distSqr below 81; high's is 45, so spawns around it count.
        List<Entity> spawned = LEVEL.getAllEntities().stream().filter(e -> e.blockPosition().closerThan(low, 9) && !Factions.isEmerald(e)).toList();
        assertEquals(List.of(IronGolem.class, DefenderGolemEntity.class, GigachadGolemEntity.class, WallDefenderEntity.class),
                spawned.stream().map(Object::getClass).toList());
        // high.below(3) is low.offset(6, 0, 0), on the ground beside low; the others stand one
        // block above their node.
        assertEquals(List.of(high.below(3), low.above(), low.above(), high.above()), spawned.stream().map(Entity::blockPosition).toList());
        assertTrue(UpgradeState.isUpgraded(spawned.get(2)));
        Zombie z = zombie(high.offset(8, -3, 0), 200);
        tick(8);
        assertTrue(z.getHealth() < 200);
    }
}
