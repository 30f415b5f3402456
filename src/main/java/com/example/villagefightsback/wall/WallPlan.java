package com.example.villagefightsback.wall;

import net.minecraft.core.*;

/** A brain node's walls: a square halfWidth blocks out from it on x and z. */
public record WallPlan(GlobalPos brainNode, int halfWidth) {
}
