// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface RobotController
{
  ComponentController[] components();

  // the components added since the last call
  ComponentController[] newComponents();

  Chassis getChassis();

  Direction getDirection();

  MapLocation getLocation();

  Robot getRobot();

  Team getTeam();

  double getTeamResources();

  TerrainTile senseTerrainTile(MapLocation location);

  void setIndicatorString(int line, String value);

  // ends the turn; the robot gets no more turns until an adjacent ally switches it on
  void turnOff();

  void turnOn(MapLocation location, RobotLevel level) throws GameActionException;

  // ends the turn
  void yield();
}
