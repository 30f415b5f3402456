// Stand-in for SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.*;
public final class SoundEvents {
  public static final SoundEvent WITCH_THROW = new SoundEvent("entity.witch.throw");
  public static final SoundEvent PHANTOM_FLAP = new SoundEvent("entity.phantom.flap");
  public static final SoundEvent GUARDIAN_ATTACK = new SoundEvent("entity.guardian.attack");
  public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(new SoundEvent("entity.generic.explode"));
  private SoundEvents() { }
}
