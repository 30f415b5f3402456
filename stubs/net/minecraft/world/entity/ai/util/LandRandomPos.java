// Stand-in for LandRandomPos.
package net.minecraft.world.entity.ai.util;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public final class LandRandomPos {
  private LandRandomPos() { }
  public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
    return getPosTowards(mob, horizontal, vertical, mob.position().add(mob.getRandom().nextGaussian(), 0, mob.getRandom().nextGaussian()));
  }
  /** A spot 1 to horizontal blocks away, less than a quarter turn off the way to toward. */
  public static Vec3 getPosTowards(PathfinderMob mob, int horizontal, int vertical, Vec3 toward) {
    Level level = mob.level();
    double way = Math.atan2(toward.z - mob.getZ(), toward.x - mob.getX());
    for (int attempt = 0; attempt < 10; attempt++) {
      double angle = way + (mob.getRandom().nextDouble() - 0.5) * Math.PI, d = 1 + mob.getRandom().nextDouble() * (horizontal - 1);
      BlockPos feet = BlockPos.containing(mob.getX() + Math.cos(angle) * d, mob.getY() + vertical, mob.getZ() + Math.sin(angle) * d);
      // Takes the first air block above a block that blocks motion; the real one also rejects
      // water and costly path spots.
      for (int i = 0; i <= 2 * vertical; i++, feet = feet.below()) {
        if (level.getBlockState(feet.below()).blocksMotion() && level.getBlockState(feet).isAir()) return new Vec3(feet.getX() + 0.5, feet.getY(), feet.getZ() + 0.5);
      }
    }
    return null;
  }
}
