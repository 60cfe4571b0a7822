/*
 * Holds ten fixed slots, filled in one of two ways. One constructor cuts ten image cells from a
 * texture atlas. The other stores a DateNavigator in slot0 and fills the rest with settings and
 * codec objects built with fixed kind bytes.
 */
package unnamed;

public final class SlotGrid {
	public final Object slot0;
	public final Object slot1;
	public final Object slot2;
	public final Object slot3;
	public final Object slot4;
	public final Object slot5;
	public final Object slot6;
	public final Object slot7;
	public final Object slot8;
	public final Object slot9;

	public SlotGrid(Texture atlas) {
		// Cells are 18 by 18 pixels along the top row, each 18 pixels right of the last; for
		// example, slot5 starts at x 90.
		slot0 = new ImageDrawable(  0,0, 18,18, atlas);
		slot1 = new ImageDrawable( 18,0, 18,18, atlas);
		slot2 = new ImageDrawable( 36,0, 18,18, atlas);
		slot3 = new ImageDrawable( 54,0, 18,18, atlas);
		slot4 = new ImageDrawable( 72,0, 18,18, atlas);
		slot5 = new ImageDrawable( 90,0, 18,18, atlas);
		slot6 = new ImageDrawable(108,0, 18,18, atlas);
		slot7 = new ImageDrawable(126,0, 18,18, atlas);
		slot8 = new ImageDrawable(144,0, 18,18, atlas);
		slot9 = new ImageDrawable(162,0, 18,18, atlas);
	}

	public SlotGrid(DateNavigator dialog) {
		ActionType strings = ActionState.current;

		// Settings3 and one TypeCodec receive this before slot0 is assigned, so they see slot0 as
		// null if they read it while being built.
		slot1 = new Settings3(this, (byte) 0);
		slot2 = new TypeCodec((byte) 4);
		slot3 = new TypeCodec((byte) 5);
		slot4 = new Settings3(this, (byte) 1);
		slot5 = new Settings3(this, (byte) 2);
		slot6 = new TypeCodec(this, (byte) 6);
		slot7 = new TypeCodec((byte) 7);
		slot8 = new TypeCodec((byte) 8);
		slot9 = new TypeCodec((byte) 9);
		slot0 = dialog;
	}
}
