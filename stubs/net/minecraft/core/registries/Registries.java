// Stand-in for Registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
public final class Registries {
  public static final ResourceKey<Registry<Level>> DIMENSION = new ResourceKey<>(null, ResourceLocation.withDefaultNamespace("dimension"));
  private Registries() { }
}
