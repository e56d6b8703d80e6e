/*
 * Lets a constructor turn the tile it faces into a mine recycler in two stages. On empty land it
 * places a building chassis, either on a mine or, at random, next to a working recycler. When the
 * tile already holds a building on a mine with no recycler, it adds the recycler. Each stage has
 * its own resource threshold, and nothing happens while the builder is busy.
 */
package altevan;

import battlecode.common.Chassis;
import battlecode.common.Clock;
import battlecode.common.ComponentType;
import battlecode.common.Direction;
import battlecode.common.MapLocation;
import battlecode.common.Robot;
import battlecode.common.RobotInfo;
import battlecode.common.RobotLevel;
import battlecode.common.TerrainTile;

public class BuildBehavior extends BotContext implements Behavior
{
  /**
   * A new chassis is placed only while resources exceed a building plus a constructor plus one.
   */
  public static final double reserveCost = Chassis.BUILDING.cost + ComponentType.CONSTRUCTOR.cost + 1;

  // Perform behavior
  public void act()
  {
    if (builder.isActive())
    {
      return;
    }

    try
    {
      Direction buildDirection = controller.getDirection();
      MapLocation buildLocation = location.add(buildDirection);
      Robot robot;

      if ((robot = (Robot)sensor.senseObjectAtLocation(buildLocation, RobotLevel.ON_GROUND)) == null)
      {
        if (controller.getTeamResources() > reserveCost)
        {
          if (controller.senseTerrainTile(buildLocation) != TerrainTile.LAND)
          {
            return;
          }

          // build on a mine if one exists, otherwise sometimes chain next to a recycler
          if (sensor.senseObjectAtLocation(buildLocation, RobotLevel.MINE) != null)
          {
            builder.build(Chassis.BUILDING, buildLocation);
          }
          else if (random.nextInt() % (Clock.getRoundNum() / 200 + 1) == 0)
          {
            // Reached when random.nextInt() % (round / 200 + 1) is 0; at round 450 the divisor is
            // 3, so about one call in three gets here.
            RobotInfo info;
            for (int i = allyInfo.count; --i >= 0; )
            {
              info = allyInfos[i];
              // Requires a powered building whose third component is a recycler and which lies
              // within squared distance 2 of the target tile.
              if (info.chassis == Chassis.BUILDING &&
                  info.on &&
                  info.components.length >= 3 &&
                  info.components[2] == ComponentType.RECYCLER &&
                  buildLocation.distanceSquaredTo(info.location) <= 2)
              {
                builder.build(Chassis.BUILDING, buildLocation);
                break;
              }
            }
          }
        }
      }
      else if (controller.getTeamResources() > ComponentType.RECYCLER.cost + 1)
      {
        // Reached only for an occupied tile while resources exceed a recycler's cost plus one.
        RobotInfo buildInfo = sensor.senseRobotInfo(robot);
        if (buildInfo.chassis != Chassis.BUILDING)
        {
          return;
        }
        
        // only recycle on a mine
        if (sensor.senseObjectAtLocation(buildLocation, RobotLevel.MINE) == null)
        {
          return;
        }

        if (buildInfo.components == null)
        {
          return;
        }

        // do not double-recycle
        for (ComponentType componentType: buildInfo.components)
        {
          if (componentType == ComponentType.RECYCLER)
          {
            return;
          }
        }
        
        builder.build(ComponentType.RECYCLER, buildLocation, RobotLevel.ON_GROUND);
      }
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
