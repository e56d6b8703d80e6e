/*
 * Adds a refresh of the shared mines array to each robot and map-bounds scan.
 */
package altevan;

import battlecode.common.Mine;

// Updates mine info
public class MineScanner extends BoundsSensor
{
  public void sense()
  {
    super.sense();

    mines = (Mine[])sensor.senseNearbyGameObjects(Mine.class);
  }
}
