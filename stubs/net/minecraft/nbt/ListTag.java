// Stand-in for ListTag.
package net.minecraft.nbt;
import java.util.*;
public class ListTag extends ArrayList<Tag> implements Tag {
  /**
   * Throws where the game returns an empty tag.
   */
  public CompoundTag getCompound(int i) { return (CompoundTag) get(i); }
}
