/*
 * Priority 5, the highest of these strategies, so any sensed enemy pulls the robot toward it.
 */
package altevan;

import battlecode.common.RobotInfo;

// Closes in on the nearest enemy in sight.
public class AttackStrategy extends Strategy
{
  public int priority()
  {
    return 5;
  }

  // applies while an enemy is in sight, and tells ChaseStrategy where it was seen
  public int score()
  {
    RobotInfo enemy = nearestEnemyRobot();
    if (enemy == null)
    {
      return 0;
    }
    ChaseStrategy.lastSeen = enemy.location;
    return priority();
  }

  public void execute()
  {
    // Looks the nearest enemy up again, so it must only run after score returned nonzero this
    // turn.
    moveTo(nearestEnemyRobot().location);
  }
}
