// Stand-in for Entity.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
  private final EntityType<?> type;
  private final Level level;
  private final CompoundTag persistentData = new CompoundTag();
  private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
  private float yRot, xRot;
  private boolean onGround, removed;
  public int tickCount;
  public float fallDistance;
  public boolean hasImpulse, hurtMarked;
  protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
  public EntityType<?> getType() { return type; }
  public Level level() { return level; }
  public RandomSource getRandom() { return level.getRandom(); }
  public CompoundTag getPersistentData() { return persistentData; }
  public Vec3 position() { return position; }
  public double getX() { return position.x; }
  public double getY() { return position.y; }
  public double getZ() { return position.z; }
  public double getY(double scale) { return position.y + getBbHeight() * scale; }
  public double getEyeY() { return getY(0.85); }
  public float getBbHeight() { return type.getHeight(); }
  public BlockPos blockPosition() { return BlockPos.containing(position); }
  public int getBlockX() { return blockPosition().getX(); }
  public int getBlockY() { return blockPosition().getY(); }
  public int getBlockZ() { return blockPosition().getZ(); }
  public Vec3 getDeltaMovement() { return deltaMovement; }
  public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
  public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
  public void setYRot(float yRot) { this.yRot = yRot; }
  public float getXRot() { return xRot; }
  public void setXRot(float xRot) { this.xRot = xRot; }
  public Direction getDirection() { return Direction.fromYRot(yRot); }
  public boolean onGround() { return onGround; }
  public boolean isAlive() { return !removed; }
  public boolean isRemoved() { return removed; }
  public void discard() { removed = true; }
  /**
   * Always false; the game reads the entity's silent data flag.
   */
  public boolean isSilent() { return false; }
  /** The stand-in has no fire. */
  public void igniteForSeconds(float seconds) { }
  public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
  public DamageSources damageSources() { return level.damageSources(); }
  public boolean hurt(DamageSource source, float amount) { return false; }
  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
  public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
  public AABB getBoundingBox() { double w = type.getWidth() / 2; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w); }
  /**
   * Gives the registry path, such as zombie, where the game gives the custom or translated type
   * name.
   */
  public Component getDisplayName() { return Component.literal(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath()); }
  public ItemEntity spawnAtLocation(ItemStack stack) { ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack); level.addFreshEntity(item); return item; }
  protected double getDefaultGravity() { return 0; }
  /**
   * Empty; the game's tick runs baseTick.
   */
  public void tick() { }
  /** Moves one axis at a time, y first; a block with collision stops that axis. */
  public void move(Vec3 d) {
    double dy = collide(1, d.y), dx, dz;
    setPos(getX(), getY() + dy, getZ());
    setPos(getX() + (dx = collide(0, d.x)), getY(), getZ());
    setPos(getX(), getY(), getZ() + (dz = collide(2, d.z)));
    onGround = d.y < 0 && dy != d.y;
    Vec3 m = deltaMovement;
    deltaMovement = new Vec3(dx != d.x ? 0 : m.x, dy != d.y ? 0 : m.y, dz != d.z ? 0 : m.z);
    fallDistance = onGround ? 0 : (float) Math.max(fallDistance, fallDistance - dy);
  }
  private double collide(int axis, double d) {
    AABB box = getBoundingBox(), swept = box.expandTowards(axis == 0 ? d : 0, axis == 1 ? d : 0, axis == 2 ? d : 0);
    double lo = axis == 0 ? box.minX() : axis == 1 ? box.minY() : box.minZ(), hi = axis == 0 ? box.maxX() : axis == 1 ? box.maxY() : box.maxZ(), sign = d;
    for (int x = (int) Math.floor(swept.minX()); x < swept.maxX(); x++) {
      for (int y = (int) Math.floor(swept.minY()); y < swept.maxY(); y++) {
        for (int z = (int) Math.floor(swept.minZ()); z < swept.maxZ(); z++) {
          BlockPos p = new BlockPos(x, y, z);
          int c = axis == 0 ? x : axis == 1 ? y : z;
          if (level.getBlockState(p).blocksMotion() && !box.intersects(new AABB(p))) d = sign > 0 ? Math.min(d, c - hi) : Math.max(d, c + 1 - lo);
        }
      }
    }
    return d;
  }
}
