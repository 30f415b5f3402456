// Stand-in for ItemStack.
package net.minecraft.world.item;
/**
 * Holds no count or components, unlike the real ItemStack.
 */
public record ItemStack(Item getItem) {
  public static final ItemStack EMPTY = new ItemStack(null);
  public ItemStack copy() { return new ItemStack(getItem); }
}
