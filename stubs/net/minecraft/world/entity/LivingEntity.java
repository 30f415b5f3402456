// Stand-in for LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
  private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
  private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private float health;
  private LivingEntity lastHurtByMob;
  private int lastHurtByMobTimestamp;
  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    DefaultAttributes.getSupplier(type).baseValues().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
    health = getMaxHealth();
  }
  public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.7); }
  public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
  public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
  public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
  public float getHealth() { return health; }
  public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }
  public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
  public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
  public boolean isBaby() { return false; }
  public boolean isSleeping() { return false; }
  /**
   * Does nothing; the game stores the head rotation.
   */
  public void setYHeadRot(float yHeadRot) { }
  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
  public void swing(InteractionHand hand) { }
  public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
  public boolean isAlive() { return super.isAlive() && health > 0; }
  /** Remembers a living attacker and posts LivingDamageEvent.Post; with no health left it is gone. */
  public boolean hurt(DamageSource source, float amount) {
    if (!isAlive()) return false;
    if (source.getEntity() instanceof LivingEntity attacker) {
      lastHurtByMob = attacker;
      lastHurtByMobTimestamp = tickCount;
    }
    health = Math.max(0, health - amount);
    NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
    if (health <= 0) discard();
    return true;
  }
  /** A ray from eye to eye; a block with collision on it hides the other. */
  public boolean hasLineOfSight(Entity other) {
    Vec3 from = new Vec3(getX(), getEyeY(), getZ()), path = new Vec3(other.getX(), other.getEyeY(), other.getZ()).subtract(from);
    int steps = (int) (path.length() * 4) + 1;
    for (int i = 1; i < steps; i++) {
      if (level().getBlockState(BlockPos.containing(from.add(path.scale((double) i / steps)))).blocksMotion()) return false;
    }
    return true;
  }
  public void tick() {
    super.tick();
    aiStep();
  }
  /** Moves, then gravity 0.08 and drag: 0.98 up and down, across 0.91 in the air and 0.546 on the ground. */
  public void aiStep() {
    move(getDeltaMovement());
    Vec3 m = getDeltaMovement();
    double drag = onGround() ? 0.546 : 0.91;
    setDeltaMovement(m.x * drag, (m.y - 0.08) * 0.98, m.z * drag);
  }
}
