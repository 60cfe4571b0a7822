package unnamed;

/**
 * Button action of kind 0, the crash screen's Quit: a confirmed release exits the program.
 */
public final class QuitAction implements Callback5 {
	public final byte kind;

	public QuitAction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean confirmed) {
		if (!pressed && confirmed) {
			GameContext.platform().exitProgram();
		}
	}
}
