package altevan;

// Represents sets of actions.
public interface Behavior
{
  // Perform behavior
  void act();
}
