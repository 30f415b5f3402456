/*
 * Holds the set of brain node positions across all dimensions as saved data in the overworld's
 * storage, so one instance serves the whole server. BlueTntBlock adds and removes entries, and
 * callers read them through blocks() or as WallPlans. save writes each node as a dimension id
 * string plus a packed long position, and load rebuilds the set from that list.
 */
package com.example.villagefightsback;

import com.example.villagefightsback.wall.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.saveddata.*;

/** Every brain node of every dimension, saved with the overworld. */
public class BrainNodeData extends SavedData {

    private static final String NAME = VillageFightsBack.MODID + "_brain_nodes";
    /** Half-width of the square a node's walls enclose. */
    private static final int WALL_HALF_WIDTH = 24;

    /**
     * Insertion-ordered, so wallPlans and saves list nodes in the order they were added; a
     * duplicate position is dropped.
     */
    private final Set<GlobalPos> blocks = new LinkedHashSet<>();

    public static BrainNodeData get(MinecraftServer server) {
        // Returns the stored instance, loading it from disk under NAME or creating an empty one
        // the first time it is asked for.
        return server.overworld().getDataStorage()
                .computeIfAbsent(new Factory<>(BrainNodeData::new, BrainNodeData::load, null), NAME);
    }

    public Set<GlobalPos> blocks() { return blocks; }

    public List<WallPlan> wallPlans() {
        return blocks.stream().map(node -> new WallPlan(node, WALL_HALF_WIDTH)).toList();
    }

    /**
     * Marks the data for saving only when the set actually changed, so re-adding a known node
     * costs nothing.
     */
    public void add(GlobalPos node) { if (blocks.add(node)) setDirty(); }

    public void remove(GlobalPos node) { if (blocks.remove(node)) setDirty(); }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag nodes = new ListTag();
        for (GlobalPos node : blocks) {
            CompoundTag entry = new CompoundTag();
            entry.putString("dimension", node.dimension().location().toString());
            entry.putLong("pos", node.pos().asLong());
            nodes.add(entry);
        }
        tag.put("nodes", nodes);
        return tag;
    }

    public static BrainNodeData load(CompoundTag tag, HolderLookup.Provider registries) {
        BrainNodeData data = new BrainNodeData();
        ListTag nodes = tag.getList("nodes", Tag.TAG_COMPOUND);
        for (int i = 0; i < nodes.size(); i++) {
            CompoundTag entry = nodes.getCompound(i);
            data.blocks.add(GlobalPos.of(ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.parse(entry.getString("dimension"))), BlockPos.of(entry.getLong("pos"))));
        }
        return data;
    }
}
