// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface SensorController extends ComponentController
{
  // an array of exactly the given class
  GameObject[] senseNearbyGameObjects(Class<? extends GameObject> type);

  GameObject senseObjectAtLocation(MapLocation location, RobotLevel level);

  RobotInfo senseRobotInfo(Robot robot) throws GameActionException;

  MineInfo senseMineInfo(Mine mine);
}
