/*
 * Priority 2 ranks it under the other combat strategies; execute only changes facing and does not
 * fire.
 */
package altevan;

import battlecode.common.Direction;
import battlecode.common.RobotInfo;

// Turns toward the nearest enemy so the weapons bear on it.
public class ShootStrategy extends Strategy
{
  public int priority()
  {
    return 2;
  }

  // applies while an enemy is in sight
  public int score()
  {
    return enemyInfo.count > 0 ? priority() : 0;
  }

  public void execute()
  {
    RobotInfo enemy = nearestEnemyRobot();
    try
    {
      Direction direction = location.directionTo(enemy.location);
      // Turning uses the motor, so a facing that is already correct is left alone rather than
      // spending a motor action.
      if (controller.getDirection() != direction)
      {
        movement.setDirection(direction);
      }
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
