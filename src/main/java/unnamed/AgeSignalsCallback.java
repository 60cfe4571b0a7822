package unnamed;

/**
 * Handed by AgeSignalsClient to the age signals service connection; the callers use no members
 * of their own.
 */
public final class AgeSignalsCallback {
}
