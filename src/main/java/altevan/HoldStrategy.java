/*
 * Inherits ShootStrategy's execute, which only turns, so the robot holds still; it applies only
 * when some weapon reaches a sensed enemy.
 */
package altevan;

import battlecode.common.WeaponController;

// Stands still facing the nearest enemy while one is within range of a weapon.
public class HoldStrategy extends ShootStrategy
{
  public int priority()
  {
    return 3;
  }

  public int score()
  {
    for (int i = enemyInfo.count; --i >= 0; )
    {
      for (WeaponController weapon: weapons)
      {
        if (weapon.withinRange(enemyInfos[i].location))
        {
          return priority();
        }
      }
    }
    return 0;
  }
}
