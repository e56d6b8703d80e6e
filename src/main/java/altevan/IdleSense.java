package altevan;

// Does not scan any nearby objects.
public class IdleSense extends BotContext
{
  /**
   * Default sensing step, which does nothing. Subclasses override sense to fill the shared lists.
   */
  public void sense() {}
}
