/*
 * Per-weapon attack. Each round an idle weapon fires at most once, at the first in-range enemy
 * found scanning from the end of the list, or else at an in-range neutral robot.
 */
package altevan;

import battlecode.common.RobotInfo;
import battlecode.common.WeaponController;

public class WeaponAttack extends BotContext implements Behavior
{
  // matching weapon controller
  WeaponController weapon;

  // weapon attack behavior
  public WeaponAttack(WeaponController weapon)
  {
    this.weapon = weapon;
  }

  // Perform behavior
  public void act()
  {
    if (weapon.isActive())
    {
      return;
    }

    try
    {
      // Reads the list filled by this round's scan; a count of 0 or less skips the loop.
      for (int i = enemyInfo.count; --i >= 0; )
      {
        RobotInfo info = enemyInfos[i];

        if (weapon.withinRange(info.location))
        {
          weapon.attackSquare(info.location, info.chassis.level);
          return;
        }
      }

      // Try to shoot a neutral robot
      for (int i = neutralInfo.count; --i >= 0; )
      {
        RobotInfo info = neutralInfo.infos[i];

        if (weapon.withinRange(info.location))
        {
          weapon.attackSquare(info.location, info.chassis.level);
          return;
        }
      }
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
