/*
 * Both kinds return the owner's world cast to GameWorld, so kind does not change the result.
 */
package unnamed;

public final class ResultSource extends GdxUtils {
	public final byte kind;
	public final SinglePlayerGame owner;

	public ResultSource(SinglePlayerGame owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final GameWorld getSettings() {
		byte kind = this.kind;
		SinglePlayerGame owner = this.owner;
		switch(kind) {
			case 0:
				return (GameWorld)owner.getWorld();
			default:
				return (GameWorld)owner.getWorld();
		}
	}
}
