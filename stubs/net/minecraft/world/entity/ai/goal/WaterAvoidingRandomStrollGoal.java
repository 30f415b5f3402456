// Stand-in for WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.util.*;
import net.minecraft.world.phys.*;
public class WaterAvoidingRandomStrollGoal extends Goal {
  protected final PathfinderMob mob;
  private final double speedModifier;
  private Vec3 wanted;
  public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; }
  /**
   * Only the 1-in-120 roll and a found spot are checked; the real goal also refuses when ridden or
   * long idle.
   */
  public boolean canUse() { return mob.getRandom().nextInt(120) == 0 && (wanted = getPosition()) != null; }
  public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
  public void start() { mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier); }
  public void stop() { mob.getNavigation().stop(); }
  protected Vec3 getPosition() { return LandRandomPos.getPos(mob, 10, 7); }
}
