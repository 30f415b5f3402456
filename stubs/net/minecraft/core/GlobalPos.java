// Stand-in for GlobalPos.
package net.minecraft.core;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
  public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
}
