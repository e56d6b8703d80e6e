// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class Mine extends GameObject
{
  public Mine(int id)
  {
    super(id, Team.NEUTRAL);
  }
}
