/*
 * A Button whose byte mode picks both its look and how it reacts to pointer input. Constructors
 * build the button's Resources from a texture sheet cut into equal-width columns (createLayout) or
 * from the shared button sheet with a monospaced font (createTextLayout), or take a style that is
 * already built; each one sets mode after the super call. paint draws extra shapes with the base
 * Button drawing for modes 4, 7 and 8. The drag and scroll handlers change behavior for modes 5
 * and 6, and every other case falls through to plain Button behavior. release clears the pressed
 * state and is also what a cancelled gesture calls in mode 6.
 */
package unnamed;

public class BoardPanel extends Button {
    /**
     * Read by paint, onDragEvent and onScroll on each call, so changing it later switches the
     * behavior. Values other than 4, 5, 6, 7 and 8 take the plain Button paths.
     */
    public byte mode;

    public BoardPanel(Texture theme, ImageDrawable drawable, byte mode) {
        // createLayout is static and runs before super, so it can use only its arguments and
        // static skin state, not this button's fields.
        super(new Resources(createLayout(theme, mode)), (CharSequence) null, drawable, (ScaledImageDrawable) null);
        this.mode = mode;
    }

    public BoardPanel(Texture theme) {
        // The drawable is the last fifth of the sheet. For a 500-pixel-wide theme it starts at x =
        // 500 * 4 / 5 = 400 and is 100 wide, which is the column createLayout's default branch
        // does not use. Integer division rounds down, so for width 502 it starts at 401 and is 100
        // wide. The mode is 0.
        this(theme, new ImageDrawable(((RefCountedBitmap) theme).width * 4 / 5, 0, ((RefCountedBitmap) theme).width / 5, ((RefCountedBitmap) theme).height, theme), (byte) 0);
    }

    public BoardPanel(Resources style, CharSequence text, Drawable drawable, ScaledImageDrawable overlay, byte mode) {
        super(style, text, drawable, overlay);
        this.mode = mode;
    }

    /**
     * The same, on a label view that a screen builds itself rather than a theme's button style
     * (the rating prompt's "Never!" and "Rate me" buttons, modes 7 and 8).
     */
    public BoardPanel(IconLabelView style, CharSequence text, Drawable drawable, ScaledImageDrawable overlay, byte mode) {
        super(style, text, drawable, overlay);
        this.mode = mode;
    }

    public BoardPanel(String text, Drawable measurable) {
        // Mode 3 has no case of its own in paint or in the input handlers, so this text button
        // draws and reacts as a plain Button with the text layout.
        super(new Resources(createTextLayout()), text, measurable, (ScaledImageDrawable) null);
        this.mode = 3;
    }

    /** The state images that a board panel of this mode cuts from the sheet, for a plain Button. */
    static LabelLayout sheetLayout(Texture theme, byte mode) {
        return createLayout(theme, mode);
    }

