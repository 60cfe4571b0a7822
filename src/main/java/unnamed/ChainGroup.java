/*
 * A StepGroup built from an array of ChainStep, with no behaviour of its own.
 */
package unnamed;

public final class ChainGroup extends 
  StepGroup 
{
    public ChainGroup(ChainStep[] steps)
    {
        super(steps);
    }
}
