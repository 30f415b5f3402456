// Stand-in for VillagerData.
package net.minecraft.world.entity.npc;
/**
 * Profession only, while Minecraft's also holds type and level.
 */
public record VillagerData(VillagerProfession getProfession) { }
