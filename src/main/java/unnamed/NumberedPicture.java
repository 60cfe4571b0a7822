/*
 * Picture built with a null first argument and a NumberedSource for the given number.
 */
package unnamed;

public final class NumberedPicture extends Picture
{
	public NumberedPicture(int i0)
	{
		super(null,new NumberedSource(i0));
	}
}
