// Stand-in for Zombie.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public class Zombie extends PathfinderMob implements Enemy {
  public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
  /**
   * Follow range stays 16, while real zombies get 35 and some armor.
   */
  public static AttributeSupplier.Builder createAttributes() { return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3); }
}
