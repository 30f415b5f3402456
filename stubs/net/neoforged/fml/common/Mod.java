// Stand-in for Mod.
package net.neoforged.fml.common;
/**
 * No RUNTIME retention, unlike NeoForge, so reflection cannot see it.
 */
public @interface Mod {
  String value();
}
