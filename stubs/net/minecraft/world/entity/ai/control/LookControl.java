// Stand-in for LookControl.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
public class LookControl {
  private final Mob mob;
  public LookControl(Mob mob) { this.mob = mob; }
  public void setLookAt(Entity entity, float maxYawChange, float maxPitchChange) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
  public void setLookAt(double x, double y, double z) {
    double dx = x - mob.getX(), dz = z - mob.getZ();
    mob.setYHeadRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
    mob.setXRot((float) -Math.toDegrees(Math.atan2(y - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz))));
  }
}
