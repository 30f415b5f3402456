// Stand-in for Minecraft's PlayerList: system messages go to standard output.
package net.minecraft.server.players;
import net.minecraft.network.chat.*;
public class PlayerList {
    public void broadcastSystemMessage(Component message, boolean overlay) { System.out.println(message.getString()); }
}
