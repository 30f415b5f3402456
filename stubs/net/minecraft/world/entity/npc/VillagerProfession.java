// Stand-in for VillagerProfession.
package net.minecraft.world.entity.npc;
public record VillagerProfession(String name) {
  public static final VillagerProfession NONE = new VillagerProfession("none");
  public static final VillagerProfession CARTOGRAPHER = new VillagerProfession("cartographer");
  public static final VillagerProfession CLERIC = new VillagerProfession("cleric");
  public static final VillagerProfession MASON = new VillagerProfession("mason");
}
