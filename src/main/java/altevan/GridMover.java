/*
 * The target lives in a field, so setTarget must come before targetDirection; a straight step is
 * preferred and a sideways one is the fallback.
 */
package altevan;

import battlecode.common.Direction;
import battlecode.common.MapLocation;

// Steps straight toward the target, or beside the straight line when that square is blocked.
public class GridMover extends MoverBase
{
  MapLocation target;

  public void setTarget(MapLocation target)
  {
    this.target = target;
  }

  // null on the target, or when neither the straight direction nor one next to it is free
  public Direction targetDirection()
  {
    if (location.equals(target))
    {
      return null;
    }

    Direction direction = location.directionTo(target);
    if (movement.canMove(direction))
    {
      return direction;
    }
    // Scans the compass directions in enum order and takes the first that isAdjacentDirection
    // accepts and canMove allows, so when both sides are free the earlier one in Direction order
    // wins.
    for (int i = 0; i < 8; i++)
    {
      Direction candidate = Direction.values()[i];
      if (isAdjacentDirection(candidate, direction) && movement.canMove(candidate))
      {
        return candidate;
      }
    }
    return null;
  }
}
