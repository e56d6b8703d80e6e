/*
 * Constructor robot that attacks, heals and explores through its strategies, builds through
 * BuildBehavior once its builder arrives, and scans mines and map bounds each round.
 */
package altevan;

import battlecode.common.BuilderController;
import battlecode.common.ComponentController;
import battlecode.common.RobotController;
import battlecode.common.WeaponController;

// Builder
public class BuilderBot extends BaseBot
{
  // builder/explorer
  public BuilderBot(RobotController controller)
  {
    super(controller);

    strategies = new Strategy[] { new AttackStrategy(), new HealStrategy(), new ExploreStrategy() };
    sensingStep = new MineScanner();
  }

  public void addComponent(ComponentController component)
  {
    if (component instanceof BuilderController)
    {
      builder = (BuilderController)component;
      behaviors.add(new BuildBehavior());
    }
    else if (component instanceof WeaponController)
    {
      behaviors.add(new WeaponAttack((WeaponController)component));
      // Replaces the constructor's array, adding chase, because components are registered later in
      // run.
      strategies = new Strategy[] { new AttackStrategy(), new ChaseStrategy(), new HealStrategy(), new ExploreStrategy() };
    }
    else
    {
      super.addComponent(component);
    }
  }
}
