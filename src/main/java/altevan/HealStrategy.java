/*
 * score rescans the sensed allies every turn and caches the nearest switched-off one in sleeper,
 * which execute reads, so execute must follow a nonzero score in the same turn.
 */
package altevan;

import battlecode.common.RobotInfo;

// Goes to the nearest switched-off ally in sight and switches it back on.
public class HealStrategy extends Strategy
{
  RobotInfo sleeper;

  public int priority()
  {
    return 3;
  }

  public int score()
  {
    sleeper = null;
    for (int i = allyInfo.count; --i >= 0; )
    {
      RobotInfo info = allyInfos[i];
      // The strict less-than keeps the first one found among equally near sleepers.
      if (!info.on && (sleeper == null ||
          location.distanceSquaredTo(info.location) < location.distanceSquaredTo(sleeper.location)))
      {
        sleeper = info;
      }
    }
    return sleeper != null ? priority() : 0;
  }

  public void execute()
  {
    // turnOn needs the target within squared distance 2, so the robot walks until it is adjacent.
    if (location.distanceSquaredTo(sleeper.location) > 2)
    {
      moveTo(sleeper.location);
      return;
    }

    try
    {
      controller.turnOn(sleeper.location, sleeper.chassis.level);
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
