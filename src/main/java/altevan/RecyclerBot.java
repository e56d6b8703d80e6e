/*
 * Building-type robot that sits on a mine. It has no strategy unless a weapon arrives, constructs
 * through ConstructorBehavior when it has a builder, and powers down once the mine beneath reports
 * roundsLeft of -350 or less.
 */
package altevan;

import battlecode.common.BuilderController;
import battlecode.common.ComponentController;
import battlecode.common.Mine;
import battlecode.common.RobotController;
import battlecode.common.RobotLevel;
import battlecode.common.SensorController;
import battlecode.common.WeaponController;

// Core builder
public class RecyclerBot extends BaseBot
{
  public RecyclerBot(RobotController controller)
  {
    super(controller);

    // Empty, so chooseAction picks nothing until a weapon replaces the array.
    strategies = new Strategy[] { };
  }

  public void addComponent(ComponentController component)
  {
    if (component instanceof SensorController)
    {
      sensor = (SensorController)component;
      sensingStep = new RobotSensor();
    }

    // Not an else branch: a sensor also falls through to BaseBot.addComponent below.
    if (component instanceof BuilderController)
    {
      builder = (BuilderController)component;
      behaviors.add(new ConstructorBehavior());
    }
    else if (component instanceof WeaponController)
    {
      strategies = new Strategy[] { new ShootStrategy() };
      behaviors.add(new WeaponAttack((WeaponController)component));
    }
    else
    {
      super.addComponent(component);
    }
  }

  public void update()
  {
    // turn off long after the mine below has run dry
    Mine mine = (Mine)sensor.senseObjectAtLocation(controller.getLocation(), RobotLevel.MINE);
    // Runs before super.update and relies on the sensor registered in run.
    if (sensor.senseMineInfo(mine).roundsLeft <= -350)
    {
      controller.turnOff();
    }

    super.update();
  }
}
