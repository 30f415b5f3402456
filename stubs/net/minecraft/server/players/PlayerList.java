// Stand-in for PlayerList.
package net.minecraft.server.players;
import net.minecraft.network.chat.*;
public class PlayerList {
  /**
   * Only prints; the game sends the message to every player.
   */
  public void broadcastSystemMessage(Component message, boolean overlay) { System.out.println(message.getString()); }
}
