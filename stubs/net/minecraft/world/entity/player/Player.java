// Stand-in for Player.
package net.minecraft.world.entity.player;
import com.mojang.authlib.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
  private final GameProfile gameProfile;
  protected Player(Level level, GameProfile gameProfile) { super(EntityType.PLAYER, level); this.gameProfile = gameProfile; }
  public GameProfile getGameProfile() { return gameProfile; }
  public abstract boolean isCreative();
  public abstract boolean isSpectator();
}
