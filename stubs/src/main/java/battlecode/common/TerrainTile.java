// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

public enum TerrainTile
{
  LAND, VOID, OFF_MAP
}
