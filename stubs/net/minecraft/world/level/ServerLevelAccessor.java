// Stand-in for ServerLevelAccessor.
package net.minecraft.world.level;
import net.minecraft.server.level.*;
public interface ServerLevelAccessor {
  ServerLevel getLevel();
}
