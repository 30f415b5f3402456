// Stand-in for DeferredRegister.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
public class DeferredRegister<T> {
  private final Registry<T> registry;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
  public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    DeferredHolder<T, I> holder = new DeferredHolder<>(registry, ResourceLocation.fromNamespaceAndPath(namespace, name));
    // There is no duplicate-name check here, while NeoForge throws on a repeated name.
    entries.put(holder, supplier);
    return holder;
  }
  /**
   * Unlike NeoForge, repeat calls are not rejected.
   */
  public void register(IEventBus modBus) {
    modBus.addListener(RegisterEvent.class, e -> {
      if (e.getRegistry() == registry) entries.forEach((holder, supplier) -> Registry.register(registry, holder.getId(), supplier.get()));
    });
  }
}
