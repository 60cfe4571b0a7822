/*
 * A button whose behaviour is chosen by a kind byte that the constructor fixes, with source and
 * extra holding objects for that kind. Kind 1 enables itself from the selections, kind 4 follows
 * the clipboard and handles two keys, kind 2 draws its own box, triangle and title, and kind 3
 * pulses an icon. For key events and drawing, other kinds fall back to Button.
 */
package unnamed;

public final class MenuEntry extends Button {

    /**
     * Each kind's switch arm casts these back to the types that arm expects.
     */
    public Object source;
    public Object extra;

    /**
     * Final, so an entry never changes kind. Selects the arm in onInput, onKeyEvent and
     * addChangeListener.
     */
    public final byte kind;

    /** Kind 0's two background layers: the banner image and the tinted cell over it. */
    public Drawable iconLayer;
    public Drawable overlayLayer;


    public MenuEntry(CoinsScreenBase action, IconLabelView view, Lifecycle2 lifecycle, byte kind) {
        super(view, (CharSequence) null, (Drawable) null, (ScaledImageDrawable) null);
        this.kind = kind;
        this.source = action;
        this.extra = lifecycle;
    }

    public MenuEntry(IconLabelView view, CharSequence charSequence, Drawable drawable, ScaledImageDrawable scaledDrawable) {
        super(view, charSequence, drawable, scaledDrawable);
        this.kind = 0;
    }


    public MenuEntry(SelectionView selectionView, IconLabelView view, String string, SourceEntry entry) {
        super(view, string, (Drawable) null, (ScaledImageDrawable) null);
        this.kind = 4;
        this.source = selectionView;
        this.extra = entry;
    }


    /**
     * Kind 3 is the chat panel's collapse button: it pulses its icon for a few seconds after the
     * chat's last tick.
     */
    public MenuEntry(ChatPanel chat, IconLabelView view, ImageDrawable icon, byte kind) {
        super(view, (CharSequence) null, (Drawable) null, (ScaledImageDrawable) null);
        this.kind = kind;
        this.source = chat;
        this.extra = icon;
    }

    public MenuEntry(Workspace workspace, ScenarioListPanel list) {
        super();
        this.kind = 1;
        this.source = workspace;
        this.extra = list;
    }

    @Override
    public final void onInput(Canvas canvas) {
        switch (this.kind) {
            case 1:
                // Enabled only when the source has a selected frame and the list index is 0 or
                // more. A missing frame, or index -1, falls through to DISABLED.
                if (((FrameEditorController) this.source).getSelectedFrame() != null) {
                    ScenarioListPanel list = (ScenarioListPanel) this.extra;
                    if (list.getSelectedIndex() >= 0) {
                        setState(Enabled.ENABLED);
                        return;
                    }
                }
                setState(Enabled.DISABLED);
                break;
            case 4:
                // Re-evaluated on every onInput call, so the state follows whatever format the
                // clipboard holds at that moment.
                if (GameContext.get().getClipboard().hasFormat(Constants.bitmapFormat)) {
                    setState(Enabled.ENABLED);
                    return;
                } else {
                    setState(Enabled.DISABLED);
                    return;
                }
            default:
                break;
        }
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean repeat) {
        switch (kind) {
            case 4: {
                // Button handles the key first. Only keys it leaves unhandled, while the selection
                // view has a selection, reach the two ordinal checks.
                boolean handled = super.onKeyEvent(recorder, key, repeat);
                boolean result = true;
                if (!handled) {
                    if (((SelectionView) source).selection != null) {
                        int ordinal = key.ordinal();
                        // Ordinal 4 posts the source entry's bitmap only while the window is
                        // active and the press is not a repeat. The key is reported handled either
                        // way.
                        if (ordinal == 4) {
                            if (AppContext.display().window.isActive() && !repeat) {
                                GameContext.get().getClipboard().postImage(BitmapBase.fromSource(((SourceEntry) this.extra).source, 0L));
                            }
                            return result;
                        }
                        if (ordinal == 23) {
                            if (AppContext.display().window.isActive() && !repeat) {
                                ((ClickListener) action).onClick();
                            }
                            return result;
                        }
                    }
                    // Any other ordinal, or no selection, reports the key unhandled.
                    result = false;
                }
                return result;
            }
            default:
                return super.onKeyEvent(recorder, key, repeat);
        }
    }

