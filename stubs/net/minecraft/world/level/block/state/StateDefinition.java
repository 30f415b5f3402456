// Stand-in for StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;
public record StateDefinition<O, S>(S any) {
  public static class Builder<O, S> {
    private final Map<Property<?>, Comparable<?>> values = new HashMap<>();
    public Builder(O owner) { }
    public Builder<O, S> add(Property<?>... properties) {
      for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
      return this;
    }
    /**
     * Builds one state from the first values, not every combination as the real one does.
     */
    public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(factory.apply(values)); }
  }
}
