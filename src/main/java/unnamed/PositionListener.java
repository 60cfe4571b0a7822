/*
 * Callback taking an x and a y coordinate through onPositionChanged.
 */
package unnamed;

public interface PositionListener
{

	public abstract void onPositionChanged( int pX, int pY );

}
