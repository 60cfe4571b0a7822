package unnamed;

public final class DelegatingInputView extends ActionButtonBase {
    public final byte mode;
    public final DelegatingWrapper delegate;

    public DelegatingInputView(KeyboardScreen session) {
        super(defaultConfig(), null);
        this.mode = 1;
        this.delegate = session;
    }

    private static GameSettingsHolder defaultConfig() {
        Object settingsFactory = GameSettingsHolder.SETTINGS_FACTORY;

        Insets2 padding = Insets2.of(4, 4, 0, 3);
        BoxSize size = BoxSize.of(0, 22);

        ExpandTransition font = ThemeFactory.linearTransition;
        Position pos = AppContext.themeFactory.outerView();
        Drawable d1 = AppContext.themeFactory.nullDrawable();

        Drawable d2 = AppContext.themeFactory.voidDrawable();
        Drawable d3 = AppContext.themeFactory.blankDrawable();
        TextMeasurer m1 = AppContext.themeFactory.getLargeFont();

        TextMeasurer m2 = AppContext.themeFactory.getLargeFont();
        NoOpListener3 emptyEvent = NoOpListener3.INSTANCE;
        TextInputTheme theme = new TextInputTheme(padding, size, pos, d1, d2, d3, m1, -2039584, emptyEvent, -2039584, emptyEvent, -2039584, emptyEvent, -2039584, emptyEvent, -2039584, emptyEvent, -14671840, -44785, m2, 822083583);
        GameSettingsHolder config = new GameSettingsHolder(theme);
        return config;
    }

    public DelegatingInputView(CoinsScreenBase screen, GameSettingsHolder config, byte mode) {
        super(config, 256);
        this.mode = mode;
        this.delegate = screen;
    }

    /**
     * The keyboard screen's hidden input view calls this after each layout pass; as an editor does
     * on a press while unfocused (detachChild), it asks its window for the key input.
     */
    public final void detach() {
        detachChild();
    }

    public final void forwardKeyDownWithState(ActionRecorder event, KeyCode keyCode, boolean state) {
        super.onKeyEvent(event, keyCode, state);
    }

    public final void forwardKeyDown(ActionRecorder event, char c) {
        super.onKeyChar(event, c);
    }

    private final void clearState() {
    }

    @Override
    public final int getAnchor() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getAnchor() : 0;
            }
            default:
                return super.getAnchor();
        }
    }

    @Override
    public final IndexedSource getLayout() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getLayout() : null;
            }
            default:
                return super.getLayout();
        }
    }

    @Override
    public final CharSequence getBuffer() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getBuffer() : "";
            }
            default:
                return super.getBuffer();
        }
    }

    @Override
    public final String getRawText() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getRawText() : null;
            }
            default:
                return super.getRawText();
        }
    }

    @Override
    public final int getMaxLength() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getMaxLength() : 0;
            }
            default:
                return super.getMaxLength();
        }
    }

    @Override
    public final void setSelectionRange(int start, int end) {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                if (editor != null) editor.setSelectionRange(start, end);
                return;
            }
            default:
                super.setSelectionRange(start, end);
                return;
        }
    }

    @Override
    public final void setText(CharSequence text) {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                if (editor != null) editor.setText(text);
                return;
            }
            default:
                super.setText(text);
                return;
        }
    }

    @Override
    public final boolean onKeyChar(ActionRecorder event, char keyChar) {
        switch (mode) {
            case 1: {
                boolean handled;
                if (this.focused) {
                    KeyboardScreen session = (KeyboardScreen) this.delegate;
                    KeyboardSkin keyboardSkin = (KeyboardSkin) session.iconPicker.payload;
                    DelegatingInputView target = ((KeyboardScreen) keyboardSkin.target).mouseListener;
                    target.forwardKeyDown(event, keyChar);
                    target.requestLayout();
                    handled = true;
                } else {
                    handled = super.onKeyChar(event, keyChar);
                }
                return handled;
            }
            default:
                return super.onKeyChar(event, keyChar);
        }
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean state) {
        switch (mode) {
            case 1: {
                boolean result;
                if (this.focused) {
                    KeyboardScreen session = (KeyboardScreen) this.delegate;
                    KeyboardSkin keyboardSkin = (KeyboardSkin) session.iconPicker.payload;
                    DelegatingInputView target = ((KeyboardScreen) keyboardSkin.target).mouseListener;
                    target.forwardKeyDownWithState(event, keyCode, state);
                    target.requestLayout();
                    result = true;
                } else {
                    result = super.onKeyEvent(event, keyCode, state);
                }
                return result;
            }
            default:
                return super.onKeyEvent(event, keyCode, state);
        }
    }

    @Override
    public final CharSequence getText() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getText() : null;
            }
            default:
                return super.getText();
        }
    }

    @Override
    public final boolean isMultiLine() {
        switch (mode) {
            case 0:
                return false;
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.isMultiLine() : true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void insertChar(char c) {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                if (editor != null) editor.insertChar(c);
                return;
            }
            default:
                super.insertChar(c);
                return;
        }
    }

    @Override
    public final void deleteChar() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                if (editor != null) editor.deleteChar();
                return;
            }
            default:
                super.deleteChar();
                return;
        }
    }

    @Override
    public final void setFocused(boolean hasFocus) {
        byte mode = this.mode;
        DelegatingWrapper delegate = this.delegate;
        switch (mode) {
            case 0:
                super.setFocused(hasFocus);
                ((ChatWidget) delegate).toolbar.setVisibility(hasFocus ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                return;
            case 2:
                super.setFocused(hasFocus);
                ((YearMonthView) delegate).listView.setVisibility(hasFocus ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                return;
            default:
                super.setFocused(hasFocus);
                return;
        }
    }

    @Override
    public final void dismissPopup() {
        switch (mode) {
            case 1:
                AbstractTextEditor editor = ((KeyboardScreen) this.delegate).editor;
                if (editor != null) editor.dismissPopup();
                return;
            default:
                super.dismissPopup();
                return;
        }
    }

    @Override
    public final void showSuggestions() {
        switch (mode) {
            case 1:
                break;
            default:
                super.showSuggestions();
                break;
        }
    }

    @Override
    public final char getMaskChar() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getMaskChar() : '\u0000';
            }
            default:
                return super.getMaskChar();
        }
    }

    @Override
    public final FitMode getDirection() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getDirection() : FitMode.NATURAL;
            }
            default:
                return super.getDirection();
        }
    }

    @Override
    public final CharSequence getHint() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getHint() : null;
            }
            default:
                return super.getHint();
        }
    }

    @Override
    public final StateListener getListener() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getListener() : this.listener;
            }
            default:
                return super.getListener();
        }
    }

    @Override
    public final int getCaret() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getCaret() : 0;
            }
            default:
                return super.getCaret();
        }
    }

    @Override
    public final TextMatcher getKeyFilter() {
        switch (mode) {
            case 1: {
                KeyboardScreen session = (KeyboardScreen) this.delegate;
                AbstractTextEditor editor = session.editor;
                return editor != null ? editor.getKeyFilter() : this.keyFilter;
            }
            default:
                return super.getKeyFilter();
        }
    }
}
