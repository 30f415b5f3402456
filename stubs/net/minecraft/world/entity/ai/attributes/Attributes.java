// Stand-in for Attributes.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
public final class Attributes {
  /**
   * Direct holders with no default or range, unlike the registered game attributes.
   */
  public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("max_health"));
  public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("attack_damage"));
  public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute("movement_speed"));
  public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute("knockback_resistance"));
  public static final Holder<Attribute> FOLLOW_RANGE = Holder.direct(new Attribute("follow_range"));
  private Attributes() { }
}
