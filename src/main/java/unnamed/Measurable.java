/*
 * Reports a minimum size and a size measured against an AutoSizedPanel.
 */
package unnamed;

public interface Measurable
{

	public abstract int getMinSize();


	public abstract int measureWith( final AutoSizedPanel pSizes );

}
