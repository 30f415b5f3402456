/*
 * An iron golem with the same behaviour, whose createAttributes sets max health 250 and attack
 * damage 30; ModEntities uses it for both Gigachad types.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

/** Stage-4 node golem, above the Defender in health and attack. */
public class GigachadGolemEntity extends IronGolem {

    public GigachadGolemEntity(EntityType<? extends GigachadGolemEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return IronGolem.createAttributes().add(Attributes.MAX_HEALTH, 250.0).add(Attributes.ATTACK_DAMAGE, 30.0);
    }
}
