/*
 * Contract for a resource that can be released through dispose and that reports its kind as a
 * ModeDispatcher2.
 */
package unnamed;

public interface DisposableResource {
	public void dispose();
	public ModeDispatcher2 getType();
}
