// Stand-in for the match engine's API: a plain replacement written from the player's calls.
package battlecode.common;

// MOTOR and SENSOR are built into every robot; the others are added by a builder.
public enum ComponentType
{
  MOTOR(0), SENSOR(0), CONSTRUCTOR(8), RECYCLER(15), BLASTER(8), SHIELD(5);

  public final double cost;

  ComponentType(double cost)
  {
    this.cost = cost;
  }
}
