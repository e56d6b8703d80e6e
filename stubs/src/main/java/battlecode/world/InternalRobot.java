// Stand-in for the match engine: one robot of the plain world and the controllers its player gets.
package battlecode.world;

import battlecode.common.BuilderController;
import battlecode.common.Chassis;
import battlecode.common.ComponentController;
import battlecode.common.ComponentType;
import battlecode.common.Direction;
import battlecode.common.GameActionException;
import battlecode.common.GameObject;
import battlecode.common.MapLocation;
import battlecode.common.Mine;
import battlecode.common.MineInfo;
import battlecode.common.MovementController;
import battlecode.common.Robot;
import battlecode.common.RobotController;
import battlecode.common.RobotInfo;
import battlecode.common.RobotLevel;
import battlecode.common.SensorController;
import battlecode.common.Team;
import battlecode.common.TerrainTile;
import battlecode.common.WeaponController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * A robot runs its player on a thread of its own, which holds the turn from takeTurn until the
 * player calls yield or turnOff.
 */
public class InternalRobot implements RobotController
{
  // --------------------------------------------------------------------------
  // instance data
  // --------------------------------------------------------------------------

  final World world;
  final Robot robot;
  public final Team team;
  public final Chassis chassis;
  public MapLocation location;
  public Direction direction = Direction.NORTH;
  public double hitpoints;
  public boolean on = true;
  boolean alive = true;
  final List<Part> parts = new ArrayList<Part>();
  final List<Part> added = new ArrayList<Part>();
  public final String indicators[] = new String[3];

  // the turn passes to the player through go and back through done
  final Semaphore go = new Semaphore(0);
  final Semaphore done = new Semaphore(0);
  Thread thread;
  boolean finished;

  // leaves the player's thread when the match ends or the robot is destroyed
  static class Leave extends Error
  {
  }

  InternalRobot(World world, Team team, Chassis chassis, MapLocation location)
  {
    this.world = world;
    this.team = team;
    this.chassis = chassis;
    this.location = location;
    robot = new Robot(world.nextId++, team);
    hitpoints = chassis.hitpoints;
    parts.add(new Motor());
    parts.add(new Sensor());
  }

  // --------------------------------------------------------------------------
  // the world's side
  // --------------------------------------------------------------------------

  // add a component; the player takes it from newComponents
  public void add(ComponentType type)
  {
    Part part;
    switch (type)
    {
      case RECYCLER:
      case CONSTRUCTOR:
        part = new Builder(type);
        break;
      case BLASTER:
        part = new Weapon(type);
        break;
      default:
        part = new Part(type);
    }
    parts.add(part);
    added.add(part);
  }

  public boolean has(ComponentType type)
  {
    for (Part part: parts)
    {
      if (part.type == type)
      {
        return true;
      }
    }
    return false;
  }

  ComponentType[] types()
  {
    ComponentType types[] = new ComponentType[parts.size()];
    for (int i = 0; i < types.length; i++)
    {
      types[i] = parts.get(i).type;
    }
    return types;
  }

  /**
   * Unlike the engine, no bytecode limit applies, so a player's turn is never cut short.
   */
  void takeTurn()
  {
    if (thread == null)
    {
      thread = new Thread(this::runPlayer, "robot " + robot.getID());
      thread.setDaemon(true);
      thread.start();
    }
    handOver();
  }

  // pass the turn to the player's thread, if it still runs, and wait until it comes back; once the
  // robot is destroyed or the match is over, the thread leaves instead
  void handOver()
  {
    if (thread != null && !finished)
    {
      go.release();
      done.acquireUninterruptibly();
    }
  }