    @Override
    public final void addChangeListener(DrawSurface surface) {
        byte b = this.kind;
        int zero = 0;
        switch (b) {
            case 2: {
                super.addChangeListener(surface);
                MoveMode3 mode = this.state;
                // The PUSH state shifts every vertical position below down by 1.
                int offset = (mode == MoveMode3.PUSH) ? 1 : zero;
                int w = this.width;
                int h = this.height;
                float top = (float) (offset + 12);
                // Worked case: an unpressed 100 by 60 entry draws the oval at (10, 12), sized 78
                // by 36.
                surface.drawOval(10.0f, top, w - 22, h - 24, 1610612736);
                float right = (float) (w - 12);
                MoveMode3 normal = MoveMode3.NORM;
                // drawArc gets three corners, (right, top), (right, offset + 30) and (w - 30,
                // top). The colour differs between NORM and every other state.
                surface.drawArc(right, top, right, offset + 30, w - 30, top, (mode == normal) ? -16289894 : -3092272);
                ExpandTransition font = ThemeFactory.linearTransition;
                AppContext.theme.iconFont().drawText(surface, "+", -805306368, w - 23, offset + 7, 40, 40);
                float bottom = (float) (offset + h - 12);
                surface.strokeArc(10.0f, bottom, right, bottom, 553648127);
                surface.strokeArc(right, top, right, bottom, 553648127);
                CharSequence sequence = ((GiftPanel) source).title;
                // The title is read from the source on each draw, and a null title skips the text.
                if (sequence != null) {
                    TextMeasurer style = (TextMeasurer) this.extra;
                    int color = (mode == normal) ? -16730881 : -1;
                    FitMode centred = FitMode.CENTRED;
                    style.drawText(surface, sequence, color, 0, offset, w, h, centred, centred);
                }
                break;
            }
            case 3: {
                ImageDrawable image = (ImageDrawable) this.extra;
                super.addChangeListener(surface);
                ChatPanel chat = (ChatPanel) this.source;
                SettingsScreen settings = (SettingsScreen) chat.session.getNetworkState().screen;
                // The pulse runs only while the settings panel is hidden and a tick has been
                // recorded. Long.MIN_VALUE marks that no tick has been recorded.
                if (!settings.isPanelShown()) {
                    long lastTick = chat.lastTick;
                    if (lastTick != Long.MIN_VALUE) {
                        double elapsed = (double) (GameContext.get().currentTimeMillis() - lastTick) / 1000.0d;
                        // Pulse animation during the first four seconds after the last tick.
                        if (elapsed < 3.99d) {
                            // Only the first half of each second draws. For example, 1.3 s gives
                            // phase 0.3, a shearX factor of 0.3 × 2.5 + 1 = 1.75 and a dash phase
                            // of 0.4. Phases from 0.5 to 1 draw nothing.
                            float phase = (float) (elapsed % 1.0d);
                            if (phase < 0.5f) {
                                surface.translate(16.0f, 30.0f);
                                surface.shearX((phase * 2.5f) + 1.0f, image.width / 2.0f, image.height / 2.0f);
                                surface.setDashPhase((0.5f - phase) * 2.0f);
                                image.draw(surface, 0, 0);
                                surface.popState();
                                surface.flush2();
                                surface.pause();
                            }
                        }
                    }
                }
                break;
            }
            default:
                super.addChangeListener(surface);
                break;
        }
    }
}
