package altevan;

import battlecode.common.Robot;

// Updates the robot info list.
public class RobotSensor extends IdleSense
{
  public void sense()
  {
    try
    {
      Robot[] nearbyRobots = (Robot[])sensor.senseNearbyGameObjects(Robot.class);

      // reset lists
      teamAInfo.count = -1;
      teamBInfo.count = -1;
      neutralInfo.count = -1;

      for (int i = nearbyRobots.length; --i >= 0; )
      {
        // Indexed by team ordinal. After initialize, teamAInfo always holds this robot's own team
        // and teamBInfo the enemy.
        RobotInfoList list = infoByTeam[nearbyRobots[i].getTeam().ordinal()];
        list.infos[++list.count] = sensor.senseRobotInfo(nearbyRobots[i]);
      }

      // fix indexes
      teamAInfo.count++;
      teamBInfo.count++;
      neutralInfo.count++;
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
