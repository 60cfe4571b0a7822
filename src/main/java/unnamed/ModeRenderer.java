/*
 * Draws a shape in the given rectangle, passing align as the last argument. The no-argument
 * constructor sets mode 0, which fills a rounded rectangle; the int constructor sets mode 1, which
 * draws an oval.
 */
package unnamed;

public class ModeRenderer extends AbstractByteTyped {

	public final byte mode;
	public int align;

	public ModeRenderer(int shape) {
		super((byte) 0);
		mode = 0b1;
		this.align = shape;
	}

	public ModeRenderer() {
		super((byte) 0);
		mode = 0b0;
	}

	@Override
	public void draw(Canvas3 g, int x, int y, int w, int h, long time) {
		switch (mode) {
			case 0: {
				// When built with the no-argument constructor, align keeps its default of 0.
				g.fillRoundRect(x, y, w, h, align);
				break;
			}
			default: {
				g.drawOval(x, y, w, h, align);
			}
		}
	}

}
