// Stand-in for BlockState.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
  private BlockBehaviour.Properties properties() { return ((BlockBehaviour) getBlock).properties; }
  public boolean is(Block block) { return getBlock == block; }
  public boolean isAir() { return properties().air; }
  /**
   * Only air counts as replaceable, and any other block blocks motion; in the game, grass and
   * fluids are replaceable and flowers do not block motion.
   */
  public boolean canBeReplaced() { return isAir(); }
  public boolean blocksMotion() { return !canBeReplaced(); }
  public FluidState getFluidState() { return new FluidState(true); }
  public VoxelShape getCollisionShape(Level level, BlockPos pos) { return new VoxelShape(canBeReplaced()); }
  public float getDestroySpeed(Level level, BlockPos pos) { return properties().destroyTime; }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
    changed.put(property, value);
    return new BlockState(getBlock, changed);
  }
  public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { getBlock.onPlace(this, level, pos, oldState, movedByPiston); }
  public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { getBlock.onRemove(this, level, pos, newState, movedByPiston); }
}
