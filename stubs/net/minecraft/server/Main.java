// Stand-in for Main: loads the mod, plays a short scene and prints what came of it.
package net.minecraft.server;
import com.example.villagefightsback.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.block.*;
public final class Main {
  private Main() { }
  /**
   * Ignores args; the game's server Main parses options such as nogui and starts a dedicated
   * server.
   */
  public static void main(String[] args) {
    MinecraftServer server = new MinecraftServer(VillageFightsBack.class);
    ServerLevel level = server.overworld();
    for (int i = 0; i < 33 * 33; i++) level.setBlock(new BlockPos(i / 33 - 16, 63, i % 33 - 16), Blocks.STONE.defaultBlockState(), 3);
    EntityType.VILLAGER.spawn(level, new BlockPos(0, 64, 0), MobSpawnType.EVENT);
    Villager cleric = EntityType.VILLAGER.create(level);
    cleric.setVillagerData(new VillagerData(VillagerProfession.CLERIC));
    cleric.setPos(4.5, 64, 0.5);
    level.addFreshEntity(cleric);
    EntityType.IRON_GOLEM.spawn(level, new BlockPos(-4, 64, 3), MobSpawnType.EVENT);
    EntityType.ZOMBIE.spawn(level, new BlockPos(10, 64, 10), MobSpawnType.EVENT);
    for (int tick = 0; tick < 400; tick++) server.tickServer();
    System.out.println("Brain nodes: " + BrainNodeData.get(server).blocks());
    for (Entity e : level.getAllEntities()) {
      System.out.printf("%s at %s, target %s, health %.1f%n", e.getDisplayName().getString(), e.blockPosition(),
          e instanceof Mob m && m.getTarget() != null ? m.getTarget().getDisplayName().getString() : "none",
          e instanceof LivingEntity l ? l.getHealth() : 0F);
    }
  }
}
