/*
 * Declares the mod's nine entity types in one deferred register and builds their attribute tables.
 * Each type goes through the private register helper, which builds it in the MISC category with
 * the given hitbox. registerAttributes is added as a mod bus listener, and each living type here
 * needs an entry in it; the rocket and the potion are projectiles and get none.
 */
package com.example.villagefightsback;

import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public final class ModEntities {

    private ModEntities() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, VillageFightsBack.MODID);

    public static final DeferredHolder<EntityType<?>, EntityType<GeneralDariusEntity>> GENERAL_DARIUS =
            register("general_darius", GeneralDariusEntity::new, 0.6F, 1.95F);
    public static final DeferredHolder<EntityType<?>, EntityType<DefenderGolemEntity>> DEFENDER_GOLEM =
            register("defender_golem", DefenderGolemEntity::new, 1.4F, 2.7F);
    public static final DeferredHolder<EntityType<?>, EntityType<GigachadGolemEntity>> GIGACHAD_GOLEM =
            register("gigachad_golem", GigachadGolemEntity::new, 1.6F, 3.2F);
    /**
     * Plain IronGolem class under its own id, so the emerald side is told apart by entity type
     * rather than by class.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<IronGolem>> EMERALD_IRON_GOLEM =
            register("emerald_iron_golem", IronGolem::new, 1.4F, 2.7F);
    /**
     * Same class as DEFENDER_GOLEM; only the type differs.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DefenderGolemEntity>> EMERALD_DEFENDER_GOLEM =
            register("emerald_defender_golem", DefenderGolemEntity::new, 1.4F, 2.7F);
    public static final DeferredHolder<EntityType<?>, EntityType<EmeraldGigachadGolemEntity>> EMERALD_GIGACHAD_GOLEM =
            register("emerald_gigachad_golem", EmeraldGigachadGolemEntity::new, 1.6F, 3.2F);
    public static final DeferredHolder<EntityType<?>, EntityType<WallDefenderEntity>> WALL_DEFENDER =
            register("wall_defender", WallDefenderEntity::new, 0.6F, 1.95F);
    public static final DeferredHolder<EntityType<?>, EntityType<RocketEntity>> ROCKET =
            register("rocket", RocketEntity::new, 0.25F, 0.25F);
    public static final DeferredHolder<EntityType<?>, EntityType<VolatileLimboPotionEntity>> VOLATILE_LIMBO_POTION =
            register("volatile_limbo_potion", VolatileLimboPotionEntity::new, 0.25F, 0.25F);

    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name,
            EntityType.EntityFactory<T> factory, float width, float height) {
        // Width and height are the hitbox in blocks; the supplier runs only when the register
        // fires, so each type is built at registration time.
        return ENTITIES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC).sized(width, height).build(name));
    }

    public static void register(IEventBus modBus) { ENTITIES.register(modBus); }

    /** The emerald golems share their tier's attributes. */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(GENERAL_DARIUS.get(), GeneralDariusEntity.createAttributes().build());
        event.put(DEFENDER_GOLEM.get(), DefenderGolemEntity.createAttributes().build());
        event.put(GIGACHAD_GOLEM.get(), GigachadGolemEntity.createAttributes().build());
        event.put(EMERALD_IRON_GOLEM.get(), IronGolem.createAttributes().build());
        event.put(EMERALD_DEFENDER_GOLEM.get(), DefenderGolemEntity.createAttributes().build());
        event.put(EMERALD_GIGACHAD_GOLEM.get(), GigachadGolemEntity.createAttributes().build());
        event.put(WALL_DEFENDER.get(), WallDefenderEntity.createAttributes().build());
    }
}
