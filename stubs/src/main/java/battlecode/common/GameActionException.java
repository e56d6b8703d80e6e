// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public class GameActionException extends Exception
{
  public GameActionException(String message)
  {
    super(message);
  }
}
