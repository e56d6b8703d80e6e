// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public enum Chassis
{
  LIGHT(10, 12), BUILDING(20, 30);

  public final double cost;
  public final double hitpoints;
  public final RobotLevel level = RobotLevel.ON_GROUND;

  Chassis(double cost, double hitpoints)
  {
    this.cost = cost;
    this.hitpoints = hitpoints;
  }
}
