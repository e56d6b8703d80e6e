package altevan;

import battlecode.common.RobotInfo;

/**
 * Fixed-size robot info array with a fill count that starts at -1.
 */
public class RobotInfoList
{
  public RobotInfo infos[];
  public int       count;

  public RobotInfoList(int size)
  {
    infos = new RobotInfo[size];
    count = -1;
  }
}
