// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

// The eight compass directions clockwise from NORTH, then NONE. Row 0 is the top, so NORTH is -y.
public enum Direction
{
  NORTH(0, -1), NORTH_EAST(1, -1), EAST(1, 0), SOUTH_EAST(1, 1),
  SOUTH(0, 1), SOUTH_WEST(-1, 1), WEST(-1, 0), NORTH_WEST(-1, -1), NONE(0, 0);

  public final int dx;
  public final int dy;

  Direction(int dx, int dy)
  {
    this.dx = dx;
    this.dy = dy;
  }
}
