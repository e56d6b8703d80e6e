/*
 * Static state shared by every class: the controller, registered components, sensed robot lists,
 * mines and movement helpers, plus utility methods over them. initialize must run before any bot,
 * sensor or behavior is created, because it sets the controller, team data, random generator and
 * default sensing step that everything else reads. Being static, there is one copy per robot,
 * which RobotSensor fills and behaviors read each round.
 */
package altevan;

import battlecode.common.BuilderController;
import battlecode.common.Chassis;
import battlecode.common.ComponentType;
import battlecode.common.Direction;
import battlecode.common.MapLocation;
import battlecode.common.Mine;
import battlecode.common.MovementController;
import battlecode.common.Robot;
import battlecode.common.RobotController;
import battlecode.common.RobotInfo;
import battlecode.common.RobotLevel;
import battlecode.common.SensorController;
import battlecode.common.Team;
import battlecode.common.WeaponController;

import java.util.Random;

public abstract class BotContext
{
  // --------------------------------------------------------------------------
  // static data
  // --------------------------------------------------------------------------
  // Controller
  public static RobotController        controller;
  /**
   * GridMover by default; moveTo hands longer trips to it.
   */
  public static MoverBase              mover;

  // OPERATIONS
  public static Action                 queuedAction;

  // TEAM INFO
  public static RobotInfoList          allyInfo = new RobotInfoList(400);
  /**
   * Aliases allyInfo's backing array, so entries written by a scan show up here with no copy;
   * enemyInfos works the same way.
   */
  public static RobotInfo              allyInfos[] = allyInfo.infos;
  public static RobotInfoList          enemyInfo = new RobotInfoList(400);
  public static RobotInfo              enemyInfos[] = enemyInfo.infos;
  public static RobotInfoList          neutralInfo = new RobotInfoList(400);
  /**
   * Indexed by Team ordinal and filled in initialize.
   */
  public static RobotInfoList          infoByTeam[];
  public static Mine                   mines[];

  // CONSTANT INFORMATION
  public static Team                   team;
  public static Chassis                chassis;
  public static Robot                  robot;
  public static int                    robotId;

  // DATA MODELS
  public static WorldState             worldState;

  // MAPS
  public static Slot                   slots[] = new Slot[117];

  // CACHED INFORMATION
  public static MapLocation            location;

  // UTILITIES
  public static Random                 random;

  // FIELDS
  public static Sentinel               sentinel = new Sentinel();

  // COMPONENTS
  public static MovementController     movement;
  public static SensorController       sensor;
  public static BuilderController      builder;
  /**
   * Starts empty; bots with several weapons append to it as components arrive.
   */
  public static WeaponController       weapons[] = new WeaponController[0];

  // BEHAVIOR
  public static IdleSense              sensingStep;
  /**
   * Team resources at the sample taken in BaseBot.run; resourcesRising compares the next sample
   * against it.
   */
  public static double                 lastResources;
  public static boolean                resourcesRising;

  // --------------------------------------------------------------------------
  // static initializer
  // --------------------------------------------------------------------------
  
  public static void initialize(RobotController controller)
  {
    // initialize controller
    BotContext.controller = controller;
    mover = new GridMover();

    // initialize static data
    team = controller.getTeam();
    chassis = controller.getChassis();
    robot = controller.getRobot();
    robotId = robot.getID();

    // initialize random number generator
    random = new Random(robotId);

    // initialize team info
    if (team == Team.A)
    {
      // Own team always maps to allyInfo and the enemy to enemyInfo, whichever side this robot is
      // on.
      infoByTeam = new RobotInfoList[] { allyInfo, enemyInfo, neutralInfo };
    }
    else
    {
      infoByTeam = new RobotInfoList[] { enemyInfo, allyInfo, neutralInfo };
    }

    // initialize world model
    worldState = new WorldState();

    // initialize slots array
    slots[116] = sentinel;

    // initialize sensing step
    sensingStep = new IdleSense();
  }

  // --------------------------------------------------------------------------
  // static public methods
  // --------------------------------------------------------------------------

  public static RobotInfo nearestRobot(RobotInfoList infos)
  {
    // Scans from the last entry down with a strict comparison, so on equal squared distances the
    // higher index wins; a count of 0 or less returns null, and only robots closer than squared
    // distance 99999 can be returned.
    int i = infos.count;
    RobotInfo locationInfos[] = infos.infos;
    RobotInfo nearestInfo = null;
    int nearestDistance = 99999;
    while (--i >= 0)
    {
      RobotInfo info = locationInfos[i];
      int distance = location.distanceSquaredTo(info.location);
      if (distance < nearestDistance)
      {
        nearestDistance = distance;
        nearestInfo = info;
      }
    }
    return nearestInfo;
  }

  public static RobotInfo nearestEnemyRobot()
  {
    // Same search as nearestRobot, fixed to the enemy list.
    int i = enemyInfo.count;
    RobotInfo nearestInfo = null;
    int nearestDistance = 99999;
    while (--i >= 0)
    {
      RobotInfo info = enemyInfos[i];
      int distance = location.distanceSquaredTo(info.location);
      if (distance < nearestDistance)
      {
        nearestDistance = distance;
        nearestInfo = info;
      }
    }
    return nearestInfo;
  }

  public static boolean hasComponent(RobotInfo info, ComponentType type)
  {
    // Linear scan of the component types the sensed robot carries.
    for (ComponentType componentType: info.components)
    {
      if (componentType == type)
      {
        return true;
      }
    }
    return false;
  }

  public static void reportException(Exception e)
  {
    System.err.println("CAUGHT EXCEPTION:");
    e.printStackTrace();
  }

  public static void log(String message)
  {
    System.out.println(message);
  }

  public static void setIndicator(int lineNumber, Object value)
  {
    // Null is passed on as null instead of being converted with toString.
    if (value != null)
    {
      controller.setIndicatorString(lineNumber, value.toString());
    }
    else
    {
      controller.setIndicatorString(lineNumber, null);
    }
  }

  public static void logStackTrace()
  {
    reportException(new Exception());
  }
  
  public static void queueAction(Action action)
  {
    // A second queued action replaces the first; only a warning is logged.
    if (queuedAction != null)
    {
      log ("Warning: action already queued");
    }
    queuedAction = action;
  }

  public static void buildIfAffordable(ComponentType type, MapLocation target, RobotLevel level)
  {
    // Needs two units above the component cost, so a cost of 10 needs 12 resources; a failed build
    // is reported, not thrown.
    if (controller.getTeamResources() >= (type.cost + 2))
    {
      try
      {
        builder.build(type, target, level);
      }
      catch (Exception e)
      {
        reportException(e);
      }
    }
  }

  public static void moveTo(MapLocation location)
  {
    try
    {
      // Squared distance picks the case: above 2 is not adjacent, so the mover plans the route; 1
      // or 2 is adjacent, so the robot only turns to face the target; 0 means standing on it, so
      // it heads for the tile north-east of it.
      int distance = location.distanceSquaredTo(BotContext.location);
      if (distance > 2)
      {
        mover.goTo(location);
      }
      else if (distance > 0)
      {
        movement.setDirection(BotContext.location.directionTo(location));
      }
      else
      {
        mover.goTo(location.add(Direction.NORTH_EAST));
      }
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
