/*
 * Builds an on-screen keyboard and places it at the bottom centre of the app. The constructor
 * fills four key layouts held in KeyLayouts statics, each a 36-cell grid of key cells. It then
 * hands those layouts, a fresh modifier recorder and a skin to the registry's KeyboardPanel2 and
 * asks it to refresh its keys. A content panel holds the mouse listener and a config panel, and a
 * ScreenRenderer built from the host texture draws that content. On each layout pass,
 * layoutChildren positions the renderer and then detaches the mouse listener.
 */
package unnamed;

/**
 * Each instance builds its own content, input and rendering objects; only the key layouts are
 * shared across instances, through the KeyLayouts statics.
 */
public final class KeyboardScreen extends BaseAction {

    // = Layout Factory
    public static final PartFactory FACTORY = new PartFactory((byte) 2);

    public Resettable2 state;
    public KeyboardSkin activeSkin;
    /** The text editor that the keyboard is typing into. */
    public AbstractTextEditor editor;

    // = Mouse input listener
    public final DelegatingInputView mouseListener;

    /**
     * The config panel built over the registry's KeyboardPanel2; it is added to the content after
     * the mouse listener.
     */
    public final ConfigPanel2 iconPicker;
    /**
     * Draws the content panel assembled in the constructor; layoutChildren positions it on every
     * pass.
     */
    public final ScreenRenderer renderer;
    /** The renderer under the name that the text editor hides it by when its popup closes. */
    public final ScreenRenderer panel;

