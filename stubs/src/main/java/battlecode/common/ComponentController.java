// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public interface ComponentController
{
  ComponentType type();

  // true for a few rounds after the component acted
  boolean isActive();
}
