package unnamed;

/**
 * Shows an amount of coins as text; as a ValueFormatter it formats a picker's value the same way.
 */
public interface Sampler extends ValueFormatter {
	CharSequence formatCoins(long amount);

	@Override
	default CharSequence format(long value) {
		return formatCoins(value);
	}
}
