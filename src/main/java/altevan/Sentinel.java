package altevan;

// The slot that closes the slots map.
public class Sentinel extends Slot
{
}
