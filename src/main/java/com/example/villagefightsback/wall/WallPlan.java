package com.example.villagefightsback.wall;

import net.minecraft.core.GlobalPos;

/** The walls of one brain node: a square reaching halfWidth blocks out from the node on x and z. */
public record WallPlan(GlobalPos brainNode, int halfWidth) {
}
