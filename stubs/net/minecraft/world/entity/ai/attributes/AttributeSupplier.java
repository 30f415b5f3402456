// Stand-in for AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.*;
public record AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
  public static Builder builder() { return new Builder(); }
  public static class Builder extends HashMap<Holder<Attribute>, Double> {
    public Builder add(Holder<Attribute> attribute, double value) { put(attribute, value); return this; }
    public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(this)); }
  }
}
