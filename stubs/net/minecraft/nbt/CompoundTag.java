// Stand-in for CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
  private final Map<String, Object> values = new HashMap<>();
  public void put(String key, Tag tag) { values.put(key, tag); }
  public void putBoolean(String key, boolean value) { values.put(key, value); }
  public void putString(String key, String value) { values.put(key, value); }
  public void putLong(String key, long value) { values.put(key, value); }
  public boolean getBoolean(String key) { return values.getOrDefault(key, false) instanceof Boolean b && b; }
  public String getString(String key) { return (String) values.getOrDefault(key, ""); }
  public long getLong(String key) { return (Long) values.getOrDefault(key, 0L); }
  public ListTag getList(String key, int type) { return (ListTag) values.getOrDefault(key, new ListTag()); }
}
