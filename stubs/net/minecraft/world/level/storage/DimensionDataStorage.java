// Stand-in for DimensionDataStorage: in memory, never written to disk.
package net.minecraft.world.level.storage;
import java.util.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage extends HashMap<String, SavedData> {
  @SuppressWarnings("unchecked")
  public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) { return (T) computeIfAbsent(name, n -> factory.constructor().get()); }
}
