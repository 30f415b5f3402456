package com.example.villagefightsback.goal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagefightsback.ModEffects;
import com.example.villagefightsback.ModEntities;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class RegistriesTest {

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("thevillagefightsback", path);
    }

    private static void assertPotion(String path, DeferredHolder<?, ?> effect, int ticks, int amplifier) {
        MobEffectInstance e = BuiltInRegistries.POTION.get(id(path)).getEffects().get(0);
        assertEquals(List.of(effect.get(), ticks, amplifier), List.of(e.getEffect().value(), e.getDuration(), e.getAmplifier()));
    }

    @Test
    void serverLoadsTheModsContent() {
        assertTrue(Scene.SERVER != null);
        assertPotion("immunity", ModEffects.IMMUNITY, 3600, 0);
        assertPotion("emerald_virus", ModEffects.EMERALD_VIRUS, 1200, 0);
        assertPotion("strong_emerald_virus", ModEffects.EMERALD_VIRUS, 600, 1);
        assertPotion("karats_will", ModEffects.KARATS_WILL, 200, 0);
        assertPotion("long_karats_will", ModEffects.KARATS_WILL, 400, 0);
        for (String block : List.of("blue_tnt", "cheap_scaffold", "phase_door")) {
            assertTrue(BuiltInRegistries.BLOCK.containsKey(id(block)), block);
        }
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("alien_smasher")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("general_darius_spawn_egg")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("rocket")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("volatile_limbo_potion")));
        for (DeferredHolder<?, ?> living : List.of(ModEntities.GENERAL_DARIUS, ModEntities.DEFENDER_GOLEM,
                ModEntities.GIGACHAD_GOLEM, ModEntities.EMERALD_IRON_GOLEM, ModEntities.EMERALD_DEFENDER_GOLEM,
                ModEntities.EMERALD_GIGACHAD_GOLEM, ModEntities.WALL_DEFENDER)) {
            assertTrue(DefaultAttributes.hasSupplier((net.minecraft.world.entity.EntityType<?>) living.get()), living.getId() + "");
        }
    }
}
