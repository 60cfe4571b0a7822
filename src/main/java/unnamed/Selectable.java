/*
 * Contract for objects that report whether they are enabled and take an ErrorCallback listener.
 */
package unnamed;

public abstract interface Selectable
{

	public abstract boolean isEnabled();


	public abstract void setListener( ErrorCallback pCallback );

}
