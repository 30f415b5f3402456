// Stand-in for ModContainer.
package net.neoforged.fml;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
public class ModContainer {
  /** No config files here: values keep their defaults until set. */
  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { }
}
