// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class Robot extends GameObject
{
  public Robot(int id, Team team)
  {
    super(id, team);
  }
}
