// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

// Listed in this order: the player indexes its lists by ordinal.
public enum Team
{
  A, B, NEUTRAL
}
