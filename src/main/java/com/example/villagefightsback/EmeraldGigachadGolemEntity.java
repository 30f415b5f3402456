package com.example.villagefightsback;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The emerald side's Gigachad. */
public class EmeraldGigachadGolemEntity extends GigachadGolemEntity {

    public EmeraldGigachadGolemEntity(EntityType<? extends EmeraldGigachadGolemEntity> type, Level level) {
        super(type, level);
    }
}
