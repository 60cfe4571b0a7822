package unnamed;

/**
 * Writes one control's selection into a settings field chosen by kind, saving only when the value
 * changes.
 */
public final class SettingsApplier2 implements Callback5 {

    public final byte kind;
    public final GameSettings settings;
    public final TextEditBase control;

    public SettingsApplier2(TextEditBase n, GameSettings settings, byte b1) {
        kind = b1;
        control = n;
        this.settings = settings;
    }

    public SettingsApplier2(GameSettings settings, TextEditBase n, byte b1) {
        kind = b1;
        this.settings = settings;
        control = n;
    }

    @Override
    public final void update() {
        switch (kind) {
            case 0:
                int i = control.selection;
                int i1 = control.optionCount() - 1;
                GameSettings settings = this.settings;

                // The last option means unlimited and is stored as Long.MAX_VALUE; others mean
                // selection * 100, e.g. 3 gives 300.
                if (i >= i1) {
                    long j = Long.MAX_VALUE;
                    if (j != settings.historyLimit) {
                        settings.historyLimit = j;
                        settings.save();
                    }
                } else {
                    long l = control.selection * 100L;
                    if (l != settings.historyLimit) {
                        settings.historyLimit = l;
                        settings.save();
                    }
                }

                // The global copy is refreshed even when nothing changed.
                AppContext.savedLimit = settings.historyLimit;
                break;

            case 1:
                // Scale percent from selection, e.g. 4 gives 70.
                int i0 = control.selection * 5 + 50;
                settings = this.settings;
                if (i0 != settings.scalePercent) {
                    settings.scalePercent = i0;
                    settings.save();
                }
                break;

            case 2:
                // Size offset by 25, so selection 0 means 25.
                i1 = control.selection + 25;
                settings = this.settings;
                if (i1 != settings.primarySize) {
                    settings.primarySize = i1;
                    settings.save();
                }
                break;

            case 3:
                i1 = control.selection + 25;
                settings = this.settings;
                if (i1 != settings.secondarySize) {
                    settings.secondarySize = i1;
                    settings.save();
                }
                break;

            case 4:
                final ScaleMode q = ScaleMode.options[control.selection];
                settings = this.settings;
                if (q != settings.scaleMode) {
                    settings.scaleMode = q;
                    settings.save();
                }
                break;

            case 5:
                // Selections past the palette end map to 0.
                int i4 = control.selection;
                int value;
                if (i4 < ColorPalette.entries.length) {
                    value = ColorPalette.entries[i4].value;
                } else {
                    value = 0;
                }

                settings = this.settings;
                if (settings.daemonMode != value) {
                    settings.daemonMode = value;
                    settings.save();
                }

                // A failure to persist the palette is logged but not rethrown.
                try {
                    ColorPalette.save(value);
                } catch (Exception e) {
                    ThemeResourceLoader.logError("Error saving daemon configuration.", e);
                }
                break;

            default:
                // Selection indexes RenderMode.options directly; a null entry is reported before
                // assigning.
                RenderMode mode = RenderMode.options[control.selection];
                settings = this.settings;
                if (mode != settings.renderMode) {
                    if (mode == null) {
                        RenderMode.reportMissing();
                    }

                    synchronized (RenderMode.LOCK) {
                    }

                    settings.renderMode = mode;
                    settings.save();
                }
        }
    }

}
