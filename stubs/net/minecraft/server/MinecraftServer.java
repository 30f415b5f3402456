// Stand-in for MinecraftServer: loads the mods, then ticks its levels.
package net.minecraft.server;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
public class MinecraftServer {
  /** Registers vanilla first, as the game's bootstrap does. */
  private static final List<Object> VANILLA = List.of(Blocks.AIR, EntityType.PLAYER);
  private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  private final PlayerList playerList = new PlayerList();
  public MinecraftServer(Class<?>... modClasses) {
    levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
    // Only the overworld and nether exist here; the game also has the End.
    levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
    for (Class<?> mod : modClasses) {
      IEventBus modBus = BusBuilder.builder().build();
      try {
        mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      for (Registry<?> registry : List.<Registry<?>>of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MOB_EFFECT,
          BuiltInRegistries.POTION, BuiltInRegistries.ENTITY_TYPE)) {
        modBus.post(new RegisterEvent(registry));
      }
      modBus.post(new EntityAttributeCreationEvent());
    }
  }
  public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
  public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
  public PlayerList getPlayerList() { return playerList; }
  /**
   * Ticks levels only; the game's tickServer takes a BooleanSupplier and also handles players,
   * connections and autosave.
   */
  public void tickServer() { levels.values().forEach(Level::tick); }
}
