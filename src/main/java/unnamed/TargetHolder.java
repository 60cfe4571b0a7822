package unnamed;

/**
 * The screen that BaseHandler.CONSTANT keys (ScreenFactory3 code 12): a vertical column that its
 * users fill.
 */
public final class TargetHolder extends BaseHandler {
	public BoxLayoutPanel panel;

	public TargetHolder(Object owner, byte kind) {
		super(owner, kind);
	}

	@Override
	public final Content getContent() {
		return this.panel;
	}
}
