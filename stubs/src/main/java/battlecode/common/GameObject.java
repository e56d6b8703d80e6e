// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public abstract class GameObject
{
  private final int id;
  private final Team team;

  protected GameObject(int id, Team team)
  {
    this.id = id;
    this.team = team;
  }

  public int getID()
  {
    return id;
  }

  public Team getTeam()
  {
    return team;
  }
}
