package unnamed;

/**
 * Holds two strings, first and second, fixed at construction.
 */
public final class NamePair2
{
	public final String first;
	public final String second;

	public NamePair2(String a, String b) {
		first = a;
		second = b;
	}
}
