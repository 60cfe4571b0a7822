/*
 * Extends the update callback with a getter for map texture content.
 */
package unnamed;

public interface ViewProvider extends UpdateCallback
{
	public abstract MapTexture getContent();
}
