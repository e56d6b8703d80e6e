// Stand-in for the match engine's runner: plays a text map with the player on both teams.
package battlecode.world;

import battlecode.common.Team;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Usage: Match MAP ROUNDS. Prints one line per event, then one line per robot and each team's
 * resources.
 */
public class Match
{
  public static void main(String args[])
  {
    if (args.length != 2)
    {
      System.err.println("usage: java battlecode.world.Match MAP ROUNDS");
      System.exit(2);
    }

    World world;
    try
    {
      world = new World(Files.readAllLines(Paths.get(args[0])));
    }
    catch (Exception e)
    {
      System.err.println("cannot read map " + args[0] + ": " + e);
      System.exit(1);
      return;
    }

    world.out = System.out;
    world.play(Integer.parseInt(args[1]));
    world.end();

    for (InternalRobot robot: world.robots)
    {
      System.out.println(robot.describe());
    }
    for (Team team: new Team[] { Team.A, Team.B })
    {
      System.out.println("team " + team + " resources: " + world.resources(team));
    }
  }
}
