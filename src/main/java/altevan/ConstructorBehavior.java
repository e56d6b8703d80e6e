/*
 * Each call does at most one thing and then returns. While the builder component is idle, it first
 * finishes a chassis next to it, and only then, if money allows, starts another. Finishing comes
 * first so that a started light chassis does not wait while new ones are placed.
 */
package altevan;

import battlecode.common.Chassis;
import battlecode.common.ComponentType;
import battlecode.common.Direction;
import battlecode.common.MapLocation;
import battlecode.common.RobotInfo;
import battlecode.common.RobotLevel;
import battlecode.common.TerrainTile;

// Builds new builders beside the robot: a light chassis, then a constructor onto it.
public class ConstructorBehavior extends BotContext implements Behavior
{
  // Perform behavior
  public void act()
  {
    // An active builder could not build this turn, so nothing is tried.
    if (builder.isActive())
    {
      return;
    }

    // finish an own light chassis beside it that has no constructor yet
    for (int i = allyInfo.count; --i >= 0; )
    {
      RobotInfo info = allyInfos[i];
      if (info.chassis == Chassis.LIGHT && location.distanceSquaredTo(info.location) <= 2 &&
          !hasComponent(info, ComponentType.CONSTRUCTOR))
      {
        buildIfAffordable(ComponentType.CONSTRUCTOR, info.location, RobotLevel.ON_GROUND);
        return;
      }
    }

    // Demands the cost of the whole pair, so a chassis is only started when its constructor can
    // also be paid; with the stub's values that is 10+8=18.
    if (controller.getTeamResources() < Chassis.LIGHT.cost + ComponentType.CONSTRUCTOR.cost)
    {
      return;
    }

    // start a new chassis on a free land square beside it
    for (int i = 0; i < 8; i++)
    {
      // The first eight enum values are the compass directions, so NONE is never tried and NORTH
      // is tried first.
      MapLocation buildLocation = location.add(Direction.values()[i]);
      if (controller.senseTerrainTile(buildLocation) == TerrainTile.LAND &&
          sensor.senseObjectAtLocation(buildLocation, RobotLevel.ON_GROUND) == null)
      {
        try
        {
          builder.build(Chassis.LIGHT, buildLocation);
        }
        catch (Exception e)
        {
          reportException(e);
        }
        return;
      }
    }
  }
}
