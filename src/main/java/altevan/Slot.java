package altevan;

// An entry of the slots map.
public class Slot
{
}
