/*
 * Abstract screen base; each subclass supplies arrange, which takes two session states and a norm,
 * and refresh.
 */
package unnamed;

public abstract class AbstractPanel2 extends CoinsScreenBase {

	public static final ScreenFactory TYPE = new ScreenFactory((byte) 6);

	public AbstractPanel2(Object context, byte type) {
		super(context, type);
	}

	public abstract void arrange(SessionState2 first, Norm norm, SessionState2 second);

	public abstract void refresh();

}
