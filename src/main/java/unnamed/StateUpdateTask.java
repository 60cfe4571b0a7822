/*
 * Reacts to a toggle button, or to a flag read through another object, according to kind. Kind 0
 * sets every player slot active to match the button and rebuilds the map views. Kind 1 records the
 * flag action and redraws. Kinds 2 to 4 write a game setting and apply it. Any other kind switches
 * between fullscreen and windowed mode. What subject, extra and state hold differs for each kind.
 */
package unnamed;

public final class StateUpdateTask extends AppContext {
	public final byte kind;
	public final Object extra;
	public final Object subject;
	public final Object state;

	@Override
	public final void perform() {
		switch (this.kind) {
		case 0: {
			final MapEditor mapEditor = (MapEditor)this.subject;
			final boolean toggled = ((PressableButton)this.state).toggled;
			final ScenarioMap map = mapEditor.map;
			// Each slot is finalized right after its flag is set, before the editor is notified of
			// the change.
			for (int i = 0; i < map.getSlotCount(); ++i) {
				map.getPlayerSlot(i).settings.active = toggled;
				UiFactory.finalizeWorld(map.getPlayerSlot(i));
			}
			mapEditor.notifyChanged();
			final MapStateEditor session2 = (MapStateEditor)((MapEditorPanel)((UiActionTask)((CallbackHandler2)this.extra).target).target).owner.session;
			// The sidebar and the info panel each receive a freshly created map view rather than
			// sharing a single one.
			session2.createMapView();
			session2.sidebarPanel.setContent(session2.createMapView());
			session2.infoPanel.setContent(session2.createMapView());
			return;
		}
		case 1: {
			final Model2 gameScreenModel = (ViewHost)this.subject;
			// Without a recorder nothing is recorded and no redraw takes place.
			if (gameScreenModel.getRecorder() != null) {
				gameScreenModel.getRecorder().recordFlagAction(((ResearchSpendingPanel)this.extra).progressLabel.toggled);
				gameScreenModel.getRecorder().flush();
				((ModelUpdater)this.state).editor.redraw();
			}
			return;
		}
		case 2: {
			final boolean toggled2 = ((PressableButton)this.state).toggled;
			final GameSettings client = (GameSettings)this.subject;
			// The setting is saved, and the localizer reconfigured, only when the value actually
			// changes. The controller is invalidated in every case.
			if (toggled2 != client.languageLimit) {
				client.languageLimit = toggled2;
				client.save();
				Localizer.configure(Localizer.logger, client);
			}
			((ScreenBuilder)this.extra).controller.invalidate();
			return;
		}
		case 3: {
			final ViewComponent view = (SelectBox)this.extra;
			final boolean toggled3 = ((PressableButton)this.state).toggled;
			final GameSettings client2 = (GameSettings)this.subject;
			if (toggled3) {
				// Saving happens only when the stored flag differs from the button. The select box
				// is enabled exactly when the option is on.
				if (true != client2.scrollSeparate) {
					client2.scrollSeparate = true;
					client2.save();
				}
				view.setEnabledState(Enabled.ENABLED);
			}
			else {
				if (client2.scrollSeparate) {
					client2.scrollSeparate = false;
					client2.save();
				}
				view.setEnabledState(Enabled.DISABLED);
			}
			return;
		}
		case 4: {
			final DisplayController gdxDisplayManager = (DisplayController)this.extra;
			final boolean toggled4 = ((PressableButton)this.state).toggled;
			final GameSettings client3 = (GameSettings)this.subject;
			if (toggled4) {
				if (true != client3.scalingEnabled) {
					client3.scalingEnabled = true;
					client3.save();
				}
				// The display scale is the inverse of the percentage, so a scalingPercent of 125
				// gives 100/125 = 0.8. A null mode turns scaling off.
				gdxDisplayManager.displayMode = new FloatValue(100.0f / client3.scalingPercent);
			}
			else {
				if (client3.scalingEnabled) {
					client3.scalingEnabled = false;
					client3.save();
				}
				gdxDisplayManager.displayMode = null;
			}
			return;
		}
		default: {
			final SelectBox value = (SelectBox)this.extra;
			try {
				final boolean toggled5 = ((PressableButton)this.state).toggled;
				final DisplayController gdxDisplayManager2 = (DisplayController)this.subject;
				if (toggled5) {
					// The fullscreen size comes from the sizer entry at the box's selected index.
					// The box is hidden while in fullscreen.
					gdxDisplayManager2.enterFullscreen(((ScaledViewport)gdxDisplayManager2).sizer.get(value.selectedIndex));
					value.setVisibility(Visibility.INVISIBLE);
				}
				else {
					gdxDisplayManager2.restoreWindow();
					value.setVisibility(Visibility.VISIBLE);
				}
			}
			catch (Exception error) {
				// Any failure while switching display modes is shown in a popup instead of being
				// propagated.
				GdxUtils.showThrowablePopup(error, null);
			}
			return;
		}
		}
	}

	public StateUpdateTask(final MapEditor listener, final PressableButton state, final CallbackHandler2 callbackHandler2) {
		this.kind = 0;
		this.subject = listener;
		this.state = state;
		this.extra = callbackHandler2;
	}

	/**
	 * This constructor does not store its arguments in the fields their names suggest: the first
	 * goes to extra, the second to subject and the third to state.
	 */
	public StateUpdateTask(final Object listener, final Object state, final Object extra, final byte kind) {
		this.kind = kind;
		this.extra = listener;
		this.subject = state;
		this.state = extra;
	}

	public StateUpdateTask(final PressableButton state, final Object subject, final Object extra, final byte kind) {
		this.kind = kind;
		this.state = state;
		this.subject = subject;
		this.extra = extra;
	}
}
