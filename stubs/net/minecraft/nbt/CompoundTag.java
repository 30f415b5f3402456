// Stand-in for CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag extends HashMap<String, Object> implements Tag {
  public void putBoolean(String key, boolean value) { put(key, value); }
  public void putString(String key, String value) { put(key, value); }
  public void putLong(String key, long value) { put(key, value); }
  public boolean getBoolean(String key) { return getOrDefault(key, false) instanceof Boolean b && b; }
  public String getString(String key) { return (String) getOrDefault(key, ""); }
  public long getLong(String key) { return (Long) getOrDefault(key, 0L); }
  /**
   * The type is ignored; the game returns an empty list on a mismatch.
   */
  public ListTag getList(String key, int type) { return (ListTag) getOrDefault(key, new ListTag()); }
}
