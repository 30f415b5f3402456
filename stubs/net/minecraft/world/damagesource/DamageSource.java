// Stand-in for Minecraft's DamageSource: who caused the damage.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.*;
public record DamageSource(Entity getEntity) { }
