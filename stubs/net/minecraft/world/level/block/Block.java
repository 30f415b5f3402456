// Stand-in for Block.
package net.minecraft.world.level.block;
import java.util.function.*;
import com.mojang.serialization.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour {
  public static final int UPDATE_ALL = 3;
  protected final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultBlockState;
  public Block(Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    createBlockStateDefinition(builder);
    stateDefinition = builder.create(values -> new BlockState(this, values));
    defaultBlockState = stateDefinition.any();
  }
  /**
   * Ignores the factory and returns an empty codec, unlike the real one, which builds blocks from
   * properties.
   */
  public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return new MapCodec<>(); }
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
  protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
  public final BlockState defaultBlockState() { return defaultBlockState; }
}
