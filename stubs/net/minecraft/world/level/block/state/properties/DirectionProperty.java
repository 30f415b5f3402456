// Stand-in for DirectionProperty.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.core.*;
public class DirectionProperty extends Property<Direction> {
  private DirectionProperty(List<Direction> values) { super(values); }
  /**
   * The name argument is ignored, unlike Minecraft, which keeps it on the property.
   */
  public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(List.of(values)); }
}
