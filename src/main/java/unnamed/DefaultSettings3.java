/*
 * Builds a SignedFormatter with the given factory and adds nothing of its own.
 */
package unnamed;

public final class DefaultSettings3 extends SignedFormatter
{
	public DefaultSettings3(GameUtil factory)
	{
		super(factory);
	}
}
