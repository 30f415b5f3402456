// Stand-in for Items.
package net.minecraft.world.item;
public final class Items {
  public static final Item FIREWORK_ROCKET = new Item(new Item.Properties()), SPLASH_POTION = new Item(new Item.Properties());
  private Items() { }
}
