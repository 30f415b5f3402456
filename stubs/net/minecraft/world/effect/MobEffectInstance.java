// Stand-in for MobEffectInstance.
package net.minecraft.world.effect;
import net.minecraft.core.*;
public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {
  public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
}
