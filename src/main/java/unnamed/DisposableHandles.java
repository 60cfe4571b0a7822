package unnamed;

public final class DisposableHandles implements ResourceHandle2 {

	public final byte kind;

	public Object primary, secondary;

	public DisposableHandles(byte kind) {
		this.kind = kind;
	}

	/**
	 * Releases both handles at most once and clears them; kind 0 treats them as Drawables, every
	 * other kind as Themes.
	 */
	@Override
	public final void dispose() {
		switch (kind) {
			case 0: {
				var first = (Drawable) this.primary;
				if (first!=null) {
					first.release();
					this.primary = null;
				}

				var second = (Drawable) this.secondary;
				if (second!=null) {
					second.release();
					this.secondary = null;
				}
				break;
			}
			default: {
				var first = (Texture) this.primary;
				if (first!=null) {
					first.release();
					this.primary = null;
				}

				var second = (Texture) this.secondary;
				if (second!=null) {
					second.release();
					this.secondary = null;
				}
				break;
			}
		}
	}

}
