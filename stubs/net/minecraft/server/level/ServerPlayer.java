// Stand-in for Minecraft's ServerPlayer: a player with a game mode.
package net.minecraft.server.level;
import com.mojang.authlib.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    public boolean setGameMode(GameType mode) { gameMode = mode; return true; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
}
