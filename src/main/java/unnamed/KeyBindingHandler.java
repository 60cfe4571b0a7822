/*
 * Forwards keyboard input in one of two modes fixed at construction. Mode 0 passes key and
 * character events to a CompositeWidget target together with the binding's stage. Any other mode
 * treats the target as a LibGdxPlatform: on key presses it fires matching shortcuts, and with Ctrl
 * one key toggles touch mode or window insets. It reports each toggle on the HUD when a client
 * session exists.
 */
package unnamed;

public final class KeyBindingHandler implements KeyboardListener {
    public final byte mode;
    public final CompositeKeyboard binding;
    public final Object target;

    public KeyBindingHandler(Object target, CompositeKeyboard binding, byte mode) {
        this.mode = mode;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onCommand(KeyCode key, boolean released) {
        byte mode = this.mode;
        Object target = this.target;
        SizeProvider binding = this.binding;

        if (mode == (byte) 0) {
            CompositeWidget writer = (CompositeWidget) target;
            writer.onKey(binding.stage, key, released);
        } else {
            ActionRecorder modifiersState = binding.stage;
            LibGdxPlatform platform = (LibGdxPlatform) target;

            // In the platform mode, key releases do nothing; only presses are checked.
            if (!released) {
                int ordinal = key.ordinal();
                if (ordinal != 103) {
                    FlagFormatter manager = FlagFormatter.INSTANCE;
                    // The loop does not stop at the first match: every shortcut whose key and all
                    // three modifier flags match the current state fires, so two identical entries
                    // both trigger.
                    for (int i = 0; i < manager.entries.size; i++) {
                        KeyShortcut shortcut = (KeyShortcut) manager.entries.get(i);
                        boolean ctrl = shortcut.ctrl;
                        boolean alt = shortcut.alt;
                        boolean shift = shortcut.shift;
                        if (key == shortcut.keyCode && shift == modifiersState.isShiftDown() && alt == modifiersState.isAltDown() && ctrl == modifiersState.isCtrlDown()) {
                            shortcut.trigger();
                        }
                    }
                    return;
                } else {
                    // Key 103 toggles touch mode or window insets, depending on the held modifiers.
                    String event = null;
                    // Without Ctrl this key changes nothing and shows no message. Ctrl with Shift
                    // flips touch mode, and Ctrl alone flips the window insets.
                    if (modifiersState.isCtrlDown()) {
                        if (modifiersState.isShiftDown()) {
                            // Disabling clears the flag and then resets input. Enabling resets
                            // input first, reapplies the screen metrics when an AppContext
                            // instance exists, and only then sets the flag.
                            if (platform.execOverride) {
                                platform.execOverride = false;
                                UiFactory.log("Touch Mode: disabled.");
                                platform.resetInput();
                                event = "Touch Disabled";
                            } else {
                                platform.resetInput();
                                ThemeDefaults defaults = ThemeFactory.DEFAULTS;
                                ThemeFactory theme = AppContext.INSTANCE;
                                if (theme != null) {
                                    platform.applyMetrics(theme.screenMetrics());
                                }

                                platform.execOverride = true;
                                UiFactory.log("Touch Mode: force-enabled!");
                                event = "Touch Force-Enabled";
                            }
                        } else {
                            // A null overrideInsets means insets are off; enabling installs a
                            // fresh InsetsProvider and logs its string form.
                            if (platform.overrideInsets != null) {
                                platform.overrideInsets = null;
                                UiFactory.log("Window Insets: disabled.");
                                event = "Insets Disabled";
                            } else {
                                platform.overrideInsets = new InsetsProvider((byte) 1);
                                UiFactory.log("Window Insets: enabled (" + platform.overrideInsets + ").");
                                event = "Insets Enabled";
                            }
                        }
                    }
                    // With no client session the HUD message is skipped, though the toggle and the
                    // log line still happen.
                    if (event != null) {
                        NetworkComponentsProvider network = ClientState.session;
                        if (network != null) {
                            network.hud().showMessage(event);
                        }
                    }
                }
            }
        }
    }

    private void onChar(char ch) {
    }

    @Override
    public final void onCharTyped(char ch) {
        byte mode = this.mode;
        // In the platform mode, typed characters are dropped.
        if (mode == 0) {
            ((CompositeWidget) this.target).onChar(this.binding.stage, ch);
        }
    }
}
