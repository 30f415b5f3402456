// Stand-in for Villager.
package net.minecraft.world.entity.npc;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public class Villager extends PathfinderMob {
  private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);
  public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
  /**
   * Follow range stays 16, while real villagers get 48.
   */
  public static AttributeSupplier.Builder createAttributes() { return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5); }
  public VillagerData getVillagerData() { return villagerData; }
  public void setVillagerData(VillagerData data) { villagerData = data; }
}
