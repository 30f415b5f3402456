// Stand-in for WindCharge.
package net.minecraft.world.entity.projectile.windcharge;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class WindCharge extends Projectile {
  public WindCharge(EntityType<? extends WindCharge> type, Level level) { super(type, level); }
  public WindCharge(Level level, double x, double y, double z, Vec3 movement) { this(EntityType.WIND_CHARGE, level); setPos(x, y, z); setDeltaMovement(movement); }
  /**
   * Only vanishes, while the real charge bursts with a knockback explosion.
   */
  protected void onHit(HitResult result) { discard(); }
}
