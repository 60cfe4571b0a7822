/*
 * Resolves a GameWorld from its source by kind: 0 asks a GameSession, 1 returns the source itself,
 * any other kind reads an ActionResolver provider's current.
 */
package unnamed;

public final class SourceResolver extends GdxUtils {
	public final Object source;
	public final byte kind;

	public SourceResolver(Object arg, byte type) {
		this.kind = type;
		this.source = arg;
	}

	@Override
	public final GameWorld getSettings() {
		switch(kind) {
			case 0: return (GameWorld) ((GameSession) this.source).getWorld();
			case 1: return (GameWorld) this.source;
			default: return ((ActionResolver) this.source).provider.current;
		}
	}
}
