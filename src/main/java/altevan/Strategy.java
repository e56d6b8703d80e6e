/*
 * Subclasses read the robot's shared state through BotContext, such as location and enemyInfo;
 * toString yields the simple class name, e.g. "ChaseStrategy", which PlayerTest looks for.
 */
package altevan;

/**
 * A course of action a bot can choose. Score is the priority when the strategy applies and 0 when
 * it does not, so the priority is an upper bound on the score.
 */
public abstract class Strategy extends BotContext
{
  public abstract int priority();

  public abstract int score();

  public abstract void execute();

  // names the strategy on the indicator line
  public String toString()
  {
    return getClass().getSimpleName();
  }
}
