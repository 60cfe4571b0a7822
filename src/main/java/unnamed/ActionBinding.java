/*
 * Applies a toggle's state to one target when perform runs, and kind decides both how source and
 * target are cast and what is done. Kinds 0, 6, 10, 11 and the default turn a PressableButton's
 * toggled flag into VISIBLE or INVISIBLE_GONE on a Content. The other kinds save a game setting,
 * forward the flag to a callback, re-time a movie loop, run a layer toggle command, queue a
 * scheduled task, refilter a campaign screen or set an item state. Source and target are kept as
 * Object and cast only in perform, so a binding built with objects that do not match its kind
 * fails at those casts.
 */
package unnamed;

public final class ActionBinding extends AppContext {

	public final Object source;
	public final Object target;
	/**
	 * Kinds 0 to 11 each have a case; any other value takes the default, which behaves like kinds
	 * 0, 6, 10 and 11.
	 */
	public final byte kind;

	public ActionBinding(CoinsScreenBase screen, Object target, byte kind) {
		super();
		this.kind = kind;
		this.source = screen;
		this.target = target;
	}

	public ActionBinding(Object target, PressableButton button, byte kind) {
		super();
		this.kind = kind;
		this.target = target;
		this.source = button;
	}

	/**
	 * A screen with one of its buttons, which fits both constructors above: kinds 3, 4, 5 and 7
	 * act on the screen as the source, the other kinds read the button as the source.
	 */
	public ActionBinding(CoinsScreenBase screen, PressableButton button, byte kind) {
		super();
		this.kind = kind;
		// With kind 0 the button becomes the source, so perform reads its toggled flag; with kind
		// 7 the screen becomes the source and the button the target.
		final boolean onScreen = kind == 3 || kind == 4 || kind == 5 || kind == 7;
		this.source = onScreen ? screen : button;
		this.target = onScreen ? button : screen;
	}

	/** The balloon settings panel with its bold or dashed toggle: kinds 4 and 5 act on the panel. */
	public ActionBinding(CropBalloonSettingsPanel panel, PressableButton button, byte kind) {
		super();
		this.kind = kind;
		this.source = panel;
		this.target = button;
	}

	@Override
	public final void perform() {
		switch (this.kind) {
			case 0:
				Content panel = (Content) this.target;
				Visibility visibility;
				if (((PressableButton) this.source).toggled) {
					visibility = Visibility.VISIBLE;
				} else {
					visibility = Visibility.INVISIBLE_GONE;
				}

				panel.setVisibility(visibility);
				break;

			case 1:
				PressableButton fullscreenAuto = (PressableButton) this.source;
				GameSettings gameSettings = (GameSettings) this.target;
				boolean autoFullscreen = fullscreenAuto.toggled;
				// Writes and saves only when the flag differs from the stored setting, so a press
				// that changes nothing does not save.
				if (autoFullscreen != gameSettings.fullscreenAuto) {
					gameSettings.fullscreenAuto = autoFullscreen;
					gameSettings.save();
				}
				break;
			case 2:
				BooleanCallback callback = (BooleanCallback) this.target;
				boolean toggled = ((PressableButton) this.source).toggled;
			callback.accept(toggled);
				break;

			case 3:
				RhythmEditorPanel editor = (RhythmEditorPanel) this.source;
				FilmData movie = editor.model.getDocument().movieSource;
				// Without a movie source nothing runs, not even the timing action.
				if (movie != null) {
					TimingAction timing = new TimingAction();
					editor.model.execute(timing);
					ButtonEnabledState loopButton = (ButtonEnabledState) this.target;
					if (loopButton.toggled) {
						CanvasDocument document = editor.model.getDocument();
						int length = movie.computeLength();
						// The delay is set on the action after it was executed. A length of 240
						// gives delay 240 and a loop of 240, zero clears the loop, and a negative
						// length still becomes the delay but leaves the loop as it was.
						timing.delay = length;
						if (length > 0) {
							document.movieSource.setLoop(length);
						} else if (length == 0) {
							document.movieSource.setLoop(0);
						}
					} else {
						CanvasDocument document = editor.model.getDocument();
						timing.delay = 0;
						document.movieSource.setLoop(0);
					}
				}
				break;

			case 4: {
				CropBalloonSettingsPanel cropPanel = (CropBalloonSettingsPanel) this.source;
				MapHost board = cropPanel.model;
				// Kinds 4 and 5 differ only in this mode, 0 here and 2 there.
				byte mode = 0;
				SceneGroup comic = board.getDocument().comicSource;
				BalloonPopup layer = cropPanel.model.selectedBalloon;
				boolean enabled = ((ButtonEnabledState) this.target).toggled;
				board.execute(new LayerToggleCommand(comic, layer, enabled, mode));
				break;
			}

			case 5: {
				CropBalloonSettingsPanel cropPanel = (CropBalloonSettingsPanel) this.source;
				MapHost board = cropPanel.model;
				byte mode = 2;
				SceneGroup comic = board.getDocument().comicSource;
				BalloonPopup layer = cropPanel.model.selectedBalloon;
				boolean enabled = ((ButtonEnabledState) this.target).toggled;
				board.execute(new LayerToggleCommand(comic, layer, enabled, mode));
				break;
			}

			case 6:
				((Content)this.target).setVisibility(((PressableButton)this.source).toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				break;
			case 7:
				NetworkComponentsProvider provider = (NetworkComponentsProvider) this.target;
				StatusPanel3 statusPanel = (StatusPanel3) this.source;
				PressableButton button = statusPanel.model;
				// A set flag is cleared and a ScheduledTask of kind 3 wrapping this binding is
				// queued; a clear flag refreshes the status from the provider at once.
				if(button.toggled) {
					button.toggled = false;
					ScheduledTask wrapper = new ScheduledTask(this, (byte) 3);
					provider.enqueue(wrapper);
				} else {
					statusPanel.refreshStatus(provider);
				}
				break;
			case 8:
			    CampaignSetupScreen campaignScreen = (CampaignSetupScreen)this.target;
			    campaignScreen.rootFilterGroup.setVisibility(((PressableButton)this.source).toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			    // Filters are reapplied after the filter group's visibility changes.
			    campaignScreen.applyFilters();
			    break;
			// Only item 0 changes: highlighted when toggled, disabled otherwise.
			case 9:
				((AmbientSoundPanel) this.target).setItemState(0, ((PressableButton) this.source).toggled ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
			 	break;
			case 10:
				((Content) this.target).setVisibility(((PressableButton)this.source).toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				break;
			 case 11:
				((Content)this.target).setVisibility(((PressableButton)this.source).toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				break;
			default:
				((Content)this.target).setVisibility(((PressableButton)this.source).toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
				break;
		}
	}
}
