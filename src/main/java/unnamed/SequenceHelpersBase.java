package unnamed;

/**
 * Base of the sequence helpers; SequenceHelpers holds the static helpers themselves.
 */
public abstract class SequenceHelpersBase {
}
