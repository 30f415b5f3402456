// Stand-in for Mojang's MapCodec: the stand-in never serializes blocks.
package com.mojang.serialization;
public class MapCodec<A> { }
