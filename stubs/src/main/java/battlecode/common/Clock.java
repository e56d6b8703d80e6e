// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class Clock
{
  private static int round;

  public static int getRoundNum()
  {
    return round;
  }

  // set by the world at the start of each round
  public static void setRoundNum(int round)
  {
    Clock.round = round;
  }
}