    // Mode 2 cuts the sheet into four frames, every other mode into five.
    private static LabelLayout createLayout(Texture theme, byte mode) {
        LabelLayout layout;
        // Both branches give LabelLayout seven state images in the same order: two from column 0,
        // two from column 1, two from column 2 and one from column 3. Only the insets and the
        // column width differ, and mode 2 alone has non-zero insets (15, 15, 9, 15).
        switch (mode) {
            case 2: {
                Object defaultStyle = Resources.DEFAULT;
                // With a 400-pixel-wide sheet each of the four columns is 100 wide. cell << 1 is
                // 200 and cell * 3 is 300, so the last image ends at the sheet's right edge.
                int cell = ((RefCountedBitmap) theme).width / 4;
                int height = ((RefCountedBitmap) theme).height;
                ColorScheme scheme = Colors.DEFAULT_SCHEME;
                layout = new LabelLayout(Insets2.of(15, 15, 9, 15), Dimension.of(cell, height), IntOption.of(0), ActionHandler.skin.getSound(), ActionHandler.skin.getFont(), ActionHandler.skin.getFont(), LabelPosition.TEXT_L_VIEW_L, -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell << 1, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell << 1, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell * 3, 0, cell, height, theme));
                break;
            }
            default: {
                Object defaultStyle = Resources.DEFAULT;
                // With a 500-pixel-wide sheet the columns are 100 wide and the images start at x
                // 0, 100, 200 and 300. The column at 400 is not used here; the Texture constructor
                // takes it as the button's drawable.
                int cell = ((RefCountedBitmap) theme).width / 5;
                int height = ((RefCountedBitmap) theme).height;
                ColorScheme scheme = Colors.DEFAULT_SCHEME;
                layout = new LabelLayout(Insets2.of(0, 0, 0, 0), Dimension.of(cell, height), IntOption.of(0), ActionHandler.skin.getSound(), ActionHandler.skin.getFont(), ActionHandler.skin.getFont(), LabelPosition.TEXT_L_VIEW_L, -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell << 1, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell << 1, 0, cell, height, theme), -16777216, Dimension.at(0, 0), new ImageDrawable(cell * 3, 0, cell, height, theme));
            }
        }

        return layout;
    }

    private static LabelLayout createTextLayout() {
        Object defaultStyle = Resources.DEFAULT;
        Texture sheet = ModMusicAssets.buttonSheet;
        int cell = ((RefCountedBitmap) sheet).width / 4;
        int height = ((RefCountedBitmap) sheet).height;
        ColorScheme scheme = Colors.DEFAULT_SCHEME;
        // Unlike createLayout, the preferred size is (0, 0) instead of one column, the insets are
        // 4 on each side, and both fonts are the monospaced one. The two images from column 2
        // carry Dimension.at(0, 1) where the others carry (0, 0).
        return new LabelLayout(Insets2.of(4, 4, 4, 4), Dimension.of(0, 0), IntOption.of(0), ActionHandler.skin.getSound(), ModMusicAssets.fontMono, ModMusicAssets.fontMono, LabelPosition.TEXT_L_VIEW_L, -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, sheet), -16777216, Dimension.at(0, 0), new ImageDrawable(0, 0, cell, height, sheet), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, sheet), -16777216, Dimension.at(0, 0), new ImageDrawable(cell, 0, cell, height, sheet), -16777216, Dimension.at(0, 1), new ImageDrawable(cell << 1, 0, cell, height, sheet), -16777216, Dimension.at(0, 1), new ImageDrawable(cell << 1, 0, cell, height, sheet), -16777216, Dimension.at(0, 0), new ImageDrawable(cell * 3, 0, cell, height, sheet));
    }

    /**
     * Modes 7 and 8 draw their shapes before super.paint, so the base button is painted over them.
     * Mode 4 draws its arc after the base, so the arc lies on top.
     */
    @Override
    public void paint(DrawSurface canvas) {
        // Fill colour for modes 7 and 8. Mode 7 replaces it unless the state's ordinal is 1 or 2,
        // and mode 8 uses it only for those two ordinals.
        int color = -30208;
        int top = 0;
        switch (this.mode) {
            case 4:
                super.paint(canvas);
                canvas.setAntialias(true);
                canvas.strokeArc(13.0F, 0.0F, 40.0F, 16.0F, -788529153);
                canvas.beginLayer();
                break;
            case 7: {
                int width = this.width;
                int height = this.height;
                MoveMode3 touch = this.state;
                if (touch == MoveMode3.PUSH) {
                    // While pushed, the mode 7 shapes are drawn one pixel lower.
                    top = 1;
                }
                int ordinal = touch.ordinal();
                if (ordinal != 1 && ordinal != 2) {
                    color = -16732432;
                } else {
                    // The oval under the two rounded rectangles is drawn only for ordinals 1 and
                    // 2.
                    canvas.drawOval(0.0F, top, width, height, 1090488832);
                }

                canvas.fillRoundRect(0.0F, top, width, height, color);
                // The second rectangle starts one pixel further right and down and is two smaller
                // in width and height than the first.
                canvas.fillRoundRect(1.0F, top + 1, width - 2, height - 2, color);
                super.paint(canvas);
                break;
            }
            case 8: {
                int width = this.width;
                int height = this.height;
                MoveMode3 touch = this.state;
                // top is still 0 here, so offset is 1 while pushed and 0 otherwise.
                int offset = touch == MoveMode3.PUSH ? 1 : top;
                int ordinal = touch.ordinal();
                canvas.drawOval(0.0F, offset, width, height, ordinal != 1 && ordinal != 2 ? -13805 : color);
                super.paint(canvas);
                break;
            }
            default:
                super.paint(canvas);
        }

    }

    /**
     * In mode 5 a disabled button still reports whether the point lies on it, using hitTestSelf
     * instead of Button's handler. In mode 6 a cancelled gesture releases the button and returns
     * false without calling Button's handler.
     */
    @Override
    public final boolean onDragEvent(boolean pressed, boolean dragged, int x, int y, GestureTracker event) {
        boolean handled = false;
        switch (this.mode) {
            case 5:
                if (this.enabledState == Enabled.DISABLED) {
                    handled = this.hitTestSelf(x, y);
                } else {
                    handled = super.onDragEvent(pressed, dragged, x, y, event);
                }
                return handled;
            case 6:
                if (event.cancelled) {
                    this.release();
                } else {
                    handled = super.onDragEvent(pressed, dragged, x, y, event);
                }
                return handled;
            default:
                return super.onDragEvent(pressed, dragged, x, y, event);
        }
    }

    /**
     * Follows the same mode 5 and mode 6 rules as onDragEvent, applied to scroll events.
     */
    @Override
    public final boolean onScroll(int pointer, boolean down, float amount, int x, int y, GestureTracker event) {
        boolean handled = false;
        switch (this.mode) {
            case 5:
                if (this.enabledState == Enabled.DISABLED) {
                    handled = this.hitTestSelf(x, y);
                } else {
                    handled = super.onScroll(pointer, down, amount, x, y, event);
                }
                return handled;
            case 6:
                if (event.cancelled) {
                    this.release();
                } else {
                    handled = super.onScroll(pointer, down, amount, x, y, event);
                }
                return handled;
            default:
                return super.onScroll(pointer, down, amount, x, y, event);
        }
    }

    /**
     * Lets go of the button without a click, as when the pointer leaves it: the normal look comes
     * back and the action is told to update.
     */
    public final void release() {
        // Because of this guard, a second call does nothing. Only the first call after a press
        // changes state, sets animate and calls update, and update is skipped when no action is
        // set.
        if (this.state != MoveMode3.NORM) {
            this.state = MoveMode3.NORM;
            this.animate = true;
            if (this.action != null) this.action.update();
        }
    }
}
