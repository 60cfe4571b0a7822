/*
 * A tabbed choice layout that chat uses as its tab strip, exposing the item group and its children
 * under tab names. The no-argument constructor builds its style from the toolbar texture and sets
 * mode 0, which draws normally. The two-argument constructor takes a given layout and sets mode 1,
 * which also asks each unselected tab page to process its chat after drawing.
 */
package unnamed;

public final class ToolbarPanel2 extends ChoiceLayout {
	public final byte mode;
	/** The tab strip and its tabs, under the names that the chat panel reads them by. */
	public final TabbedGroup tabBar = this.itemGroup;
	/**
	 * Both aliases are read once, when the object is created, so they keep referring to the group
	 * and list that existed at that time.
	 */
	public final ObjectList tabItems = this.itemGroup.children;

	public ToolbarPanel2() {
		super(new CanvasLayer(createAugmentedLayout()), 6);
		mode = 0;
	}

	// Builds the toolbar style from five equal-width segments of the toolbar texture.
	private static CanvasLayerProvider createAugmentedLayout() {
		// The tab image of the mod GUI (mod_image_gui_tabbed.png, ImageSet.tabbed), which the theme
		// loader publishes as ModMusicAssets.dialogView; the list frame beside it is its tabbed_dialog.
		Texture texture = ModMusicAssets.dialogView;
		// Integer division drops any remainder; for example, a 502-wide texture gives segments of
		// 100, and the last 2 columns are never used.
		int segment = ((RefCountedBitmap) texture).width / 5;
		int height = ((RefCountedBitmap) texture).height;
		Insets2 padding = Insets2.of(3, 3, 11, 3);
		Dimension size = Dimension.ofSize(140, 38);
		IntOption spacing = IntOption.of(3);
		SoundPlayer font = ActionHandler.THEME.clickSound();
		TextMeasurer sprite = ActionHandler.THEME.mainFont();
		TextStyle boldFlags = TextStyle.create();
		boldFlags.setBold(true);
		TextStyle italicFlags = TextStyle.create();
		italicFlags.setItalic(true);
		LabelPosition position = LabelPosition.TEXT_L_VIEW_L;
		Dimension normalOffset = Dimension.offset(0, 0);
		// Each state patch takes one segment: start x, start + 22, start + 29 and end x across,
		// and 0, 22, 25 and the full height down. The normal state covers columns 0 to segment.
		NinePatchPainter normalPatch = new NinePatchPainter(texture, 0, 22, 29, segment, 0, 22, 25, height, true, true);
		Dimension hoverOffset = Dimension.offset(0, 0);
		int secondStart = segment << 1;
		// With a 500-wide texture, hover covers 100 to 200 with its marks at 122 and 129, pressed
		// covers 200 to 300, and disabled covers 300 to 400.
		NinePatchPainter hoverPatch = new NinePatchPainter(texture, segment, segment + 22, segment + 29, secondStart, 0, 22, 25, height, true, true);
		// Only the pressed state is offset, 2 down, so the tab appears pushed in.
		Dimension pressedOffset = Dimension.offset(0, 2);
		int thirdStart = segment * 3;
		NinePatchPainter pressedPatch = new NinePatchPainter(texture, secondStart, secondStart + 22, secondStart + 29, thirdStart, 0, 22, 25, height, true, true);
		Dimension disabledOffset = Dimension.offset(0, 0);
		int fourthStart = segment << 2;
		NinePatchPainter disabledPatch = new NinePatchPainter(texture, thirdStart, thirdStart + 22, thirdStart + 29, fourthStart, 0, 22, 25, height, true, true);
		// The fifth segment, from 4*segment to 5*segment, is built with the shorter constructor
		// that leaves out the two trailing flags.
		NinePatchPainter lastPatch = new NinePatchPainter(texture, fourthStart, fourthStart + 22, fourthStart + 29, segment * 5, 0, 22, 25, height);
		// Normal, hover and pressed share one text colour value, and the disabled state has its
		// own.
		return new CanvasLayerProvider(0, 0, 0, 0, 1, padding, size, spacing, font, sprite, boldFlags, italicFlags, position,
			-16777216, normalOffset, normalPatch, -16777216, hoverOffset, hoverPatch, -16777216, pressedOffset, pressedPatch,
			-986896, disabledOffset, disabledPatch, lastPatch);
	}

	@Override
	public final void dispatchDraw(Canvas g) {
		// Mode 0 just draws. Any other mode draws first and then calls processChat(true) on every
		// child except the selected tab, returning early so super.dispatchDraw does not run twice.
		switch (mode) {
			case 0: break;
			default: {
				super.dispatchDraw(g);
				int selected = selectedIndex;
				// The loop counts the item group's children but fetches views by the same index
				// with getChildAt, and each one must be a ChatPanel3.
				for (int i = 0; i < itemGroup.children.size; ++i) {
					if (i != selected) {
						((ChatPanel3) getChildAt(i)).processChat(true);
					}
				}
				return;
			}
		}
		super.dispatchDraw(g);
	}

	/**
	 * The caller supplies the layout and capacity, and mode 1 turns on the extra chat processing
	 * in dispatchDraw.
	 */
	public ToolbarPanel2(CanvasLayer _layout, int _capacity) {
		super(_layout, _capacity);
		mode = 1;
	}

}
