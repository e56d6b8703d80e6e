/*
 * Robot scan plus a running estimate of the map edges. The bounds start 70 tiles either side of
 * the spawn point and are static, so all instances share them. Each sense probes the tile three
 * steps ahead on each axis the robot faces and pulls that bound in when the tile is off the map.
 */
package altevan;

import battlecode.common.Direction;
import battlecode.common.MapLocation;
import battlecode.common.TerrainTile;

public class BoundsSensor extends RobotSensor
{
  // --------------------------------------------------------------------------
  // static data
  // --------------------------------------------------------------------------
  
  public static int  maxY;
  public static int  minY;
  public static int  minX;
  public static int  maxX;

  // --------------------------------------------------------------------------
  // constructor
  // --------------------------------------------------------------------------
  
  public BoundsSensor()
  {
    // Reads the location directly, since the shared field is not yet set when a bot builds this
    // sensor in its constructor.
    location = controller.getLocation();
    maxY = location.y + 70;
    minY = location.y - 70;
    minX = location.x - 70;
    maxX = location.x + 70;
  }

  // --------------------------------------------------------------------------
  // public/protected instance methods
  // --------------------------------------------------------------------------
  
  public void sense()
  {
    super.sense();

    Direction cDirection = controller.getDirection();

    if (cDirection.dx > 0)
    {
      int checkX = location.x + 3;
      // Bounds only tighten, and a probe at or past the current bound is skipped; facing east at x
      // 20, an off-map tile at x 23 sets maxX to 23.
      if (checkX < maxX)
      {
        if (controller.senseTerrainTile(new MapLocation(checkX, location.y)) == TerrainTile.OFF_MAP)
        {
          maxX = checkX;
        }
      }
    }
    else if (cDirection.dx < 0)
    {
      int checkX = location.x - 3;
      if (checkX > minX)
      {
        if (controller.senseTerrainTile(new MapLocation(checkX, location.y)) == TerrainTile.OFF_MAP)
        {
          minX = checkX;
        }
      }
    }
    if (cDirection.dy > 0)
    {
      int checkY = location.y + 3;
      if (checkY < maxY)
      {
        if (controller.senseTerrainTile(new MapLocation(location.x, checkY)) == TerrainTile.OFF_MAP)
        {
          maxY = checkY;
        }
      }
    }
    else if (cDirection.dy < 0)
    {
      int checkY = location.y - 3;
      if (checkY > minY)
      {
        if (controller.senseTerrainTile(new MapLocation(location.x, checkY)) == TerrainTile.OFF_MAP)
        {
          minY = checkY;
        }
      }
    }
  }
}
