// Stand-in for VoxelShape.
package net.minecraft.world.phys.shapes;
public record VoxelShape(boolean isEmpty) { }
