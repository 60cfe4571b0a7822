/*
 * Returns one of four fixed type constants by kind: 0, 1 and 2 each have their own, and any other
 * kind gets the announcement style.
 */
package unnamed;

public abstract class TypeProvider4 implements ScreenProvider
{
	public final byte kind;

	@Override
	public final GameUtil getType() {
		switch (kind) {
			case 0: return VoteScreen.CENTER_ALIGN;
			case 1: return SessionChannel.DEFAULT_SIGNAL;
			case 2: return DefaultType.TYPE;
			default: return AnnouncementsScreen.ANNOUNCEMENT_STYLE;
		}
	}

	public TypeProvider4(byte b) { kind = b; }
}
