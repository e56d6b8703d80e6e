// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class MineInfo
{
  public final MapLocation location;
  // rounds of income left; goes on below 0 once the mine is dry
  public final int roundsLeft;

  public MineInfo(MapLocation location, int roundsLeft)
  {
    this.location = location;
    this.roundsLeft = roundsLeft;
  }
}
