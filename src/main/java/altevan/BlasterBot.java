/*
 * Stationary shooter that scans robots each round and fires every idle weapon through
 * MultiWeaponAttack. When no enemy is in view it rescans with a second sensor and powers down if
 * any ally it sees is off.
 */
package altevan;

import battlecode.common.ComponentController;
import battlecode.common.RobotController;
import battlecode.common.SensorController;
import battlecode.common.WeaponController;

import java.util.Arrays;

// Sentry blaster suicide bot.
public class BlasterBot extends BaseBot
{
  public BlasterBot(RobotController controller)
  {
    super(controller);
    
    strategies = new Strategy[]
    {
      new ShootStrategy()
    };

    behaviors.add(new MultiWeaponAttack());
  }

  public void addComponent(ComponentController component)
  {
    if (component instanceof SensorController)
    {
      sensor = (SensorController)component;
      sensingStep = new RobotSensor();
    }
    else if (component instanceof WeaponController)
    {
      // Grows the shared weapons array by one slot per weapon, so MultiWeaponAttack iterates all
      // of them.
      weapons = Arrays.copyOf(weapons, weapons.length + 1);
      weapons[weapons.length - 1] = (WeaponController)component;
    }
    else
    {
      super.addComponent(component);
    }
  }

  public void update()
  {
    super.update();

    // Only check allied robots while no enemies are in sight
    if (enemyInfo.count != 0)
    {
      return;
    }

    // temporarily switch sensor
    SensorController originalSensor = sensor;
    // sensingStep reads the static sensor, so swapping the field points the scan at the second
    // component; allyInfo and enemyInfo then hold this second scan for the rest of the round.
    sensor = (SensorController)controller.components()[1];
    sensingStep.sense();

    // Shut off when an allied robot is off
    for (int i = allyInfo.count; --i >= 0; )
    {
      if (!allyInfos[i].on)
      {
        controller.turnOff();
      }
    }
    sensor = originalSensor;
  }
}