    // = Initialization
    public KeyboardScreen(Context4 t, GridLayoutBuilder settings) {
        super(t, (byte) 9);
        // The content panel exists first so each child can be added as soon as it is created; the
        // renderer receives the finished panel only at the very end.
        GameDisplayOptionsPanel content = new GameDisplayOptionsPanel(8, (byte) 5);

        // Created with this screen and added first, so it comes before the config panel among the
        // content's children.
        mouseListener = new DelegatingInputView(this);
        content.addChild(mouseListener, false);

        // Looked up from the global registry rather than created here; the controller, layouts and
        // modifiers assigned below are written onto whatever object the registry returns.
        KeyboardPanel2 config = (KeyboardPanel2) AppContext.registry.get(KeyboardPanel2.FACTORY);

        // The four key rows are built once and shared
        ActionRecorder recorder = KeyLayouts.shared;
        // Rebuilds when the shared recorder is missing or any of the three flags is false; all
        // three are set true together just below, so a later screen skips this block and keeps the
        // recorder read on the line above.
        if (recorder == null || !KeyLayouts.built || !KeyLayouts.rowsBuilt || !KeyLayouts.keysBuilt) {
            // Four layouts follow, filled below as index 0 alphabet, 1 shifted alphabet, 2 numbers
            // and 3 symbols.
            KeyLayouts.shared = new ActionRecorder(new DiscoveryCashierAdapter[4], (byte) 27);
            KeyLayouts.built = true;
            KeyLayouts.rowsBuilt = true;
            KeyLayouts.keysBuilt = true;

            KeyCell[] cells;
            KeyCode c;

            // Extra keys, the same on every row
            for (int i = 0; i < 4; i++) {
                ActionRecorder layouts = KeyLayouts.shared;
                cells = new KeyCell[36];
                DiscoveryCashierAdapter extras = ((DiscoveryCashierAdapter[]) layouts.target)[i] = new DiscoveryCashierAdapter((byte) 20, layouts, cells, false);
                cells[33] = new KeyCell(extras, KeyAction.ELECT, true, (char) 0, null, 12, 6, 2);
                // From here on, cells is read back from the adapter's holder, the same field each
                // per-layout block below reads, so every write goes through the array the adapter
                // exposes.
                cells = (KeyCell[]) extras.holder;
                cells[34] = new KeyCell(extras, KeyAction.CLOSE, true, (char) 0, null, 14, 6, 3);
                cells[35] = new KeyCell(extras, KeyAction.INPUT, true, KeyCode.ENTER.character, KeyCode.ENTER, 17, 6, 3);
                // Shift sits at the left of the third row (y 4) and spans x 0 to 2, which is why Z
                // in that row starts at x 3 and why no character row writes index 20.
                cells[20] = new KeyCell(extras, KeyAction.SHIFT, true, (char) 0, null, 0, 4, 3);
                // Backspace closes the third row at x 17: seven letter keys starting at x 3 in
                // steps of 2 end just before it.
                cells[28] = new KeyCell(extras, KeyAction.INPUT, true, KeyCode.BACKSPACE.character, KeyCode.BACKSPACE, 17, 4, 3);
                // If the last argument is read as a width, the bottom row (y 6) tiles 20 units
                // with no gaps: alter 0+3, left 3+2, space 5+5, right 10+2, elect 12+2, close
                // 14+3, enter 17+3, ending at 20. Space is the only extra key that passes false.
                cells[29] = new KeyCell(extras, KeyAction.ALTER, true, (char) 0, null, 0, 6, 3);
                cells[30] = new KeyCell(extras, KeyAction.INPUT, true, KeyCode.ARROW_LEFT.character, KeyCode.ARROW_LEFT, 3, 6, 2);
                cells[31] = new KeyCell(extras, KeyAction.INPUT, false, KeyCode.SPACE.character, KeyCode.SPACE, 5, 6, 5);
                cells[32] = new KeyCell(extras, KeyAction.INPUT, true, KeyCode.ARROW_RIGHT.character, KeyCode.ARROW_RIGHT, 10, 6, 2);
            }

            // QWERTY layout
            Object target = KeyLayouts.shared.target;
            // alphabets rows
            DiscoveryCashierAdapter _alphabet = ((DiscoveryCashierAdapter[]) target)[0];
            // Character keys use an x step of 2. Ten keys sit at x 0 to 18 on row y 0, and ten
            // more on y 2 (indices 0 to 19). Seven keys then sit at x 3 to 15 on y 4 (indices 21
            // to 27).
            c = KeyCode.Q;
            // Reading the holder back yields the array that already holds the extras for layout 0;
            // each later layout repeats this pattern.
            cells = (KeyCell[]) _alphabet.holder;
            cells[0] = new KeyCell(_alphabet, c.character, c, 0, 0);
            c = KeyCode.W;
            cells[1] = new KeyCell(_alphabet, c.character, c, 2, 0);
            c = KeyCode.E;
            cells[2] = new KeyCell(_alphabet, c.character, c, 4, 0);
            c = KeyCode.R;
            cells[3] = new KeyCell(_alphabet, c.character, c, 6, 0);
            c = KeyCode.T;
            cells[4] = new KeyCell(_alphabet, c.character, c, 8, 0);
            c = KeyCode.Y;
            cells[5] = new KeyCell(_alphabet, c.character, c, 10, 0);
            c = KeyCode.U;
            cells[6] = new KeyCell(_alphabet, c.character, c, 12, 0);
            c = KeyCode.I;
            cells[7] = new KeyCell(_alphabet, c.character, c, 14, 0);
            c = KeyCode.O;
            cells[8] = new KeyCell(_alphabet, c.character, c, 16, 0);
            c = KeyCode.P;
            cells[9] = new KeyCell(_alphabet, c.character, c, 18, 0);

            c = KeyCode.A;
            cells[10] = new KeyCell(_alphabet, c.character, c, 0, 2);
            c = KeyCode.S;
            cells[11] = new KeyCell(_alphabet, c.character, c, 2, 2);
            c = KeyCode.D;
            cells[12] = new KeyCell(_alphabet, c.character, c, 4, 2);
            c = KeyCode.F;
            cells[13] = new KeyCell(_alphabet, c.character, c, 6, 2);
            c = KeyCode.G;
            cells[14] = new KeyCell(_alphabet, c.character, c, 8, 2);
            c = KeyCode.H;
            cells[15] = new KeyCell(_alphabet, c.character, c, 10, 2);
            c = KeyCode.J;
            cells[16] = new KeyCell(_alphabet, c.character, c, 12, 2);
            c = KeyCode.K;
            cells[17] = new KeyCell(_alphabet, c.character, c, 14, 2);
            c = KeyCode.L;
            cells[18] = new KeyCell(_alphabet, c.character, c, 16, 2);
            // Index 19 holds a punctuation key; the shifted layout puts COMMA in the same slot.
            c = KeyCode.PERIOD;
            cells[19] = new KeyCell(_alphabet, c.character, c, 18, 2);

            c = KeyCode.Z;
            cells[21] = new KeyCell(_alphabet, c.character, c, 3, 4);
            c = KeyCode.X;
            cells[22] = new KeyCell(_alphabet, c.character, c, 5, 4);
            c = KeyCode.C;
            cells[23] = new KeyCell(_alphabet, c.character, c, 7, 4);
            c = KeyCode.V;
            cells[24] = new KeyCell(_alphabet, c.character, c, 9, 4);
            c = KeyCode.B;
            cells[25] = new KeyCell(_alphabet, c.character, c, 11, 4);
            c = KeyCode.N;
            // N and M take their character from charFor(true), unlike the other keys of this
            // layout, which read the character field.
            cells[26] = new KeyCell(_alphabet, c.charFor(true), c, 13, 4);
            c = KeyCode.M;
            cells[27] = new KeyCell(_alphabet, c.charFor(true), c, 15, 4);

            // shift alphabets rows
            DiscoveryCashierAdapter shift_alphabet = ((DiscoveryCashierAdapter[]) KeyLayouts.shared.target)[1];
            c = KeyCode.Q;
            cells = (KeyCell[]) shift_alphabet.holder;
            // The shifted layout takes each letter's character from charFor(false), while passing
            // the same KeyCode as layout 0 at the same index and position.
            cells[0] = new KeyCell(shift_alphabet, c.charFor(false), c, 0, 0);
            c = KeyCode.W;
            cells[1] = new KeyCell(shift_alphabet, c.charFor(false), c, 2, 0);
            c = KeyCode.E;
            cells[2] = new KeyCell(shift_alphabet, c.charFor(false), c, 4, 0);
            c = KeyCode.R;
            cells[3] = new KeyCell(shift_alphabet, c.charFor(false), c, 6, 0);
            c = KeyCode.T;
            cells[4] = new KeyCell(shift_alphabet, c.charFor(false), c, 8, 0);
            c = KeyCode.Y;
            cells[5] = new KeyCell(shift_alphabet, c.charFor(false), c, 10, 0);
            c = KeyCode.U;
            cells[6] = new KeyCell(shift_alphabet, c.charFor(false), c, 12, 0);
            c = KeyCode.I;
            cells[7] = new KeyCell(shift_alphabet, c.charFor(false), c, 14, 0);
            c = KeyCode.O;
            cells[8] = new KeyCell(shift_alphabet, c.charFor(false), c, 16, 0);
            c = KeyCode.P;
            cells[9] = new KeyCell(shift_alphabet, c.charFor(false), c, 18, 0);

            c = KeyCode.A;
            cells[10] = new KeyCell(shift_alphabet, c.charFor(false), c, 0, 2);
            c = KeyCode.S;
            cells[11] = new KeyCell(shift_alphabet, c.charFor(false), c, 2, 2);
            c = KeyCode.D;
            cells[12] = new KeyCell(shift_alphabet, c.charFor(false), c, 4, 2);
            c = KeyCode.F;
            cells[13] = new KeyCell(shift_alphabet, c.charFor(false), c, 6, 2);
            c = KeyCode.G;
            cells[14] = new KeyCell(shift_alphabet, c.charFor(false), c, 8, 2);
            c = KeyCode.H;
            cells[15] = new KeyCell(shift_alphabet, c.charFor(false), c, 10, 2);
            c = KeyCode.J;
            cells[16] = new KeyCell(shift_alphabet, c.charFor(false), c, 12, 2);
            c = KeyCode.K;
            cells[17] = new KeyCell(shift_alphabet, c.charFor(false), c, 14, 2);
            c = KeyCode.L;
            cells[18] = new KeyCell(shift_alphabet, c.charFor(false), c, 16, 2);
            c = KeyCode.COMMA;
            cells[19] = new KeyCell(shift_alphabet, c.character, c, 18, 2);

            c = KeyCode.Z;
            cells[21] = new KeyCell(shift_alphabet, c.charFor(false), c, 3, 4);
            c = KeyCode.X;
            cells[22] = new KeyCell(shift_alphabet, c.charFor(false), c, 5, 4);
            c = KeyCode.C;
            cells[23] = new KeyCell(shift_alphabet, c.charFor(false), c, 7, 4);
            c = KeyCode.V;
            cells[24] = new KeyCell(shift_alphabet, c.charFor(false), c, 9, 4);
            c = KeyCode.B;
            cells[25] = new KeyCell(shift_alphabet, c.charFor(false), c, 11, 4);
            c = KeyCode.N;
            cells[26] = new KeyCell(shift_alphabet, c.charFor(false), c, 13, 4);
            c = KeyCode.M;
            cells[27] = new KeyCell(shift_alphabet, c.charFor(false), c, 15, 4);

            // numbers
            DiscoveryCashierAdapter number_row = ((DiscoveryCashierAdapter[]) KeyLayouts.shared.target)[2];
            c = KeyCode.N1;
            cells = (KeyCell[]) number_row.holder;
            cells[0] = new KeyCell(number_row, c.character, c, 0, 0);
            c = KeyCode.N2;
            cells[1] = new KeyCell(number_row, c.character, c, 2, 0);
            c = KeyCode.N3;
            cells[2] = new KeyCell(number_row, c.character, c, 4, 0);
            c = KeyCode.N4;
            // Digits 1 to 3 read the character field, while 4 through 0 and every other key of
            // this layout use symbolChar().
            cells[3] = new KeyCell(number_row, c.symbolChar(), c, 6, 0);
            c = KeyCode.N5;
            cells[4] = new KeyCell(number_row, c.symbolChar(), c, 8, 0);
            c = KeyCode.N6;
            cells[5] = new KeyCell(number_row, c.symbolChar(), c, 10, 0);
            c = KeyCode.N7;
            cells[6] = new KeyCell(number_row, c.symbolChar(), c, 12, 0);
            c = KeyCode.N8;
            cells[7] = new KeyCell(number_row, c.symbolChar(), c, 14, 0);
            c = KeyCode.N9;
            cells[8] = new KeyCell(number_row, c.symbolChar(), c, 16, 0);
            c = KeyCode.N0;
            cells[9] = new KeyCell(number_row, c.symbolChar(), c, 18, 0);

            c = KeyCode.AT_MARK;
            cells[10] = new KeyCell(number_row, c.symbolChar(), c, 0, 2);
            c = KeyCode.POUND;
            cells[11] = new KeyCell(number_row, c.symbolChar(), c, 2, 2);
            c = KeyCode.DOLLAR;
            cells[12] = new KeyCell(number_row, c.symbolChar(), c, 4, 2);
            c = KeyCode.PERCENT;
            cells[13] = new KeyCell(number_row, c.symbolChar(), c, 6, 2);
            c = KeyCode.AMPERSAND;
            cells[14] = new KeyCell(number_row, c.symbolChar(), c, 8, 2);
            c = KeyCode.STAR;
            cells[15] = new KeyCell(number_row, c.symbolChar(), c, 10, 2);
            c = KeyCode.LEFT_PAREN;
            cells[16] = new KeyCell(number_row, c.symbolChar(), c, 12, 2);
            c = KeyCode.RIGHT_PAREN;
            cells[17] = new KeyCell(number_row, c.symbolChar(), c, 14, 2);
            c = KeyCode.PLUS;
            cells[18] = new KeyCell(number_row, c.symbolChar(), c, 16, 2);
            c = KeyCode.MINUS;
            cells[19] = new KeyCell(number_row, c.symbolChar(), c, 18, 2);

            c = KeyCode.EXCLAMATION;
            cells[21] = new KeyCell(number_row, c.symbolChar(), c, 3, 4);
            c = KeyCode.DOUBLE_QUOTE;
            cells[22] = new KeyCell(number_row, c.symbolChar(), c, 5, 4);
            c = KeyCode.QUOTE;
            cells[23] = new KeyCell(number_row, c.symbolChar(), c, 7, 4);
            c = KeyCode.COLON;
            cells[24] = new KeyCell(number_row, c.symbolChar(), c, 9, 4);
            c = KeyCode.SEMICOLON;
            cells[25] = new KeyCell(number_row, c.symbolChar(), c, 11, 4);
            c = KeyCode.SLASH;
            cells[26] = new KeyCell(number_row, c.symbolChar(), c, 13, 4);
            c = KeyCode.QUESTION_MARK;
            cells[27] = new KeyCell(number_row, c.symbolChar(), c, 15, 4);

            // symbols
            DiscoveryCashierAdapter symbol_row = ((DiscoveryCashierAdapter[]) KeyLayouts.shared.target)[3];
            // This layout mixes real key codes with KeyCode.UNKNOWN. For the UNKNOWN keys the
            // shown character is passed as a literal, since no key code supplies it.
            cells = (KeyCell[]) symbol_row.holder;

            c = KeyCode.TILDE;
            cells[0] = new KeyCell(symbol_row, c.symbolChar(), c, 0, 0);
            c = KeyCode.UNKNOWN;
            cells[1] = new KeyCell(symbol_row, '\u00B0', c, 2, 0); // °
            c = KeyCode.GRAVE;
            cells[2] = new KeyCell(symbol_row, c.symbolChar(), c, 4, 0);
            c = KeyCode.APOSTROPHE;
            cells[3] = new KeyCell(symbol_row, c.symbolChar(), c, 6, 0);
            c = KeyCode.UNKNOWN;
            cells[4] = new KeyCell(symbol_row, '\u00D7', c, 8, 0); //× -- Multiplication
            c = KeyCode.LESS;
            cells[5] = new KeyCell(symbol_row, c.symbolChar(), c, 10, 0);
            c = KeyCode.GREATER;
            cells[6] = new KeyCell(symbol_row, c.symbolChar(), c, 12, 0);
            c = KeyCode.LEFT_BRACKET;
            cells[7] = new KeyCell(symbol_row, c.symbolChar(), c, 14, 0);
            c = KeyCode.UNDERSCORE;
            cells[8] = new KeyCell(symbol_row, c.symbolChar(), c, 16, 0);
            c = KeyCode.RIGHT_BRACKET;
            cells[9] = new KeyCell(symbol_row, c.symbolChar(), c, 18, 0);

            c = KeyCode.UNKNOWN;
            cells[10] = new KeyCell(symbol_row, '\u221E', c, 0, 2); // ∞ -- Infinity
            c = KeyCode.UNKNOWN;
            cells[11] = new KeyCell(symbol_row, '\u2264', c, 2, 2); // ≤ -- Less than equal
            c = KeyCode.UNKNOWN;
            cells[12] = new KeyCell(symbol_row, '\u2260', c, 4, 2); // ≠ -- Not equal
            c = KeyCode.UNKNOWN;
            cells[13] = new KeyCell(symbol_row, '\u2265', c, 6, 2); // ≥ -- Greater than equal
            c = KeyCode.UNKNOWN;
            cells[14] = new KeyCell(symbol_row, '\u00F7', c, 8, 2); // ÷ -- division sign
            c = KeyCode.VERTICAL_BAR;
            cells[15] = new KeyCell(symbol_row, c.symbolChar(), c, 10, 2);
            c = KeyCode.BACKSLASH;
            cells[16] = new KeyCell(symbol_row, c.symbolChar(), c, 12, 2);
            c = KeyCode.LEFT_CURLY;
            cells[17] = new KeyCell(symbol_row, c.symbolChar(), c, 14, 2);
            c = KeyCode.EQUAL;
            cells[18] = new KeyCell(symbol_row, c.symbolChar(), c, 16, 2);
            c = KeyCode.RIGHT_CURLY;
            cells[19] = new KeyCell(symbol_row, c.symbolChar(), c, 18, 2);

            c = KeyCode.UNKNOWN;
            cells[21] = new KeyCell(symbol_row, '\u20AC', c, 3, 4); // € -- Euro
            c = KeyCode.UNKNOWN;
            cells[22] = new KeyCell(symbol_row, '\u00A3', c, 5, 4); // £ -- Pound
            c = KeyCode.UNKNOWN;
            cells[23] = new KeyCell(symbol_row, '\u00A5', c, 7, 4); // ¥ -- Yen
            c = KeyCode.UNKNOWN;
            cells[24] = new KeyCell(symbol_row, '\u20A9', c, 9, 4); // ₩ -- Won
            c = KeyCode.UNKNOWN;
            cells[25] = new KeyCell(symbol_row, '\u00A2', c, 11, 4); // ¢ -- Cent
            c = KeyCode.UNKNOWN;
            cells[26] = new KeyCell(symbol_row, '\u2642', c, 13, 4); // ♂
            c = KeyCode.UNKNOWN;
            cells[27] = new KeyCell(symbol_row, '\u2640', c, 15, 4); // ♀

            // Reloading recorder here means both paths, rebuilt or reused, hand the shared layouts
            // object to config.layouts below.
            recorder = KeyLayouts.shared;
        }

        // The panel wraps the registry config, and the controller skin wraps the panel; that skin
        // then becomes the config's controller.
        ConfigPanel2 picker = new ConfigPanel2(config, (byte) 5);
        KeyboardSkin skin = new KeyboardSkin(picker, (byte) 12);

        // Setup the config data
        config.controller = skin;
        config.layouts = recorder;

        // The local is reused for a new recorder owned by this screen, so config.layouts keeps the
        // shared layouts while config.modifiers gets per-screen modifier state.
        recorder = new ActionRecorder((byte) 26);
        config.modifiers = recorder;

        // Both Alt keys, shift and caps lock start released on the new modifier recorder, before
        // the config refreshes its keys from it.
        recorder.setKeyState(KeyCode.ALT_LEFT, false);
        recorder.setKeyState(KeyCode.ALT_RIGHT, false);
        recorder.setShiftState(false);
        recorder.setKeyState(KeyCode.CAPS_LOCK, false);

        // Finish setup on KeyboardConfig object
        config.refreshKeys();

        iconPicker = picker;
        // The payload skin is bound to this screen, whereas the controller skin set on the config
        // is bound to the panel; the two are separate objects.
        iconPicker.payload = new KeyboardSkin(this, (byte) 14);
        // Add Icon picker to content
        content.addChild(iconPicker, false);

        // Create screen render
        // Reads the factory so RenderState is loaded first
        Object factory = RenderState.FACTORY;
        // The host texture supplies the nine-patch frame drawn behind the keyboard; its source
        // rectangles and the insets are fixed numbers passed straight through.
        final Texture theme = settings.host;
        DrawContext ds = new DrawContext(
                Colors.DEFAULT_FONT,
                Colors.SMALL_FONT,
                new NinePatchPainter(
                        theme, 0, 33, 34, 72,
                        0, 36, 37, 40),
                Insets2.of(8, 16, 22, 6),
                Dimension.of(0, 0),
                Dimension.ZERO);
        // The renderer gets null as its second argument and is stored under both renderer and
        // panel, which refer to the same object.
        RenderState rs = new RenderState(ds);
        renderer = new ScreenRenderer(rs, null);
        panel = renderer;

        // Finally set content to our content
        renderer.setContent(content);
    }

    // = Layout
    @Override
    public final void layoutChildren(UiHost host, int width, int height) {
        // The anchor is the horizontal middle of the app's bottom edge: for an 800 by 600 app the
        // renderer is drawn at (400, 600). How the renderer sits relative to that point is up to
        // drawAt.
        int cx = (UiFactory.app.width / 2);
        int cy = UiFactory.app.height;
        host.drawAt(renderer, cx, cy);
        // The mouse listener takes the key input after each layout pass.
        mouseListener.detach();
    }
}
