// Stand-in for Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> {
  private final Map<ResourceLocation, T> byId = new HashMap<>();
  private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
  public T get(ResourceLocation id) { return byId.get(id); }
  public ResourceLocation getKey(T value) { return ids.get(value); }
  public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
  public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
    if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id);
    registry.ids.put(value, id);
    return value;
  }
}
