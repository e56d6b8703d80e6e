// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class RobotInfo
{
  public final MapLocation location;
  public final Chassis chassis;
  public final boolean on;
  // the component types in the robot's order: motor, sensor, then those added
  public final ComponentType components[];

  public RobotInfo(MapLocation location, Chassis chassis, boolean on, ComponentType components[])
  {
    this.location = location;
    this.chassis = chassis;
    this.on = on;
    this.components = components;
  }
}
