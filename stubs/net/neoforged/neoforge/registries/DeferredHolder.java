// Stand-in for DeferredHolder.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
  private final Registry<R> registry;
  private final ResourceLocation id;
  DeferredHolder(Registry<R> registry, ResourceLocation id) { this.registry = registry; this.id = id; }
  public ResourceLocation getId() { return id; }
  @SuppressWarnings("unchecked")
  public T get() { return (T) Objects.requireNonNull(registry.get(id), () -> "Unbound " + id); }
  public R value() { return get(); }
}
