// Stand-in for ModContainer.
package net.neoforged.fml;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
public class ModContainer {
  /** The stand-in has no config files: each value keeps its default until set. */
  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { }
}
