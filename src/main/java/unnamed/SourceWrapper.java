/*
 * Adds nothing to KeyBase but a constructor taking a store platform.
 */
package unnamed;

public final class SourceWrapper extends KeyBase {
	public SourceWrapper(StorePlatform context) {super(context);}
}
