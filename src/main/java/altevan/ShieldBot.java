/*
 * Combat robot that holds position or explores, fires all its weapons through MultiWeaponAttack
 * and tracks map bounds as it moves.
 */
package altevan;

import battlecode.common.ComponentController;
import battlecode.common.RobotController;
import battlecode.common.WeaponController;

import java.util.Arrays;

// Standard issue combat robot.
public class ShieldBot extends BaseBot
{
  public ShieldBot(RobotController controller)
  {
    super(controller);

    strategies = new Strategy[] { new HoldStrategy(), new ExploreStrategy() };
    behaviors.add(new MultiWeaponAttack());
    // Created after super, since BoundsSensor reads the controller set by initialize.
    sensingStep = new BoundsSensor();
  }

  public void addComponent(ComponentController component)
  {
    if (component instanceof WeaponController)
    {
      weapons = Arrays.copyOf(weapons, weapons.length + 1);
      weapons[weapons.length - 1] = (WeaponController)component;
    }
    else
    {
      super.addComponent(component);
    }
  }
}
