// Stand-in for BuiltInRegistries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.*;
/**
 * These start empty and fill as registering classes load, not at bootstrap.
 */
public final class BuiltInRegistries {
  public static final Registry<Block> BLOCK = new Registry<>();
  public static final Registry<Item> ITEM = new Registry<>();
  public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();
  public static final Registry<Potion> POTION = new Registry<>();
  public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
  private BuiltInRegistries() { }
}
