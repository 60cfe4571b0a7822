/*
 * Panel that paints a background chosen by its variant before its children are drawn. For variant
 * 5 it swallows every mouse button and wheel event instead of passing it on.
 */
package unnamed;

// Panel with a background that depends on its variant
public final class DecoratedPanel extends GameDisplayOptionsPanel {
	public final byte variant;

	/**
	 * Default panel: size 16 and variant 7, which draws the translucent tile background.
	 */
	public DecoratedPanel() {
		super(16, (byte) 2);
		variant = 7;
	}

	@Override
	public final void draw(DrawSurface batch) {
		// The background is drawn before super.draw so the panel's own content ends up on top.
		// Variant 5 and any value outside 0 to 8 draw no background.
		switch (variant) {
			default -> {
			}
			case 0 -> {
				RectRenderer.drawTile(batch, -5, 5, width + 10, height - 10, 5, 0x28000000);
			}
			case 1 -> {
				batch.drawLine(30, 0 + 8, 30, height - 8, 0xffffffff);
			}
			case 2 -> {
				// The strip is 260 wide and starts 256 from the right edge, so it runs 4 pixels
				// past width.
				batch.fillRect(width -256, 0, 256 + 4, height, 0x10ffffff);
			}
			case 3 -> {
				RectRenderer.drawTile(batch, -5, 5, width + 10, height - 10, 5, 0x28000000);
			}
			case 4 -> {
				batch.fillRect(0, 0, width + 5, height, 0x08ffffff);
			}
			case 5 -> {
			}
			case 6 -> {
				RectRenderer.drawTile(batch, -5, 5, width + 10, height - 10, 5, 0x28000000);
			}
			case 7 -> {
				RectRenderer.drawTile(batch, -5, 5, width + 10, height - 10, 5, 0x28000000);
			}
			case 8 -> {
				RectRenderer.drawTile(batch, -5, 5, width + 10, height - 10, 5, 0x28000000);
			}
		}
		super.draw(batch);
	}

	@Override
	public final boolean onMouseButton(boolean pressed, boolean touched, int x, int y, GestureTracker tracker) {
		switch (variant) {
			default -> {
				return super.onMouseButton(pressed, touched, x, y, tracker);
			}
			case 1, 2, 3, 4, 6, 7, 8 -> {
				return super.onMouseButton(pressed, touched, x, y, tracker);
			}
			case 5 -> {
				// Consumes all input
				return true;
			}
		}
	}

	@Override
	public final boolean onMouseWheel(int id, boolean active, float lpy, int mouseX, int mouseY, GestureTracker tracker) {
		switch (variant) {
			default -> {
				return super.onMouseWheel(id, active, lpy, mouseX, mouseY, tracker);
			}
			case 1, 2, 3, 4, 6, 7, 8 -> {
				return super.onMouseWheel(id, active, lpy, mouseX, mouseY, tracker);
			}
			case 5 -> {
				return true;
			}
		}
	}

	/**
	 * The variant is fixed at construction; both constructors pass 2 as the second super argument.
	 */
	public DecoratedPanel(int size, byte variant) {
		super(size, (byte) 2);
		this.variant = variant;
	}
}
