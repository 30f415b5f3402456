// Stand-in for Registry: values by id.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> extends HashMap<ResourceLocation, T> {
  public ResourceLocation getKey(T value) { return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findAny().orElse(null); }
  /**
   * Never frozen here, unlike the game's registries.
   */
  public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
    if (registry.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id);
    return value;
  }
}
