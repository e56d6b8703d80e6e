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
      allyInfo.count = -1;
      enemyInfo.count = -1;
      neutralInfo.count = -1;

      for (int i = nearbyRobots.length; --i >= 0; )
      {
        // Indexed by team ordinal. After initialize, allyInfo always holds this robot's own team
        // and enemyInfo the enemy.
        RobotInfoList list = infoByTeam[nearbyRobots[i].getTeam().ordinal()];
        list.infos[++list.count] = sensor.senseRobotInfo(nearbyRobots[i]);
      }

      // fix indexes
      allyInfo.count++;
      enemyInfo.count++;
      neutralInfo.count++;
    }
    catch (Exception e)
    {
      reportException(e);
    }
  }
}
