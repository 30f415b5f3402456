// Stand-in for Minecraft's Items: those the mod's projectiles show.
package net.minecraft.world.item;
public final class Items {
    public static final Item FIREWORK_ROCKET = new Item(new Item.Properties()), SPLASH_POTION = new Item(new Item.Properties());
    private Items() { }
}
