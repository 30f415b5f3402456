// Stand-in for ModConfig.
package net.neoforged.fml.config;
public final class ModConfig {
  private ModConfig() { }
  public enum Type { COMMON }
}
