// Stand-in for DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.*;
public final class DefaultAttributes {
  /**
   * This map is public and mutable and holds only four types, while the game's map is private and
   * immutable.
   */
  public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
      EntityType.VILLAGER, Villager.createAttributes().build(), EntityType.IRON_GOLEM, IronGolem.createAttributes().build(),
      EntityType.ZOMBIE, Zombie.createAttributes().build(), EntityType.PLAYER, LivingEntity.createLivingAttributes().build()));
  private DefaultAttributes() { }
  public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
}
