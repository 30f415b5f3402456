// Stand-in for MobSpawnType.
package net.minecraft.world.entity;
public enum MobSpawnType { EVENT, SPAWN_EGG }
