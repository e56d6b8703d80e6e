/*
 * Picks the bot class for this robot from its chassis and components and runs it. A building
 * becomes a RecyclerBot or BlasterBot and a light chassis a BuilderBot or ShieldBot, chosen by the
 * first matching component in the components array. Other chassis, or no match, yield and retry
 * next round.
 */
package altevan;

import battlecode.common.ComponentController;
import battlecode.common.ComponentType;
import battlecode.common.RobotController;

class BotDispatcher extends BotContext
{
  // --------------------------------------------------------------------------
  // public instance methods
  // --------------------------------------------------------------------------
  
  // Run the given bot.
  public void play(RobotController controller)
  {
    while (true)
    {
      try
      {
        // Re-read every round, so a matching component that arrives later is still picked up.
        ComponentController components[] = controller.components();

        // determine behavior
        switch (controller.getChassis())
        {
          case BUILDING:
            for (ComponentController component: components)
            {
              // The break leaves only the component loop; since run does not return while
              // isFinished is false, the first match fixes the robot's role.
              if (component.type() == ComponentType.RECYCLER)
              {
                new RecyclerBot(controller).run();
                break;
              }
              else if (component.type() == ComponentType.BLASTER)
              {
                new BlasterBot(controller).run();
                break;
              }
            }
            break;
           
          case LIGHT:
            for (ComponentController component: components)
            {
              if (component.type() == ComponentType.CONSTRUCTOR)
              {
                new BuilderBot(controller).run();
                break;
              }
              else if (component.type() == ComponentType.SHIELD)
              {
                new ShieldBot(controller).run();
                break;
              }
            }
            break;
        }
      }
      catch (Exception e)
      {
        reportException(e);
      }

      controller.yield();
    }
  }
}
