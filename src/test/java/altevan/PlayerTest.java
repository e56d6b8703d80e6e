package altevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import battlecode.common.Chassis;
import battlecode.common.ComponentType;
import battlecode.common.Direction;
import battlecode.common.MapLocation;
import battlecode.world.InternalRobot;
import battlecode.world.World;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

// Plays small matches through the stand-in world, with the player on every robot.
public class PlayerTest
{
  static InternalRobot at(World world, int x, int y)
  {
    // Finds a robot by its current square, so tests keep robots that may move in variables taken
    // before play.
    return world.robotAt(new MapLocation(x, y));
  }

  // plays the rounds and returns what indicator line 0 of each robot showed
  static Map<InternalRobot, Set<String>> play(World world, int rounds)
  {
    Map<InternalRobot, Set<String>> shown = new HashMap<InternalRobot, Set<String>>();
    for (int i = 0; i < rounds; i++)
    {
      world.play(1);
      for (InternalRobot robot: world.robots)
      {
        // Keeps only which values appeared, including null for a robot that never set the line,
        // and not in which round.
        shown.computeIfAbsent(robot, key -> new HashSet<String>()).add(robot.indicators[0]);
      }
    }
    return shown;
  }

  static boolean happened(World world, String text)
  {
    // A plain substring match over every event, so "attacked" matches any robot's attack.
    return world.events.stream().anyMatch(event -> event.contains(text));
  }

  @Test
  public void robotsOfBothTeamsRunTheirBotsAndABareChassisWaits()
  {
    World world = new World(Arrays.asList("m.......", "........", "........",
      "A 0 0 BUILDING RECYCLER", "A 4 0 BUILDING BLASTER", "A 2 2 LIGHT",
      "B 7 2 LIGHT CONSTRUCTOR", "B 7 0 LIGHT SHIELD", "NEUTRAL 5 2 LIGHT"));
    InternalRobot recycler = at(world, 0, 0), bare = at(world, 2, 2), neutral = at(world, 5, 2);
    Map<InternalRobot, Set<String>> shown = play(world, 4);

    assertTrue(happened(world, recycler + " built"));
    // Found after play because a building cannot move: canMove is false for BUILDING.
    assertTrue(shown.get(at(world, 4, 0)).contains("ShootStrategy"));
    assertTrue(shown.values().stream().anyMatch(set -> set.contains("AttackStrategy")));
    assertTrue(shown.values().stream().anyMatch(set -> set.contains("ExploreStrategy")));
    assertEquals(new MapLocation(2, 2), bare.location);
    assertEquals(Direction.NORTH, bare.direction);
    assertEquals(new HashSet<String>(Arrays.asList((String)null)), shown.get(bare));
    assertNull(neutral.indicators[0]);
  }

  @Test
  public void builderBuildsABuildingAndARecyclerOnAMine()
  {
    World world = new World(Arrays.asList("m....", "A 3 0 LIGHT CONSTRUCTOR"));
    play(world, 30);

    InternalRobot building = at(world, 0, 0);
    assertEquals(Chassis.BUILDING, building.chassis);
    assertTrue(building.has(ComponentType.RECYCLER));
    // Exactly one RECYCLER shows the builder stops once the building has one, since
    // ExploreStrategy then no longer treats the mine as open.
    assertEquals(1, world.events.stream().filter(event -> event.contains("added RECYCLER")).count());
  }

  @Test
  public void armedBuilderTakesInANewWeaponAttacksAndChases()
  {
    World world = new World(Arrays.asList("..........", "A 0 0 LIGHT CONSTRUCTOR", "B 5 0 LIGHT"));
    InternalRobot builder = at(world, 0, 0), enemy = at(world, 5, 0);
    Map<InternalRobot, Set<String>> shown = play(world, 3);
    assertFalse(happened(world, "attacked"));

    // Added from the world's side in the middle of the match; the player learns of it through
    // newComponents.
    builder.add(ComponentType.BLASTER);
    // play returns a fresh map, so the later names are merged into the first run's set.
    shown.get(builder).addAll(play(world, 20).get(builder));
    assertTrue(happened(world, builder + " attacked (5,0): hit"));
    assertFalse(world.robots.contains(enemy));
    // ChaseStrategy shows up once no enemy is sensed, here after the kill, and uses the square
    // AttackStrategy recorded.
    assertTrue(shown.get(builder).containsAll(Arrays.asList("AttackStrategy", "ChaseStrategy")));
  }

  @Test
  public void builderSwitchesASleepingAllyBackOn()
  {
    World world = new World(Arrays.asList("......", "A 0 0 LIGHT CONSTRUCTOR", "A 5 0 BUILDING"));
    InternalRobot sleeper = at(world, 5, 0);
    // Switched off directly, so only a turnOn from the builder can set it back.
    sleeper.on = false;
    play(world, 12);

    assertTrue(sleeper.on);
    assertTrue(happened(world, "switched on " + sleeper));
  }

