// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface WeaponController extends ComponentController
{
  boolean withinRange(MapLocation location);

  void attackSquare(MapLocation location, RobotLevel level) throws GameActionException;
}
