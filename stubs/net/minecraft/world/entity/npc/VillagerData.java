// Stand-in for Minecraft's VillagerData: the profession alone.
package net.minecraft.world.entity.npc;
public record VillagerData(VillagerProfession getProfession) { }
