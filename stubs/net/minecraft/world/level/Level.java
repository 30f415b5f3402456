// Stand-in for Level: blocks in a map (absent is air), entities in a list.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.tick.*;
public abstract class Level {
  public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether");
  /**
   * Always false, so this level always acts as a server level.
   */
  public final boolean isClientSide = false;
  private final MinecraftServer server;
  private final ResourceKey<Level> dimension;
  /**
   * Seeded with 0, so runs repeat the same rolls, unlike a real level.
   */
  private final RandomSource random = RandomSource.create(0);
  private final DamageSources damageSources = new DamageSources();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  private long gameTime;
  protected Level(MinecraftServer server, ResourceKey<Level> dimension) { this.server = server; this.dimension = dimension; }
  private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id)); }
  public MinecraftServer getServer() { return server; }
  public ResourceKey<Level> dimension() { return dimension; }
  public RandomSource getRandom() { return random; }
  public long getGameTime() { return gameTime; }
  public DamageSources damageSources() { return damageSources; }
  public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
  public List<Entity> getAllEntities() { return List.copyOf(entities); }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  /**
   * Ignores flags and always returns true, while the real setBlock returns false when nothing
   * changes.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    blocks.put(pos, state);
    old.onRemove(this, pos, state, false);
    state.onPlace(this, pos, old, false);
    return true;
  }
  /**
   * dropBlock is ignored, so nothing is ever dropped.
   */
  public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
  public int getHeight(Heightmap.Types type, int x, int z) {
    // Scans a fixed -64 to 319 range for any non-air block, whatever the heightmap type.
    for (int y = 319; y >= -64; y--) {
      if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
    }
    return -64;
  }
  public boolean canSeeSky(BlockPos pos) { return getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()) <= pos.getY(); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
  }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
  public boolean addFreshEntity(Entity entity) {
    entities.add(entity);
    NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    return true;
  }
  /** Hurts living entities within twice the radius, less with distance; the stand-in breaks no blocks. */
  public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    Vec3 center = new Vec3(x, y, z);
    DamageSource damage = new DamageSource(source instanceof Projectile p ? p.getOwner() : source);
    for (LivingEntity e : getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(radius * 2))) {
      double impact = 1 - e.position().distanceTo(center) / (radius * 2);
      if (impact > 0) e.hurt(damage, (float) ((impact * impact + impact) * 7 * radius + 1));
    }
  }
  /** Sounds and entity events are for clients, which the stand-in has none of. */
  public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
  public void playSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { }
  public void broadcastEntityEvent(Entity entity, byte event) { }
  public void tick() {
    gameTime++;
    for (Entity e : List.copyOf(entities)) {
      if (!e.isRemoved()) {
        e.tickCount++;
        e.tick();
      }
    }
    entities.removeIf(Entity::isRemoved);
    NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
  }
  public enum ExplosionInteraction { NONE, BLOCK }
}
