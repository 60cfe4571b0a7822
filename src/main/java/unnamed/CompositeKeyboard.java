package unnamed;

/**
 * A composite keyboard that supports (visual) hardware and onscreen keyboards.
 */
public final class CompositeKeyboard extends SizeProvider {

	public final SizeProvider hardware;
	public final SizeProvider onscreen;

	/**
	 * The hardware provider must not report ready and the onscreen one must, since isReady means
	 * an onscreen keyboard is present.
	 */
	public CompositeKeyboard(SizeProvider hardware, SizeProvider onscreen) {
		if ((hardware != null) && hardware.isReady()) {
			String message = "Hardware keyboard is an Onscreen keyboard.";
			Log3.fail(message);
			throw null;
		}
		if ((onscreen != null) && (!onscreen.isReady())) {
			String message = "Onscreen keyboard is a Hardware keyboard.";
			Log3.fail(message);
			throw null;
		}
		this.hardware = hardware;
		this.onscreen = onscreen;
	}

	@Override
	public final void addListener(KeyboardListener listener) {
		// The first listener subscribes this keyboard to both inner keyboards to relay their
		// events; removeListener drops them again after the last one.
		if (this.listeners.size == 0) {
			if (this.hardware != null) {
				this.hardware.addListener(this);
			}
			if (this.onscreen != null) {
				this.onscreen.addListener(this);
			}
		}
		
		super.addListener(listener);
	}

	@Override
	public final void removeListener(KeyboardListener listener) {
		// Removal mirrors addListener in reverse order: own listener first, then the inner
		// subscriptions.
		super.removeListener(listener);
		
		if (this.listeners.size == 0) {
			if (this.hardware != null) {
				this.hardware.removeListener(this);
			}
			if (this.onscreen != null) {
				this.onscreen.removeListener(this);
			}
		}
	}

	@Override
	public final void hideKeyboard() {
		if (this.onscreen != null) {
			this.onscreen.hideKeyboard();
		}
	}

	@Override
	public final void showKeyboard(ActionRecorder feature) {
		if (this.onscreen != null) {
			this.onscreen.showKeyboard(feature);
		}
	}
	
	@Override
	public final IntSize getRoot() {
		if (this.onscreen != null) {
			return this.onscreen.getRoot();
		} else {
			// without an onscreen keyboard there is no root
			return null;
		}
	}
	
	@Override
	public final boolean isBlocking() {
		// Only the hardware keyboard can block; with no hardware keyboard this is always false.
		return ((this.hardware != null) && (this.hardware.isBlocking()));
	}

	@Override
	public final boolean isReady() {
		// Ready exactly when an onscreen keyboard is present.
		return (this.onscreen != null);
	}
}
