/*
 * Priority 4 places it just under AttackStrategy, so it takes over on the turn an enemy leaves
 * sight; arriving clears lastSeen and ends the chase.
 */
package altevan;

import battlecode.common.MapLocation;

// Goes to where an enemy was last seen, once none is in sight.
public class ChaseStrategy extends Strategy
{
  // where an enemy was last seen, kept by AttackStrategy; null once there
  public static MapLocation lastSeen;

  public int priority()
  {
    return 4;
  }

  public int score()
  {
    return enemyInfo.count == 0 && lastSeen != null ? priority() : 0;
  }

  public void execute()
  {
    moveTo(lastSeen);
    // Squared distance 2 covers the square and its eight neighbours, e.g. (3,3) to (4,4) is 1+1.
    if (location.distanceSquaredTo(lastSeen) <= 2)
    {
      lastSeen = null;
    }
  }
}
