// Stand-in for Minecraft's DifficultyInstance: the stand-in has one difficulty.
package net.minecraft.world;
public class DifficultyInstance { }
