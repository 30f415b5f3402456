// Stand-in for LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
public abstract class LivingDamageEvent extends Event {
  public static class Post extends LivingDamageEvent {
    private final LivingEntity entity;
    private final DamageSource source;
    public Post(LivingEntity entity, DamageSource source) { this.entity = entity; this.source = source; }
    public LivingEntity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
  }
}
