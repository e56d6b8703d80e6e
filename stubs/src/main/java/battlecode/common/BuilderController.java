// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface BuilderController extends ComponentController
{
  void build(ComponentType type, MapLocation location, RobotLevel level) throws GameActionException;

  void build(Chassis chassis, MapLocation location) throws GameActionException;
}
