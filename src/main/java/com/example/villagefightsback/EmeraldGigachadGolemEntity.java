/*
 * A separate entity type with the Gigachad golem's behaviour and attributes, which
 * Factions.isEmerald tells apart by type.
 */
package com.example.villagefightsback;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/** The emerald side's Gigachad. */
public class EmeraldGigachadGolemEntity extends GigachadGolemEntity {

    public EmeraldGigachadGolemEntity(EntityType<? extends EmeraldGigachadGolemEntity> type, Level level) {
        super(type, level);
    }
}
