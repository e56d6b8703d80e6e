/*
 * Entry point: each pass re-initializes the shared state and hands the controller to a
 * BotDispatcher.
 */
package altevan;

import battlecode.common.RobotController;

public class RobotPlayer implements Runnable
{
  // --------------------------------------------------------------------------
  // instance data
  // --------------------------------------------------------------------------
  
  // controller
  RobotController controller;

  // --------------------------------------------------------------------------
  // constructor
  // --------------------------------------------------------------------------
  
  public RobotPlayer(RobotController controller)
  {
    this.controller = controller;
  }

  // --------------------------------------------------------------------------
  // INTERFACE Runnable
  // --------------------------------------------------------------------------
  
  public void run()
  {
    while (true)
    {
      BotContext.initialize(controller);
      try
      {
        // Team A plays inside its case; team B breaks out and plays after the switch; any other
        // team restarts the loop.
        switch (controller.getTeam())
        {
          case A:
            new BotDispatcher().play(controller);
            break;

          case B:
            break;

          default:
            continue;
        }
        new BotDispatcher().play(controller);
      }
      catch (Exception e)
      {
        // After a report, the loop re-initializes and dispatches again.
        BotContext.reportException(e);
      }
    }
  }
}
