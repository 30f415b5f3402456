/*
 * An iron golem with the same behaviour, whose createAttributes raises max health to 160 and
 * attack damage to 20; ModEntities uses it for both the defender and the emerald defender.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

/** Stage-2 node golem: more health and attack than an iron golem. */
public class DefenderGolemEntity extends IronGolem {

    public DefenderGolemEntity(EntityType<? extends DefenderGolemEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return IronGolem.createAttributes().add(Attributes.MAX_HEALTH, 160.0).add(Attributes.ATTACK_DAMAGE, 20.0);
    }
}