  @Test
  public void recyclerBuildsABuilderThatExplores()
  {
    World world = new World(Arrays.asList("m....", ".....", "A 0 0 BUILDING RECYCLER"));
    Map<InternalRobot, Set<String>> shown = play(world, 20);

    // Found by chassis, since its square depends on which neighbour of the recycler was free
    // first.
    InternalRobot builder = world.robots.stream().filter(robot -> robot.chassis == Chassis.LIGHT).findFirst().get();
    assertTrue(builder.has(ComponentType.CONSTRUCTOR));
    assertTrue(shown.get(builder).contains("ExploreStrategy"));
  }

  @Test
  public void recyclerSwitchesOff350RoundsAfterItsMineRunsDry()
  {
    // The voids on both sides leave the recycler no land to build on, so nothing is spent and the
    // balance is the start amount plus income.
    World world = new World(Arrays.asList("#m#", "A 1 0 BUILDING RECYCLER"));
    InternalRobot recycler = at(world, 1, 0);
    world.play(World.MINE_ROUNDS + 350);
    assertTrue(recycler.on);
    // An exact match with delta 0: income is paid for MINE_ROUNDS rounds only, so it stops when
    // the mine runs dry.
    assertEquals(World.START_RESOURCES + World.MINE_ROUNDS * World.INCOME, world.resources(recycler.team), 0);

    world.play(1);
    // The very next round switches it off, so the 350-round limit is exact.
    assertFalse(recycler.on);
  }

  @Test
  public void sentryTurnsToTheEnemyAndFiresBeforeItShootsNeutrals()
  {
    World world = new World(Arrays.asList(".....", ".....", ".....", ".....",
      "A 2 0 BUILDING BLASTER", "B 2 3 LIGHT", "NEUTRAL 0 1 LIGHT"));
    InternalRobot sentry = at(world, 2, 0), enemy = at(world, 2, 3);
    play(world, 12);

    // The enemy at (2,3) is straight below (2,0), and y grows downward, so the facing is SOUTH.
    assertEquals(Direction.SOUTH, sentry.direction);
    assertFalse(world.robots.contains(enemy));
    // The first event is the hit on the enemy, so the enemy is fired on before the neutral, even
    // though the neutral is nearer: squared distance 5 against 9.
    assertTrue(world.events.get(0).contains("hit " + enemy));
    assertTrue(happened(world, "hit NEUTRAL"));
  }

  @Test
  public void sentrySwitchesOffWhenAnAllyIsOffAndNoEnemyIsInSight()
  {
    World world = new World(Arrays.asList(".....", "A 0 0 BUILDING BLASTER", "A 4 0 LIGHT"));
    InternalRobot sentry = at(world, 0, 0);
    at(world, 4, 0).on = false;
    world.play(1);
    assertFalse(sentry.on);
  }

  @Test
  public void combatRobotHoldsFacingAnEnemyInRangeAndExploresWithout()
  {
    World world = new World(Arrays.asList("..........", "..........", "A 0 0 LIGHT SHIELD BLASTER", "B 3 0 BUILDING"));
    InternalRobot fighter = at(world, 0, 0);
    Map<InternalRobot, Set<String>> shown = play(world, 6);
    // The enemy building at (3,0) is held from the start square while the fighter faces EAST.
    assertEquals(new MapLocation(0, 0), fighter.location);
    assertEquals(Direction.EAST, fighter.direction);
    assertTrue(shown.get(fighter).contains("HoldStrategy"));
    assertTrue(happened(world, fighter + " attacked (3,0): hit"));

    world = new World(Arrays.asList("..........", "..........", "A 0 0 LIGHT SHIELD BLASTER"));
    fighter = at(world, 0, 0);
    play(world, 10);
    assertFalse(new MapLocation(0, 0).equals(fighter.location));
  }

  @Test
  public void robotTurnsThenStepsAroundAVoidSquare()
  {
    World world = new World(Arrays.asList("....", "m#..", "....", "A 3 1 LIGHT CONSTRUCTOR"));
    InternalRobot builder = at(world, 3, 1);
    world.play(1);
    // From (3,1) the mine at (0,1) lies WEST; in the first round the robot turns but does not
    // step.
    assertEquals(Direction.WEST, builder.direction);
    assertEquals(new MapLocation(3, 1), builder.location);

    Map<InternalRobot, Set<String>> shown = play(world, 8);
    assertTrue(shown.get(builder).contains("queued"));
    // Either side of the void at (1,1) is accepted; both (1,0) and (1,2) are next to the mine.
    assertTrue(builder.location.equals(new MapLocation(1, 0)) || builder.location.equals(new MapLocation(1, 2)));
    assertEquals(Chassis.BUILDING, at(world, 0, 1).chassis);
  }
}
