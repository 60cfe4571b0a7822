/*
 * Declares the application's keyboard shortcuts as static instances of two action subclasses. Each
 * instance pairs a key code and Shift/Ctrl/Alt flags with an untranslated description and a byte
 * passed to the subclass. The base class keeps the chord and renders it three ways: plain
 * uppercased text, a key-tag markup string, and a markup char sequence built once and cached. The
 * describe methods put the translated description after one of these chord forms. Static fields
 * initialize in textual order, so the alias fields further down point at instances that already
 * exist.
 */
package unnamed;

public abstract class KeyShortcut {
    /**
     * The final byte is distinct within each class: the PageSwapAction entries use every value
     * from 0 to 29 once, and the FullscreenShortcutAction entries every value from 0 to 7 once.
     * The first three entries have no key code, and only the Shift flag tells the two scroll
     * entries apart.
     */
    public static final PageSwapAction SCROLL_KEY = new PageSwapAction(
            null, false, false, false, "KeyScrollingETC[i18n]: Scrolling.",
            (byte) 10
    );

    public static final PageSwapAction FAST_SCROLL_KEY = new PageSwapAction(
            null, true, false, false, "KeyFastScrollingETC[i18n]: Fast scrolling.",
            (byte) 21
    );

    public static final FullscreenShortcutAction PAGE_SCROLL_KEY = new FullscreenShortcutAction(
            null, true, false, false, "KeyPageScrollingETC[i18n]: Page scrolling.",
            (byte) 1
    );

    public static final FullscreenShortcutAction ESCAPE_KEY;
    public static final FullscreenShortcutAction ESCAPE_SHIFT_KEY;
    public static final FullscreenShortcutAction TAB_KEY;
    public static final FullscreenShortcutAction TAB_SHIFT_KEY;
    public static final FullscreenShortcutAction COPY_KEY;
    public static final FullscreenShortcutAction COPY_ALL_KEY;

    static {
        KeyCode keyCode = KeyCode.ESCAPE;
        ESCAPE_KEY = new FullscreenShortcutAction(
                keyCode, false, false, false,
                "KeyEscapeETC[i18n]: Deselect, close dialog/popup, go back.",
                (byte) 2
        );

        ESCAPE_SHIFT_KEY = new FullscreenShortcutAction(
                keyCode, true, false, false, "KeyEscapeShiftETC[i18n]: Enter/Exit fullscreen mode.",
                (byte) 3
        );

        keyCode = KeyCode.TAB;
        TAB_KEY = new FullscreenShortcutAction(
                keyCode, false, false, false, "KeyTabETC[i18n]: Next input.",
                (byte) 4
        );

        TAB_SHIFT_KEY = new FullscreenShortcutAction(
                keyCode, true, false, false, "KeyTabShiftETC[i18n]: Previous input.",
                (byte) 5
        );

        // Unlike Escape and Tab, the C pair passes its key through AppHelpers.remapKey, as do the
        // Ctrl, zoom and chat bindings below. The camera and function-key bindings use their key
        // codes directly.
        keyCode = KeyCode.C;
        COPY_KEY = new FullscreenShortcutAction(
                AppHelpers.remapKey(keyCode), false, true, false, "KeyCopyETC[i18n]: Copy.",
                (byte) 6
        );

        COPY_ALL_KEY = new FullscreenShortcutAction(
                AppHelpers.remapKey(keyCode), true, true, false, "KeyCopyAllETC[i18n]: Copy All.",
                (byte) 7
        );
    }

