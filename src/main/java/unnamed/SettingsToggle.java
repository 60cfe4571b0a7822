package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * A toggle of the settings menu (SettingsMenu): kind 0 mutes all sound (the session's sound,
 * ambient and music groups play at volume 0 while muted, as a group's muted flag makes its sounds
 * do), kind 1 switches fullscreen on and off where the platform can change display modes (as the
 * fullscreen shortcut does). Each frame a press is applied; otherwise the toggle follows the state,
 * which other controls (the shortcut) may change too.
 */
public final class SettingsToggle extends PressableButton {
    public final SettingsMenu owner;
    public final byte kind;
    /** The state the toggle showed on the last frame; a press flips toggled away from it. */
    public boolean shown;

    public SettingsToggle(SettingsMenu owner, SceneContext style, byte kind) {
        super(style);
        this.owner = owner;
        this.kind = kind;
        this.shown = this.toggled = current();
    }

    @Override
    public void onInput(Canvas event) {
        if (this.toggled != this.shown) {
            apply(this.toggled);
            this.shown = this.toggled;
        } else {
            boolean state = current();
            if (state != this.shown) {
                this.shown = this.toggled = state;
            }
        }
        super.onInput(event);
    }

    /** Whether sound is muted (kind 0) or the window is fullscreen (kind 1). */
    public final boolean current() {
        switch (this.kind) {
            case 0: {
                NetworkComponentsProvider session = ClientState.session;
                return session != null && ((GameSettings) session.screenFactory).soundVolume.dirty;
            }
            default:
                return Gdx.graphics != null && Gdx.graphics.isFullscreen();
        }
    }

    public final void apply(boolean on) {
        switch (this.kind) {
            case 0: {
                NetworkComponentsProvider session = ClientState.session;
                // Without a session there are no sound groups to mute.
                if (session == null) {
                    return;
                }
                GameSettings settings = (GameSettings) session.screenFactory;
                ScaleNotifier[] groups = {settings.soundVolume, settings.ambientVolume, settings.musicVolume, settings.musicBetweenVolume};
                for (int i = 0; i < groups.length; i++) {
                    groups[i].dirty = on;
                    groups[i].apply();
                }
                return;
            }
            default: {
                if (Gdx.graphics == null || !Gdx.graphics.supportsDisplayModeChange()) {
                    return;
                }
                try {
                    DisplayController display = AppContext.getInstance();
                    if (on) {
                        ResolutionOption mode = ((ScaledViewport) display).sizer.computeMode(0);
                        display.enterFullscreen(mode);
                    } else {
                        display.restoreWindow();
                    }
                } catch (Exception ex) {
                    AppHelpers.logFailure("Error entering/exiting fullscreen mode.", ex);
                }
            }
        }
    }
}
