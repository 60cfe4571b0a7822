package unnamed;

/**
 * The amount that an overlay's content stands for: the donate slider's handler (ActionHandler
 * kind 13) writes the slider's value into it on every change.
 */
public class AmountModel {
	public long amount;
}
