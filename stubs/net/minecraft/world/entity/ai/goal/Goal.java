// Stand-in for Goal.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public abstract class Goal {
  public abstract boolean canUse();
  public boolean canContinueToUse() { return canUse(); }
  public void start() { }
  public void stop() { }
  public void tick() { }
  public boolean requiresUpdateEveryTick() { return false; }
  /**
   * The flags are dropped here, while real goals keep them so rival goals are blocked.
   */
  public void setFlags(EnumSet<Flag> flags) { }
  public enum Flag { MOVE, LOOK, TARGET }
}
