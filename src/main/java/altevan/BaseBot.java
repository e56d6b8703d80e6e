/*
 * Shared round loop for every robot type, with all sensed and component state kept in BotContext's
 * static fields. run registers the starting components; then each round update picks up new
 * components, refreshes location and sensing, lets a queued action or the best-scoring strategy
 * act when the motor is idle, and runs every behavior. Subclass constructors fill strategies and
 * behaviors and may override addComponent.
 */
package altevan;

import battlecode.common.ComponentController;
import battlecode.common.MovementController;
import battlecode.common.RobotController;
import battlecode.common.SensorController;

import java.util.ArrayList;

abstract class BaseBot extends BotContext
{
  // --------------------------------------------------------------------------
  // instance data
  // --------------------------------------------------------------------------
  
  // behavior set
  protected Strategy strategies[];
  /**
   * Run in insertion order on every update, whether or not the motor is busy.
   */
  protected ArrayList<Behavior> behaviors = new ArrayList<Behavior>();

  // --------------------------------------------------------------------------
  // constructors
  // --------------------------------------------------------------------------

  // constructor
  public BaseBot(RobotController controller)
  {
    // Resets the shared static state for this controller, which subclasses rely on before they
    // create sensors that read the controller.
    initialize(controller);
  }

  // --------------------------------------------------------------------------
  // protected instance methods
  // --------------------------------------------------------------------------

  // add a component to this bot
  public void addComponent(ComponentController component)
  {
    if (component instanceof SensorController)
    {
      sensor = (SensorController)component;
    }
    else if (component instanceof MovementController)
    {
      movement = (MovementController)component;
    }
  }

  // decide what to do
  public void chooseAction()
  {
    // A queued action takes the place of strategy choice for one round and is cleared whether or
    // not perform succeeds; MoverBase queues its forward step this way after a turn.
    if (queuedAction != null)
    {
      setIndicator(0, "queued");
      queuedAction.perform();
      queuedAction = null;
      return;
    }

    int bestScore = 0;
    Strategy bestStrategy = null;
    for (int i = 0, z = strategies.length; i < z; i++)
    {
      // Stops once a strategy's priority is no higher than the best score so far, so later entries
      // go unscored: with priorities 50, 30, 10 and a first score of 40, the loop ends at the
      // second entry. A score of 0 never beats the starting bestScore, so then no strategy runs.
      if (strategies[i].priority() <= bestScore)
      {
        break;
      }

      int score = strategies[i].score();
      if (score > bestScore)
      {
        bestScore = score;
        bestStrategy = strategies[i];
      }
    }

    setIndicator(0, bestStrategy);
    if (bestStrategy != null)
    {
      bestStrategy.execute();
    }
  }

  // One automaton iteration
  public void update()
  {
    // gather any newly spawned components
    ComponentController newComponents[] = controller.newComponents();
    for (ComponentController component: newComponents)
    {
      addComponent(component);
    }

    // scan sensory information
    location = controller.getLocation();
    // sensingStep reads the static sensor field, so scans depend on a sensor having been
    // registered.
    sensingStep.sense();

    // choose an action to perform
    if (!movement.isActive())
    {
      // Only when the motor is idle, since strategies issue movement orders.
      chooseAction();
    }

    // perform registered behaviors
    for (Behavior behavior: behaviors)
    {
      behavior.act();
    }

    // About one chance in 7500 each round to power down.
    if (random.nextInt(7500) == 0)
    {
      controller.setIndicatorString(2, "I'm bored.  Going to sleep.");
      controller.turnOff();
    }
  }

  // Return true if the bot is done
  public boolean isFinished()
  {
    return false;
  }

  // Main loop of the bot
  public void run()
  {
    ComponentController newComponents[] = controller.newComponents();
    ComponentController components[] = controller.components();
    for (ComponentController component: components)
    {
      addComponent(component);
    }

    // Sampled once before the loop, so resourcesRising reflects only this first sample.
    double resources = controller.getTeamResources();
    resourcesRising = resources > lastResources;
    lastResources = resources;

    // A failing round is reported and the loop goes on; yield ends every round, and since
    // isFinished is false here run does not return unless a subclass overrides it.
    while (true)
    {
      try
      {
        update();
        if (isFinished())
        {
          return;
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
