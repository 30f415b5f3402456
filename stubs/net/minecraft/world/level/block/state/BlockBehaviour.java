// Stand-in for BlockBehaviour.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
public abstract class BlockBehaviour {
  final Properties properties;
  protected BlockBehaviour(Properties properties) { this.properties = properties; }
  protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
  protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }
  public static class Properties {
    float destroyTime;
    boolean air;
    public static Properties of() { return new Properties(); }
    /**
     * Sets only destroy time, while the real one sets explosion resistance too.
     */
    public Properties strength(float strength) { destroyTime = strength; return this; }
    public Properties air() { air = true; return this; }
  }
}
