// Stand-in for Projectile: hits the first living entity or solid block on its way.
package net.minecraft.world.entity.projectile;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
  private Entity owner;
  protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
  public Entity getOwner() { return owner; }
  public void setOwner(Entity owner) { this.owner = owner; }
  /** The stand-in aims true, whatever the inaccuracy. */
  public void shoot(double x, double y, double z, float velocity, float inaccuracy) { setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity)); }
  public void tick() {
    super.tick();
    Vec3 from = position(), motion = getDeltaMovement();
    int steps = (int) (motion.length() * 8) + 1;
    for (int i = 1; i <= steps; i++) {
      Vec3 p = from.add(motion.scale((double) i / steps));
      // The owner is never hit here; the real check allows it once the projectile has left its
      // owner.
      if (level().getBlockState(BlockPos.containing(p)).blocksMotion()
          || !level().getEntitiesOfClass(LivingEntity.class, new AABB(p, p).inflate(0.3), e -> e != owner).isEmpty()) {
        setPos(p.x, p.y, p.z);
        onHit(new HitResult(p));
        return;
      }
    }
    setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
    setDeltaMovement(motion.scale(0.99).add(0, -getDefaultGravity(), 0));
  }
  protected void onHit(HitResult result) { }
}
