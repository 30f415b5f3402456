// Stand-in for Blocks.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public final class Blocks {
  public static final Block AIR = register("air", Properties.of().air());
  public static final Block STONE = register("stone", Properties.of().strength(1.5F));
  private Blocks() { }
  private static Block register(String id, Properties properties) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), new Block(properties)); }
}
