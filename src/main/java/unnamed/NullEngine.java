/*
 * EngineBase subclass whose refresh and release both do nothing.
 */
package unnamed;

public final class NullEngine extends EngineBase {
	@Override
	public final void refresh() {}

	@Override
	public final void release() {}
}
