// Stand-in for GameProfile.
package com.mojang.authlib;
import java.util.*;
public record GameProfile(UUID id, String name) {
  public String getName() { return name; }
}
