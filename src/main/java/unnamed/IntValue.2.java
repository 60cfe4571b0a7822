package unnamed;

/**
 * Immutable holder for one int.
 */
public final class IntValue           {
                             public final int value;
                             public IntValue (final int value) {
                                                this         .value=value; }}
