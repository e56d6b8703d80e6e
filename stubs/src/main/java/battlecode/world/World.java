// Stand-in for the match engine: a plain world that lets the player run. Not the real engine.
package battlecode.world;

import battlecode.common.Chassis;
import battlecode.common.Clock;
import battlecode.common.ComponentType;
import battlecode.common.MapLocation;
import battlecode.common.Mine;
import battlecode.common.Team;
import battlecode.common.TerrainTile;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Terrain, mines, robots and team resources, played round by round. Each round every live,
 * switched-on robot with a player takes one turn, in the order the robots came into the world.
 */
public class World
{
  // --------------------------------------------------------------------------
  // constants
  // --------------------------------------------------------------------------

  public static final double START_RESOURCES = 60;
  // earned each round by a switched-on recycler on a mine that is not dry
  public static final double INCOME = 1;
  public static final int    MINE_ROUNDS = 120;
  // ranges are squared distances
  public static final int    SENSOR_RANGE = 36;
  public static final int    BLASTER_RANGE = 16;
  public static final double BLASTER_DAMAGE = 3;
  // rounds a component stays busy after it acts
  public static final int    MOVE_DELAY = 2;
  public static final int    TURN_DELAY = 1;
  public static final int    BUILD_DELAY = 6;
  public static final int    ATTACK_DELAY = 2;

  // --------------------------------------------------------------------------
  // instance data
  // --------------------------------------------------------------------------

  final List<String> terrain = new ArrayList<String>();
  final Map<MapLocation, MineSite> mines = new LinkedHashMap<MapLocation, MineSite>();
  public final List<InternalRobot> robots = new ArrayList<InternalRobot>();
  final double resources[] = { START_RESOURCES, START_RESOURCES, 0 };
  public final List<String> events = new ArrayList<String>();
  // where events are printed as they happen, if anywhere
  public PrintStream out;
  int round;
  int nextId = 1;
  boolean over;

  static class MineSite
  {
    Mine mine;
    MapLocation location;
    int roundsLeft = MINE_ROUNDS;
  }

  // --------------------------------------------------------------------------
  // constructor
  // --------------------------------------------------------------------------

  // Reads a map: rows of terrain ('.' land, '#' void, 'm' a mine on land), then robot lines
  // "TEAM X Y CHASSIS COMPONENT...".
  public World(List<String> lines)
  {
    List<String[]> robotLines = new ArrayList<String[]>();
    for (String line: lines)
    {
      if (line.matches("[.#m]+"))
      {
        terrain.add(line);
      }
      else if (!line.trim().isEmpty())
      {
        robotLines.add(line.trim().split("\\s+"));
      }
    }
    for (int y = 0; y < terrain.size(); y++)
    {
      for (int x = 0; x < terrain.get(y).length(); x++)
      {
        if (terrain.get(y).charAt(x) == 'm')
        {
          MineSite site = new MineSite();
          site.mine = new Mine(nextId++);
          site.location = new MapLocation(x, y);
          mines.put(site.location, site);
        }
      }
    }
    for (String words[]: robotLines)
    {
      if (words.length < 4)
      {
        throw new IllegalArgumentException("robot line needs TEAM X Y CHASSIS: " + String.join(" ", words));
      }
      MapLocation location = new MapLocation(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
      if (!isFree(location))
      {
        throw new IllegalArgumentException("no free land for a robot at " + location);
      }
      InternalRobot robot = new InternalRobot(this, Team.valueOf(words[0]), Chassis.valueOf(words[3]), location);
      for (int i = 4; i < words.length; i++)
      {
        robot.add(ComponentType.valueOf(words[i]));
      }
      robots.add(robot);
    }
  }

  // --------------------------------------------------------------------------
  // public methods
  // --------------------------------------------------------------------------

  // play the given number of rounds; players start on the first
  public void play(int rounds)
  {
    for (int n = 0; n < rounds; n++)
    {
      Clock.setRoundNum(++round);
      for (InternalRobot robot: new ArrayList<InternalRobot>(robots))
      {
        if (robot.team != Team.NEUTRAL && robot.alive && robot.on)
        {
          robot.takeTurn();
        }
      }

      // recyclers on mines earn, and the mines count down
      for (InternalRobot robot: robots)
      {
        MineSite site = mines.get(robot.location);
        if (robot.on && site != null && robot.has(ComponentType.RECYCLER))
        {
          if (site.roundsLeft > 0)
          {
            resources[robot.team.ordinal()] += INCOME;
          }
          site.roundsLeft--;
        }
      }
    }
  }

  // end the match: every player thread leaves
  public void end()
  {
    over = true;
    for (InternalRobot robot: robots)
    {
      robot.handOver();
    }
  }

  public InternalRobot robotAt(MapLocation location)
  {
    for (InternalRobot robot: robots)
    {
      if (robot.location.equals(location))
      {
        return robot;
      }
    }
    return null;
  }

  public double resources(Team team)
  {
    return resources[team.ordinal()];
  }

  public int round()
  {
    return round;
  }

  // --------------------------------------------------------------------------
  // package methods
  // --------------------------------------------------------------------------

  TerrainTile tile(MapLocation location)
  {
    if (location.y < 0 || location.y >= terrain.size() || location.x < 0 || location.x >= terrain.get(location.y).length())
    {
      return TerrainTile.OFF_MAP;
    }
    return terrain.get(location.y).charAt(location.x) == '#' ? TerrainTile.VOID : TerrainTile.LAND;
  }

  boolean isFree(MapLocation location)
  {
    return tile(location) == TerrainTile.LAND && robotAt(location) == null;
  }

  InternalRobot spawn(Team team, Chassis chassis, MapLocation location)
  {
    InternalRobot robot = new InternalRobot(this, team, chassis, location);
    robots.add(robot);
    return robot;
  }

  void destroy(InternalRobot robot)
  {
    robot.alive = false;
    robots.remove(robot);
    event(robot + " destroyed");
    robot.handOver();
  }

  void event(String text)
  {
    String line = "round " + round + ": " + text;
    events.add(line);
    if (out != null)
    {
      out.println(line);
    }
  }
}
