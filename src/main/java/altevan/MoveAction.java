package altevan;

/**
 * Queued follow-up to a turn: it moves forward in the current facing and returns false when
 * blocked or when the move throws.
 */
public class MoveAction extends BotContext implements Action
{
  public boolean perform()
  {
    try
    {
      if (!movement.canMove(controller.getDirection()))
      {
        return false;
      }

      movement.moveForward();
    }
    catch (Exception e)
    {
      reportException(e);
      return false;
    }
    return true;
  }
}
