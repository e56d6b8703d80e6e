// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface MovementController extends ComponentController
{
  boolean canMove(Direction direction);

  void moveForward() throws GameActionException;

  void setDirection(Direction direction) throws GameActionException;
}
