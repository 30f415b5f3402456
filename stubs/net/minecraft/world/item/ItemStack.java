// Stand-in for Minecraft's ItemStack: one item, no count or components.
package net.minecraft.world.item;
public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(null);
    public ItemStack copy() { return new ItemStack(getItem); }
}
