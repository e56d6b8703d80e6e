package altevan;

// Model of the world as this robot knows it. Initialize creates one per robot.
public class WorldState
{
}
