/*
 * Base for path movers: subclasses supply the target and the direction toward it. goTo then turns
 * or steps that way, and leaves the step after a turn to the action queue.
 */
package altevan;

import battlecode.common.Direction;
import battlecode.common.GameActionException;
import battlecode.common.MapLocation;

public abstract class MoverBase extends BotContext
{
  public abstract Direction targetDirection();
  
  public abstract void setTarget(MapLocation target);

  public void goTo(MapLocation target)
  {
    setTarget(target);
    Direction direction = targetDirection();
    if (direction != null)
    {
      moveInDirection(direction);
    }
  }

  public void moveInDirection(Direction direction)
  {
    try
    {
      if (controller.getDirection() != direction)
      {
        // turn now, move on the next turn
        movement.setDirection(direction);
        // BaseBot.chooseAction runs this queued move first, on the next round the motor is idle.
        queueAction(new MoveAction());
      }
      else if (movement.canMove(direction))
      {
        movement.moveForward();
      }
    }
    catch (GameActionException e)
    {
      reportException(e);
    }
  }

  public static boolean isAdjacentDirection(Direction direction1, Direction direction2)
  {
    // True when the ordinals are at most one step apart around the eight directions: equal gives 9
    // % 8 = 1, one apart gives 0 or 2, two apart gives 3 or 7.
    return ((direction1.ordinal() - direction2.ordinal() + 9) % 8 <= 2);
  }
}
