package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

/**
 * A monitor and the screen modes that it offers: the mode in use first, then the others from
 * small to large, one per size.
 */
public final class DisplayInfo extends DisplayModeDescriptor {
	public final Graphics.Monitor monitor;
	public final ObjectList modes;

	public DisplayInfo(Graphics.Monitor monitor) {
		this.monitor = monitor;
		this.modes = new ObjectList(16, 0);
		this.modes.add(new ResolutionOption(this, Gdx.graphics.getDisplayMode(monitor)));
		Graphics.DisplayMode[] available = Gdx.graphics.getDisplayModes(monitor);
		for (int i = 0; i < available.length; i++) {
			ResolutionOption option = new ResolutionOption(this, available[i]);
			if (!this.modes.contains(option)) {
				this.modes.add(option);
			}
		}
		this.modes.sort(new DisplayModeComparator(this));
	}

	public ResolutionOption get(int index) {
		return (ResolutionOption) this.modes.get(index);
	}

	public ResolutionOption getMode(int index) {
		return get(index);
	}

	public ResolutionOption computeMode(int index) {
		return get(index);
	}

	/**
	 * Pixel density of the screen, 1 at about 160 dpi.
	 */
	@Override
	public float getScale() {
		return Gdx.graphics.getDensity();
	}

	/**
	 * Whether the screen is wide enough for the expanded button panels (ViewBinder): its mode in
	 * use is at least 800 logical pixels wide (pixels over the density), the width from which the
	 * inquiry dialog takes its wide layout too.
	 */
	public boolean isWide() {
		float scale = getScale();
		int width = get(0).mode.width;
		return (scale > 0.0F ? width / scale : width) >= 800.0F;
	}

	/** Pixels per inch of the screen, horizontally, as the platform reports them. */
	public float getDpi() {
		return Gdx.graphics.getPpiX();
	}

	/**
	 * A width in screen (logical) pixels as a width in back buffer pixels, which differ on
	 * high-density displays.
	 */
	public static int scaleToBackBuffer(int width) {
		int screenWidth = Gdx.graphics.getWidth();
		int backBufferWidth = Gdx.graphics.getBackBufferWidth();
		return screenWidth > 0 && backBufferWidth > 0 ? width * backBufferWidth / screenWidth : width;
	}
}
