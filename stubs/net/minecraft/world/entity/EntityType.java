// Stand-in for EntityType.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.windcharge.*;
import net.minecraft.world.level.*;
public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight) {
  public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, 0.6F, 1.95F);
  public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F);
  public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
  public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, 0.6F, 1.8F);
  public static final EntityType<WindCharge> WIND_CHARGE = register("wind_charge", WindCharge::new, 0.3125F, 0.3125F);
  public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
  private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height) {
    return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), new EntityType<>(factory, width, height));
  }
  public T create(Level level) { return factory.create(this, level); }
  /**
   * A null from create, as for player, throws here; the game's spawn returns null instead.
   */
  public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
    T entity = create(level);
    entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360, 0);
    if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
    level.addFreshEntity(entity);
    return entity;
  }
  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }
  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private float width, height;
    private Builder(EntityFactory<T> factory) { this.factory = factory; }
    /**
     * The category is dropped; the game's type keeps it for spawning.
     */
    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
    /**
     * The id is unused; the game's build uses it for a data-fixer lookup.
     */
    public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
  }
}
