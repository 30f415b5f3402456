// Stand-in for BlockPos.
package net.minecraft.core;
import net.minecraft.world.phys.*;
public record BlockPos(int x, int y, int z) {
  public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public static BlockPos containing(Vec3 v) { return containing(v.x, v.y, v.z); }
  public static BlockPos of(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
  public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }
  public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos above() { return above(1); }
  public BlockPos above(int n) { return offset(0, n, 0); }
  public BlockPos below() { return above(-1); }
  public BlockPos below(int n) { return above(-n); }
  public double distSqr(BlockPos o) { return (double) (x - o.x) * (x - o.x) + (double) (y - o.y) * (y - o.y) + (double) (z - o.z) * (z - o.z); }
  public boolean closerThan(BlockPos o, double distance) { return distSqr(o) < distance * distance; }
}
