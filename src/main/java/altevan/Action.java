/*
 * Contract for a queued step; perform reports whether the step was carried out.
 */
package altevan;

public interface Action
{
  boolean perform();
}
