// Stand-in for FluidState.
package net.minecraft.world.level.material;
public record FluidState(boolean isEmpty) { }
