// Stand-in for Mob.
package net.minecraft.world.entity;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
  /** Public, as the mod's access transformer makes them. */
  public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
  private final PathNavigation navigation = new PathNavigation(this);
  private final LookControl lookControl = new LookControl();
  private final Sensing sensing = new Sensing(this);
  private LivingEntity target;
  protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }
  public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16); }
  protected void registerGoals() { }
  public PathNavigation getNavigation() { return navigation; }
  public LookControl getLookControl() { return lookControl; }
  public Sensing getSensing() { return sensing; }
  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
  /** The stand-in drops nothing when a mob dies. */
  public void setDropChance(EquipmentSlot slot, float chance) { }
  public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData) { return groupData; }
  public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
  /**
   * Ticks targets, goals and navigation every tick; the real Mob does this in serverAiStep and
   * also ticks its move, look and jump controls.
   */
  public void aiStep() {
    targetSelector.tick();
    goalSelector.tick();
    navigation.tick();
    super.aiStep();
  }
}
