/*
 * An abstract base that holds one public MapTexture key for subclasses.
 */
package unnamed;

public abstract class Progress {
	public MapTexture key;
}
