/*
 * Fires every idle weapon in the shared weapons array each round, each at the first in-range enemy
 * not yet marked destroyed, falling back to an in-range neutral robot.
 */
package altevan;

import battlecode.common.RobotInfo;
import battlecode.common.WeaponController;

public class MultiWeaponAttack extends BotContext implements Behavior
{
  // weapon attack behavior
  public MultiWeaponAttack()
  {
  }

  // Perform behavior
  public void act()
  {
    // Marks enemies seen destroyed this round so later weapons skip them.
    boolean enemyHit[] = new boolean[enemyInfo.count];

    try
    {
      nextWeapon:
      for (WeaponController weapon: weapons)
      {
        if (weapon.isActive())
        {
          continue;
        }

        for (int j = enemyInfo.count; --j >= 0; )
        {
          if (enemyHit[j])
          {
            continue;
          }

          RobotInfo info = enemyInfos[j];
          if (weapon.withinRange(info.location))
          {
            weapon.attackSquare(info.location, info.chassis.level);

            // skip enemies that are already destroyed
            enemyHit[j] = sensor.senseObjectAtLocation(info.location, info.chassis.level) == null;
            // enemyHit is set only when the square is empty right after the shot, so a surviving
            // enemy stays a target for the next weapon.
            continue nextWeapon;
          }
        }

        // Try to shoot a neutral robot
        for (int j = neutralInfo.count; --j >= 0; )
        {
          RobotInfo info = neutralInfo.infos[j];
          if (weapon.withinRange(info.location))
          {
            weapon.attackSquare(info.location, info.chassis.level);
            break;
          }
        }
      }
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
