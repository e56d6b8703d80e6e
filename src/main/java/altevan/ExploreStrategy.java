/*
 * execute tries the mine search first, sensing every known mine again on each call, and roams only
 * when no mine is open. The roaming target is kept in a field across turns and is replaced when
 * the robot reaches it or when GridMover finds no step toward it.
 */
package altevan;

import battlecode.common.Chassis;
import battlecode.common.ComponentType;
import battlecode.common.MapLocation;
import battlecode.common.Mine;
import battlecode.common.Robot;
import battlecode.common.RobotInfo;
import battlecode.common.RobotLevel;

/**
 * Heads for the nearest mine that still lacks a recycler, else roams to random squares inside the
 * estimated map bounds. Always applies.
 */
public class ExploreStrategy extends Strategy
{
  // random square to roam toward
  MapLocation target;

  public int priority()
  {
    return 1;
  }

  public int score()
  {
    return priority();
  }

  public void execute()
  {
    MapLocation mine = nearestOpenMine();
    if (mine != null)
    {
      // moveTo faces it once adjacent, and BuildBehavior builds on the faced square
      moveTo(mine);
      return;
    }

    if (target == null || location.equals(target))
    {
      target = randomTarget();
    }
    mover.setTarget(target);
    // Null here means the mover has no straight or neighbouring free step, so a fresh target is
    // drawn; the new target is not checked again before goTo.
    if (mover.targetDirection() == null)
    {
      target = randomTarget();
    }
    mover.goTo(target);
  }

  // nearest sensed mine with no robot on it but this one, or an own building without a recycler
  MapLocation nearestOpenMine()
  {
    MapLocation nearest = null;
    if (mines == null)
    {
      return null;
    }
    for (Mine mine: mines)
    {
      try
      {
        MapLocation mineLocation = sensor.senseMineInfo(mine).location;
        // Mines no nearer than the best so far are skipped before the robot on them is sensed; on
        // a tie the earlier mine stays.
        if (nearest != null && location.distanceSquaredTo(mineLocation) >= location.distanceSquaredTo(nearest))
        {
          continue;
        }

        Robot robot = (Robot)sensor.senseObjectAtLocation(mineLocation, RobotLevel.ON_GROUND);
        if (robot == null || robot.getID() == robotId)
        {
          nearest = mineLocation;
        }
        else if (robot.getTeam() == team)
        {
          RobotInfo info = sensor.senseRobotInfo(robot);
          // An own building that already holds a recycler is passed over, and so is any enemy or
          // neutral robot.
          if (info.chassis == Chassis.BUILDING && !hasComponent(info, ComponentType.RECYCLER))
          {
            nearest = mineLocation;
          }
        }
      }
      catch (Exception e)
      {
        reportException(e);
      }
    }
    return nearest;
  }

  MapLocation randomTarget()
  {
    // nextInt's bound is exclusive, so the +1 lets the max be drawn: minX 0 and maxX 9 give x from
    // 0 to 9.
    return new MapLocation(BoundsSensor.minX + random.nextInt(BoundsSensor.maxX - BoundsSensor.minX + 1),
                           BoundsSensor.minY + random.nextInt(BoundsSensor.maxY - BoundsSensor.minY + 1));
  }
}
