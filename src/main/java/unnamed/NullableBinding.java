package unnamed;

public final class NullableBinding extends ActionItem {
	public final byte kind;
	public final Drawable binding;

	public NullableBinding(final String label, final Drawable icon, final byte kind) {
		super(label, kind == 1 ? '\u000E' : '\u0010');
		this.kind = kind;
		this.binding = icon;
	}

	@Override
	public final boolean isEnabled() {
		switch (this.kind) {
		case 0:
			return this.binding != null;
		default:
			return this.binding != null;
		}
    }
}
