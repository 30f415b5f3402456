// Stand-in for ServerLevel.
package net.minecraft.server.level;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level implements ServerLevelAccessor {
  private final DimensionDataStorage dataStorage = new DimensionDataStorage();
  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(server, dimension); }
  public DimensionDataStorage getDataStorage() { return dataStorage; }
  public ServerLevel getLevel() { return this; }
}
