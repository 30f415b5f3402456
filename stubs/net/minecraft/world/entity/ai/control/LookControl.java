// Stand-in for LookControl: heads do not turn here, as nothing reads them.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
public class LookControl {
  public void setLookAt(Entity entity, float maxYawChange, float maxPitchChange) { }
  public void setLookAt(double x, double y, double z) { }
}
