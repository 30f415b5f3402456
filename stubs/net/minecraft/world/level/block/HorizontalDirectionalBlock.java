// Stand-in for HorizontalDirectionalBlock.
package net.minecraft.world.level.block;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.properties.*;
public abstract class HorizontalDirectionalBlock extends Block {
  public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
  protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
  protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}
