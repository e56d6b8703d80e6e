// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public final class MapLocation
{
  public final int x;
  public final int y;

  public MapLocation(int x, int y)
  {
    this.x = x;
    this.y = y;
  }

  public MapLocation add(Direction direction)
  {
    return new MapLocation(x + direction.dx, y + direction.dy);
  }

  public int distanceSquaredTo(MapLocation other)
  {
    int dx = other.x - x, dy = other.y - y;
    return dx * dx + dy * dy;
  }

  // the compass direction nearest to the line toward other, NONE when it is this square
  public Direction directionTo(MapLocation other)
  {
    int dx = other.x - x, dy = other.y - y;
    // Splits at ratio 2 and gives NONE for the same square; the engine splits near 2.414 and gives
    // OMNI.
    if (Math.abs(dx) > 2 * Math.abs(dy))
    {
      dy = 0;
    }
    else if (Math.abs(dy) > 2 * Math.abs(dx))
    {
      dx = 0;
    }
    for (Direction direction: Direction.values())
    {
      if (direction.dx == Integer.signum(dx) && direction.dy == Integer.signum(dy))
      {
        return direction;
      }
    }
    return Direction.NONE;
  }

  public boolean equals(Object other)
  {
    return other instanceof MapLocation && ((MapLocation)other).x == x && ((MapLocation)other).y == y;
  }

  public int hashCode()
  {
    return x * 31 + y;
  }

  public String toString()
  {
    return "(" + x + "," + y + ")";
  }
}
