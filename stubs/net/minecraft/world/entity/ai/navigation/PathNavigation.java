// Stand-in for PathNavigation: on the ground, steers straight at the destination.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;
public class PathNavigation {
  private final Mob mob;
  private Vec3 destination;
  private Entity followed;
  private double speedModifier;
  public PathNavigation(Mob mob) { this.mob = mob; }
  /**
   * Always reports success, while the real one returns false when no path is found.
   */
  public boolean moveTo(double x, double y, double z, double speedModifier) { destination = new Vec3(x, y, z); followed = null; this.speedModifier = speedModifier; return true; }
  public boolean moveTo(Entity entity, double speedModifier) { moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier); followed = entity; return true; }
  public void stop() { destination = null; }
  public boolean isDone() { return destination == null; }
  public BlockPos getTargetPos() { return BlockPos.containing(destination); }
  public void tick() {
    if (destination == null || !mob.onGround()) return;
    Vec3 to = (followed != null ? followed.position() : destination).subtract(mob.position());
    double distance = Math.sqrt(to.x * to.x + to.z * to.z), speed = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
    if (distance < 0.5) stop();
    else mob.setDeltaMovement(to.x / distance * Math.min(distance, speed), mob.getDeltaMovement().y, to.z / distance * Math.min(distance, speed));
  }
}
