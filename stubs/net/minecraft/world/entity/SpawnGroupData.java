// Stand-in for SpawnGroupData.
package net.minecraft.world.entity;
public interface SpawnGroupData { }