  // the player's classes come from a class loader of this robot's own; battlecode.* is shared
  void runPlayer()
  {
    try
    {
      go.acquireUninterruptibly();
      if (alive && !world.over)
      {
        ClassLoader loader = new PlayerLoader(World.class.getClassLoader());
        Class<?> player = loader.loadClass("altevan.RobotPlayer");
        ((Runnable)player.getConstructor(RobotController.class).newInstance(this)).run();
      }
    }
    catch (Leave e)
    {
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    finally
    {
      finished = true;
      done.release();
    }
  }

  void endTurn()
  {
    done.release();
    go.acquireUninterruptibly();
    if (!alive || world.over)
    {
      throw new Leave();
    }
  }

  static class PlayerLoader extends ClassLoader
  {
    PlayerLoader(ClassLoader parent)
    {
      super(parent);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
      if (!name.startsWith("altevan."))
      {
        return super.loadClass(name, resolve);
      }
      Class<?> loaded = findLoadedClass(name);
      if (loaded != null)
      {
        return loaded;
      }
      try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class"))
      {
        if (in == null)
        {
          throw new ClassNotFoundException(name);
        }
        byte code[] = in.readAllBytes();
        return defineClass(name, code, 0, code.length);
      }
      catch (IOException e)
      {
        throw new ClassNotFoundException(name, e);
      }
    }
  }

  public String toString()
  {
    return team + "#" + robot.getID() + " " + chassis;
  }

  // one line for the end of a match
  public String describe()
  {
    return team + " #" + robot.getID() + " " + chassis + " " + Arrays.toString(types()) + " at " + location +
      (on ? " on" : " off") + " | " + String.join(" | ", Arrays.asList(indicators));
  }

  // --------------------------------------------------------------------------
  // INTERFACE RobotController
  // --------------------------------------------------------------------------

  public ComponentController[] components()
  {
    return parts.toArray(new ComponentController[0]);
  }

  public ComponentController[] newComponents()
  {
    ComponentController components[] = added.toArray(new ComponentController[0]);
    added.clear();
    return components;
  }

  public Chassis getChassis()
  {
    return chassis;
  }

  public Direction getDirection()
  {
    return direction;
  }

  public MapLocation getLocation()
  {
    return location;
  }

  public Robot getRobot()
  {
    return robot;
  }

  public Team getTeam()
  {
    return team;
  }

  public double getTeamResources()
  {
    return world.resources(team);
  }

  public TerrainTile senseTerrainTile(MapLocation location)
  {
    return world.tile(location);
  }

  public void setIndicatorString(int line, String value)
  {
    indicators[line] = value;
  }

  public void turnOff()
  {
    on = false;
    world.event(this + " switched off");
    endTurn();
  }

  public void turnOn(MapLocation location, RobotLevel level) throws GameActionException
  {
    InternalRobot target = world.robotAt(location);
    if (target == null || target.team != team || this.location.distanceSquaredTo(location) > 2)
    {
      throw new GameActionException("no ally beside " + this + " at " + location);
    }
    target.on = true;
    world.event(this + " switched on " + target);
  }

  public void yield()
  {
    endTurn();
  }

  // --------------------------------------------------------------------------
  // components
  // --------------------------------------------------------------------------

  class Part implements ComponentController
  {
    final ComponentType type;
    int readyRound;

    Part(ComponentType type)
    {
      this.type = type;
    }

    public ComponentType type()
    {
      return type;
    }

    public boolean isActive()
    {
      return world.round < readyRound;
    }

    // the component may act; it is busy for the given rounds afterwards
    void act(int delay) throws GameActionException
    {
      if (isActive())
      {
        throw new GameActionException(type + " of " + InternalRobot.this + " is busy");
      }
      readyRound = world.round + delay;
    }
  }

  class Motor extends Part implements MovementController
  {
    Motor()
    {
      super(ComponentType.MOTOR);
    }

    public boolean canMove(Direction direction)
    {
      return chassis != Chassis.BUILDING && direction != Direction.NONE && world.isFree(location.add(direction));
    }

    public void moveForward() throws GameActionException
    {
      if (!canMove(direction))
      {
        throw new GameActionException(InternalRobot.this + " cannot move " + direction);
      }
      act(World.MOVE_DELAY);
      location = location.add(direction);
      world.event(InternalRobot.this + " moved to " + location);
    }

    public void setDirection(Direction direction) throws GameActionException
    {
      if (direction == Direction.NONE)
      {
        throw new GameActionException("no direction");
      }
      act(World.TURN_DELAY);
      InternalRobot.this.direction = direction;
    }
  }

  class Sensor extends Part implements SensorController
  {
    Sensor()
    {
      super(ComponentType.SENSOR);
    }

    boolean senses(MapLocation target)
    {
      // A plain circle that ignores facing; the engine's sensors also have a viewing angle.
      return location.distanceSquaredTo(target) <= World.SENSOR_RANGE;
    }

    public GameObject[] senseNearbyGameObjects(Class<? extends GameObject> type)
    {
      List<GameObject> found = new ArrayList<GameObject>();
      for (InternalRobot other: world.robots)
      {
        if (other != InternalRobot.this && senses(other.location))
        {
          found.add(other.robot);
        }
      }
      for (World.MineSite site: world.mines.values())
      {
        if (senses(site.location))
        {
          found.add(site.mine);
        }
      }
      found.removeIf(object -> !type.isInstance(object));
      return found.toArray((GameObject[])Array.newInstance(type, found.size()));
    }

    public GameObject senseObjectAtLocation(MapLocation target, RobotLevel level)
    {
      if (!senses(target))
      {
        return null;
      }
      if (level == RobotLevel.MINE)
      {
        World.MineSite site = world.mines.get(target);
        return site == null ? null : site.mine;
      }
      InternalRobot other = world.robotAt(target);
      return other == null ? null : other.robot;
    }

    public RobotInfo senseRobotInfo(Robot sensed) throws GameActionException
    {
      for (InternalRobot other: world.robots)
      {
        if (other.robot == sensed && senses(other.location))
        {
          return new RobotInfo(other.location, other.chassis, other.on, other.types());
        }
      }
      throw new GameActionException("robot not in sight of " + InternalRobot.this);
    }

    public MineInfo senseMineInfo(Mine mine)
    {
      for (World.MineSite site: world.mines.values())
      {
        if (site.mine == mine)
        {
          return new MineInfo(site.location, site.roundsLeft);
        }
      }
      return null;
    }
  }

  class Weapon extends Part implements WeaponController
  {
    Weapon(ComponentType type)
    {
      super(type);
    }

    public boolean withinRange(MapLocation target)
    {
      // Ignores facing; in the engine a weapon also needs the square to lie inside its firing
      // angle.
      return location.distanceSquaredTo(target) <= World.BLASTER_RANGE;
    }

    public void attackSquare(MapLocation target, RobotLevel level) throws GameActionException
    {
      if (!withinRange(target))
      {
        throw new GameActionException(target + " out of range of " + InternalRobot.this);
      }
      act(World.ATTACK_DELAY);
      InternalRobot hit = level == RobotLevel.ON_GROUND ? world.robotAt(target) : null;
      if (hit == null)
      {
        world.event(InternalRobot.this + " attacked " + target + ": nothing there");
        return;
      }
      hit.hitpoints -= World.BLASTER_DAMAGE;
      world.event(InternalRobot.this + " attacked " + target + ": hit " + hit + ", " + hit.hitpoints + " hitpoints left");
      if (hit.hitpoints <= 0)
      {
        world.destroy(hit);
      }
    }
  }

  class Builder extends Part implements BuilderController
  {
    Builder(ComponentType type)
    {
      super(type);
    }

    // pay for something built at the given square beside this robot, or this robot's own
    void pay(double cost, MapLocation target) throws GameActionException
    {
      if (location.distanceSquaredTo(target) > 2 || world.resources(team) < cost)
      {
        throw new GameActionException(InternalRobot.this + " cannot build at " + target + " with " + world.resources(team));
      }
      act(World.BUILD_DELAY);
      world.resources[team.ordinal()] -= cost;
    }

    public void build(ComponentType type, MapLocation target, RobotLevel level) throws GameActionException
    {
      InternalRobot other = world.robotAt(target);
      if (other == null || other.team != team || level != other.chassis.level)
      {
        throw new GameActionException("no ally at " + target + " for " + type);
      }
      pay(type.cost, target);
      other.add(type);
      world.event(InternalRobot.this + " added " + type + " to " + other);
    }

    public void build(Chassis chassis, MapLocation target) throws GameActionException
    {
      if (!world.isFree(target))
      {
        throw new GameActionException("no free land at " + target);
      }
      pay(chassis.cost, target);
      world.event(InternalRobot.this + " built " + world.spawn(team, chassis, target) + " at " + target);
    }
  }
}
