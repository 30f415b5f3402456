// Stand-in for ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class ThrowableItemProjectile extends Projectile {
  public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
  public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
    this(type, level);
    setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
    setOwner(shooter);
  }
  protected abstract Item getDefaultItem();
  protected double getDefaultGravity() { return 0.03; }
}
