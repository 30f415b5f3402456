// Stand-in for Component.
package net.minecraft.network.chat;
public class Component {
  private final StringBuilder text;
  private Component(String text) { this.text = new StringBuilder(text); }
  public static Component literal(String text) { return new Component(text); }
  public Component append(Component other) { text.append(other.text); return this; }
  public String getString() { return text.toString(); }
}