    public static final PageSwapAction PASTE_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.V), false, true, false, "KeyPasteETC[i18n]: Paste.",
            (byte) 0
    );

    public static final PageSwapAction CUT_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.X), false, true, false, "KeyCutETC[i18n]: Cut.",
            (byte) 1
    );

    public static final PageSwapAction SELECT_ALL_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.A), false, true, false, "KeySelectAllETC[i18n]: Select All.",
            (byte) 2
    );

    public static final PageSwapAction UNDO_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.Z), false, true, false, "KeyUndoETC[i18n]: Undo.",
            (byte) 3
    );

    /**
     * Shares Z with UNDO_KEY; only the added Shift tells redo apart.
     */
    public static final PageSwapAction REDO_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.Z), true, true, false, "KeyRedoETC[i18n]: Redo.",
            (byte) 4
    );

    public static final PageSwapAction SAVE_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.S), false, true, false, "KeySaveFileETC[i18n]: Save file.",
            (byte) 5
    );

    public static final PageSwapAction ZOOM_IN_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.I), false, false, false, "KeyZoomInETC[i18n]: Zoom in.",
            (byte) 6
    );

    public static final PageSwapAction ZOOM_OUT_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.O), false, false, false, "KeyZoomOutETC[i18n]: Zoom out.",
            (byte) 7
    );

    public static final PageSwapAction ZOOM_RESET_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.P), false, false, false, "KeyZoomResetETC[i18n]: Reset zoom.",
            (byte) 8
    );

    public static final PageSwapAction ZOOM_MIN_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.K), false, false, false, "KeyZoomMinETC[i18n]: Min. zoom.",
            (byte) 9
    );

    /**
     * Same chord as ZOOM_MIN_KEY, just as ZOOM_MAX_2X_KEY has the same chord as ZOOM_MAX_KEY; each
     * pair differs only in description and byte.
     */
    public static final PageSwapAction ZOOM_MIN_2X_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.K), false, false, false, "Key2xZoomMinETC[i18n]: 2x Min. zoom.",
            (byte) 11
    );

    public static final PageSwapAction ZOOM_MAX_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.L), false, false, false, "KeyZoomMaxETC[i18n]: Max. zoom.",
            (byte) 12
    );

    public static final PageSwapAction ZOOM_MAX_2X_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.L), false, false, false, "Key2xZoomMaxETC[i18n]: 2x Max. zoom.",
            (byte) 13
    );

    public static final PageSwapAction CHAT_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.ENTER), false, false, false, "KeyChatETC[i18n]: Chat.",
            (byte) 14
    );

    public static final PageSwapAction TEAM_CHAT_KEY = new PageSwapAction(
            AppHelpers.remapKey(KeyCode.ENTER), true, false, false, "KeyTeamChatETC[i18n]: Team Chat.",
            (byte) 15
    );

    public static final PageSwapAction SCREENSHOT_KEY = new PageSwapAction(
            KeyCode.CAMERA, false, false, false, "KeyScreenshotETC[i18n]: Takes a screenshot.",
            (byte) 16
    );

    /**
     * Reuses the description string of SCREENSHOT_KEY. From here on every function-key entry sets
     * the Alt flag, so this one is Alt+F1 and RECORD_KEY is Alt+F2.
     */
    public static final PageSwapAction SCREENSHOT_F1_KEY = new PageSwapAction(
            KeyCode.F1, false, false, true, "KeyScreenshotETC[i18n]: Takes a screenshot.",
            (byte) 17
    );

    public static final PageSwapAction RECORD_KEY = new PageSwapAction(
            KeyCode.F2, false, false, true, "KeyRecordETC[i18n]: Record animation for mouse position (GIF).",
            (byte) 18
    );

    public static final PageSwapAction CLOSE_APP_KEY = new PageSwapAction(
            KeyCode.F4, false, false, true, "Close application (system action).",
            (byte) 19
    );

    public static final PageSwapAction FONT_HINTING_KEY = new PageSwapAction(
            KeyCode.F5, false, false, true, "Swap font hinting default/OFF.",
            (byte) 20
    );

    public static final PageSwapAction PORTRAIT_KEY = new PageSwapAction(
            KeyCode.F6, false, false, true, "Swap between min landscape & portrait.",
            (byte) 22
    );

    /**
     * Shift+Alt+F6, beside PORTRAIT_KEY's Alt+F6.
     */
    public static final PageSwapAction WINDOW_SIZE_KEY = new PageSwapAction(
            KeyCode.F6, true, false, true, "Change window size.",
            (byte) 23
    );

    public static final PageSwapAction REDUCE_MEMORY_KEY = new PageSwapAction(
            KeyCode.F7, false, false, true, "Reduce memory consumption.",
            (byte) 24
    );

    public static final PageSwapAction SUBMIT_LOGS_KEY = new PageSwapAction(
            KeyCode.F8, false, false, true, "KeySubmitLogsETC[i18n]: Submit log files to developer.",
            (byte) 25
    );

    public static final PageSwapAction SOFTWARE_INFO_KEY = new PageSwapAction(
            KeyCode.F9, false, false, true, "Open software info in editor.",
            (byte) 26
    );

    public static final PageSwapAction SYSTEM_INFO_KEY = new PageSwapAction(
            KeyCode.F10, false, false, true, "Open system info and stats in editor.",
            (byte) 27
    );

    public static final PageSwapAction SAVE_ATLAS_KEY = new PageSwapAction(
            KeyCode.F11, false, false, true, "Save images & atlases to temp.",
            (byte) 28
    );

    public static final PageSwapAction CONTEXT_INSETS_KEY = new PageSwapAction(
            KeyCode.F12, false, false, true, "Test context insets.",
            (byte) 29
    );

    /**
     * Shift+Alt+F12, beside CONTEXT_INSETS_KEY's Alt+F12; it is the only FullscreenShortcutAction
     * declared after the static block.
     */
    public static final FullscreenShortcutAction TOUCH_MODE_KEY = new FullscreenShortcutAction(
            KeyCode.F12, true, false, true, "Turn ON/OFF Touch-Mode.",
            (byte) 0
    );

    // Names under which the edit menu, the chat panel and the main menu read their bindings.
    public static final PageSwapAction CUT = CUT_KEY;
    /**
     * Each alias is a reference to the instance above, not a copy, so both names share one
     * cachedDescription.
     */
    public static final FullscreenShortcutAction COPY = COPY_KEY;
    public static final PageSwapAction PASTE = PASTE_KEY;
    public static final PageSwapAction SELECT_ALL = SELECT_ALL_KEY;
    public static final PageSwapAction PUBLIC_CHAT = CHAT_KEY;
    public static final PageSwapAction TEAM_CHAT = TEAM_CHAT_KEY;
    public static final FullscreenShortcutAction TOGGLE_FULLSCREEN = ESCAPE_SHIFT_KEY;

    // The sixteen application-wide bindings in display order, under the names FlagFormatter
    // registers them by for KeyBindingHandler: back and fullscreen, then the camera and F-key set.
    public static final FullscreenShortcutAction SHORTCUT_1 = ESCAPE_KEY;
    public static final FullscreenShortcutAction SHORTCUT_2 = ESCAPE_SHIFT_KEY;
    public static final PageSwapAction SHORTCUT_3 = SCREENSHOT_KEY;
    public static final PageSwapAction SHORTCUT_4 = SCREENSHOT_F1_KEY;
    public static final PageSwapAction SHORTCUT_5 = RECORD_KEY;
    public static final PageSwapAction SHORTCUT_6 = CLOSE_APP_KEY;
    public static final PageSwapAction SHORTCUT_7 = FONT_HINTING_KEY;
    public static final PageSwapAction SHORTCUT_8 = PORTRAIT_KEY;
    public static final PageSwapAction SHORTCUT_9 = WINDOW_SIZE_KEY;
    public static final PageSwapAction SHORTCUT_10 = REDUCE_MEMORY_KEY;
    public static final PageSwapAction SHORTCUT_11 = SUBMIT_LOGS_KEY;
    public static final PageSwapAction SHORTCUT_12 = SOFTWARE_INFO_KEY;
    public static final PageSwapAction SHORTCUT_13 = SYSTEM_INFO_KEY;
    public static final PageSwapAction SHORTCUT_14 = SAVE_ATLAS_KEY;
    public static final PageSwapAction SHORTCUT_15 = CONTEXT_INSETS_KEY;
    /** The editor's Save menu item shows the save-file binding under this name. */
    public static final PageSwapAction SAVE_KEY_PLACEHOLDER = SAVE_KEY;
    public static final FullscreenShortcutAction SHORTCUT_16 = TOUCH_MODE_KEY;

    /**
     * The key that completes the chord; null for the three scroll entries.
     */
    public final KeyCode keyCode;

    /**
     * The modifier flags below are written in a fixed order in every text form: Shift, then Ctrl,
     * then Alt.
     */
    public final boolean shift;

    public final boolean ctrl;

    public final boolean alt;

    /**
     * The untranslated text; the describe methods pass it to UiUtils.appendTranslated with the
     * logger and a locale.
     */
    public final String description;

    /**
     * Filled by getShortcutChars on its first call; after that, the same object is returned.
     */
    public CharSequence cachedDescription = null;

    public KeyShortcut(
            KeyCode keyCode, boolean shift, boolean ctrl, boolean alt,
            String description
    ) {
        this.keyCode = keyCode;
        this.shift = shift;
        this.ctrl = ctrl;
        this.alt = alt;
        this.description = description;
    }

    /**
     * Runs the bound action; trigger forwards here.
     */
    public abstract void execute();

    /** The name under which the key binding handler fires a matched shortcut. */
    public final void trigger() {
        execute();
    }

    /** The key chord in markup, as tooltips show it. */
    public final String label() {
        return getKeyName();
    }

    /**
     * Plain-text chord: Shift and Ctrl with a key labelled z give "Shift+Ctrl+z", and the whole
     * string, modifiers included, then goes through TextUtils2.toUpperLatin. describeWithShortcut
     * and toString use this form.
     */
    public String getShortcutText() {
        String text;
        if (shift) {
            text = "Shift+";
        } else {
            text = "";
        }

        if (ctrl) {
            text = text.concat("Ctrl+");
        }

        if (alt) {
            text = text.concat("Alt+");
        }
        return TextUtils2.toUpperLatin(
                new StringBuilder(text).append(this.keyCode.label).toString()
        );
    }

    /**
     * Markup chord: each modifier becomes the MarkupText.dictionary tag of its left-hand key
     * followed by '+', then the tag of keyCode comes last. label and describeWithKeyName use this
     * form.
     */
    public String getKeyName() {
        String text;
        if (shift) {
            text = MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false).concat("+");
        } else {
            text = "";
        }

        if (ctrl) {
            text = new StringBuilder(text)
                    .append(MarkupText.dictionary.toKeyTag(KeyCode.CONTROL_LEFT, false))
                    .append("+")
                    .toString();
        }

        if (alt) {
            text = new StringBuilder(text)
                    .append(MarkupText.dictionary.toKeyTag(KeyCode.ALT_LEFT, false))
                    .append("+")
                    .toString();
        }

        return text.concat(MarkupText.dictionary.toKeyTag(this.keyCode, false));
    }

    /**
     * Uses the same tags as getKeyName but with no '+' between them, converted once with
     * MarkupText.toCharSequence. Because every chord field is final, the cached value stays
     * matched to the chord.
     */
    public final CharSequence getShortcutChars() {
        CharSequence cachedDescription = this.cachedDescription;
        if (cachedDescription == null) {
            String text;
            if (shift) {
                text = MarkupText.dictionary.toKeyTag(KeyCode.SHIFT_LEFT, false);
            } else {
                text = "";
            }

            if (ctrl) {
                text = text.concat(MarkupText.dictionary.toKeyTag(KeyCode.CONTROL_LEFT, false));
            }

            if (alt) {
                text = text.concat(MarkupText.dictionary.toKeyTag(KeyCode.ALT_LEFT, false));
            }

            cachedDescription = MarkupText.toCharSequence(
                    text.concat(MarkupText.dictionary.toKeyTag(this.keyCode, false))
            );
            this.cachedDescription = cachedDescription;
        }
        return cachedDescription;
    }

    /**
     * Puts the markup chord and ": " before the translated description; describeWithShortcut does
     * the same with the plain-text chord.
     */
    public final String describeWithKeyName(AppLocale i18nLocale) {
        return UiUtils.appendTranslated(
                LogSettings.logger, i18nLocale,
                this.description, new StringBuilder(getKeyName()).append(": ")
        );
    }

    public final String describeWithShortcut(AppLocale i18nLocale) {
        return UiUtils.appendTranslated(
                LogSettings.logger, i18nLocale,
                this.description, new StringBuilder().append(getShortcutText()).append(": ")
        );
    }

    @Override
    public final String toString() {
        // Reads AppLocale.current() on every call rather than keeping a locale.
        return describeWithShortcut(AppLocale.current());
    }
}
