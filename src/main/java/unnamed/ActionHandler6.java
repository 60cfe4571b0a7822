package unnamed;

/**
 * One class serves many callbacks; kind picks the branch and target is cast to a different type
 * per callback, so each instance must be built with the target type its callbacks expect.
 */
public final class ActionHandler6 extends AppContext implements StringCallback, ResultCallback, ChangeListener2, ResultListener3, Resettable, SequenceFilter, Readable, ValueHolder6, CloseListener, Refreshable5, MessageListener {

    public final byte kind;
    public Object target;
    /** The screen wrapper that a holder built with no target creates lazily and caches. */
    public Object current;
    /** The sign-out panel that the account holder creates lazily and caches. */
    public Object delegate;
    /** The target as built, under the name the list page's close task reads its menu page by (kind 29). */
    public final Object owner;

    public ActionHandler6() {
        kind = 0;
        owner = null;
    }

    /**
     * Kinds 24 (the rules popup's server listener), 25 (the game menu's popup), 27 (the results
     * host view's own popup) and 28 (the results popup's host view), made by PopupScreen, only hold
     * their target: their readers (CommandHandler kind 8, ActionRunnable3) read target and call no
     * method of the handler, so no method has a case for them.
     */
    public ActionHandler6(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override
    public final void reset() {}

    /**
     * Only the first selected file is used, and a null or empty selection does nothing; kinds 16
     * and 17 and all others differ only in the task code passed to the worker.
     */
    @Override
    public final void onFilesSelected(FileNode[] files) {
        switch (kind) {
            case 16:
                if (files != null && files.length >= 1) {
                    FileNode file = files[0];
                    StatusMessage status = Formatter.statusMessage(LogSettings.logger, "saving[i18n]: saving", new StringBuilder(), "...", false);
                    ImageWorkerTask task = new ImageWorkerTask(this, status, file, (byte) 11, (byte) 0);
                    GameContext.getInstance().submit(task);
                }
                break;
            case 17:
                if (files != null && files.length >= 1) {
                    FileNode file = files[0];
                    StatusMessage status = Formatter.statusMessage(LogSettings.logger, "saving[i18n]: saving", new StringBuilder(), "...", false);
                    ImageWorkerTask task = new ImageWorkerTask(this, status, file, (byte) 12, (byte) 0);
                    GameContext.getInstance().submit(task);
                }
                break;
            default:
                if (files != null && files.length >= 1) {
                    FileNode file = files[0];
                    StatusMessage status = Formatter.statusMessage(LogSettings.logger, "saving[i18n]: saving", new StringBuilder(), "...", false);
                    ImageWorkerTask task = new ImageWorkerTask(this, status, file, (byte) 13, (byte) 0);
                    GameContext.getInstance().submit(task);
                }
        }
    }

    @Override
    public final void onEvent(ProxyEntry entry) {
        ((ScheduledTask) target).target.setProxy(entry);
    }

    /**
     * Kind 1 only logs; other kinds first try the host's link opener and log only when that fails
     * and the owner slot has a payload.
     */
    @Override
    public final void onMessage2(String link) {
        switch (kind) {
            case 1:
                if (((OwnerHolder) this.target).payload != null) {
                    UiFactory.logUnknownError("Link \"" + link + "\" not handled (needs impl.?).");
                }
                break;
            default:
                RootScene scene = (RootScene) this.target;
                if (!scene.host.getLinks().openLink(link) && ((OwnerHolder) scene.ownerSlot.holder).payload != null) {
                    UiFactory.logUnknownError("Link \"" + link + "\" not handled (needs impl.?).");
                }
        }
    }

    @Override
    public final void onMessage(String message) {
        TextLabel status = Formatter.statusMessage(LogSettings.logger, "saving[i18n]: saving", new StringBuilder(), "...", false);
        ResultCallback12 callback = new ResultCallback12(status, (byte) 2);
        ImageWorkerTask task = new ImageWorkerTask(this, callback, message, (byte) 14, (byte) 0);
        GameContext.getInstance().submitWithLevel(task, SizeLevel.STD);
    }

    @Override
    public final void refresh() {
        if (kind == 10) {
            // The language page's callback (SettingsPage): a newly loaded language redraws the
            // whole settings screen.
            ((ScreenBuilder) target).view.refresh();
            return;
        }
        Refreshable refresher = (Refreshable) ((Installer) ((ValueHolder) target).value).refreshListener;
        if (refresher != null) {
            refresher.refresh();
        }
    }

    @Override
    public final void deliver(SessionState2 state, SocialContact contact) {
        Dispatcher dispatcher = ((ModeTask) target).owner.dispatcher;
        dispatcher.dispatch(state, contact, dispatcher.current);
    }

    public final void stop() {
        ((StartStopListener) ((ChatActionHandler) target).target).onComplete2();
    }

    /**
     * Kind 4 holds the network action of NetworkComponentsProvider.initialize: running it completes
     * that action's start-stop listener, as stop ends it. Any other kind runs onClose.
     */
    @Override
    public final void run() {
        if (kind == 4) {
            ((StartStopListener) ((ChatActionHandler) target).target).stop();
        } else {
            onClose();
        }
    }

    @Override
    public final void onComplete3() {}

    /**
     * A null text is reported as an empty string, never as null.
     */
    @Override
    public final Object getValue() {
        CharSequence text = ((TextWidget2) target).text;
        return text != null ? text.toString() : "";
    }

    public final void reload() {
        ((ServiceRegistry) ((ClientHolder) ((LoadingTask) target).context).client.iconProvider).contents.reload();
    }

    public final void invalidate() {
        switch (kind) {
            case 9:
                Refreshable callback = (Refreshable) ((SettingsPage) target).callback;
                if (callback != null) {
                    callback.refresh();
                }
                break;
            default:
                ((ScreenBuilder) target).view.refresh();
        }
    }

    /**
     * Each setting is saved only when it actually changes; the provider is cleared whenever
     * credentials are set, so a login provider and explicit credentials are not kept together.
     */
    public final void setCredentials(String username, String password) {
        ClientHolder cp = (ClientHolder) ((LoadingTask) target).context;

        GameSettings providerSettings = (GameSettings) cp.client.screenFactory;
        if (providerSettings.loginProvider != null) {
            providerSettings.loginProvider = null;
            providerSettings.save();
        }

        GameSettings usernameSettings = (GameSettings) cp.client.screenFactory;
        if (!GameUtils.objectsEqual(usernameSettings.loginUsername, username)) {
            usernameSettings.loginUsername = username;
            usernameSettings.save();
        }

        GameSettings passwordSettings = (GameSettings) cp.client.screenFactory;
        if (!GameUtils.objectsEqual(passwordSettings.loginPassword, password)) {
            passwordSettings.loginPassword = password;
            passwordSettings.save();
        }

    }

    @Override
    public final void setLevel(int level) {
        ActionCommand command = (ActionCommand) target;
        // Only level 0 reloads settings from their file, saves them and refreshes the view; other
        // levels are ignored.
        if (level == 0) {
            GameSettings settings = (GameSettings) command.target;
            settings.load(settings.settingsFile, settings.supportedLanguages, null);
            settings.save();
            ((ScreenBuilder) command.payload).view.refresh();
        }
    }

    @Override
    public final void onClose() {
        NextAdvanceListener listener = (NextAdvanceListener) ((SettingsPage) ((CronEditor) target).changeListener.target).callback;
        if (listener != null) {
            listener.showNextEvent();
        }
    }

    /**
     * Kind 7 matches an item by its own label. Otherwise position 0 always matches; position p maps to locale p-1, matched by language display name
     * when a language is set, else by the locale's own display name, ignoring accents.
     */
    @Override
    public final boolean accept(TextEditor editor, int position, CharSequence query) {
        if (kind == 7) {
            // the editor's default: an item stays when its own label holds the typed text
            CharSequence label = editor.textAt(position);
            return label != null && StringUtils.containsIgnoringAccents(label, query);
        }
        if (position < 1) {
            return true;
        } else {
            AppLocale locale = ((AppLocale[]) target)[position - 1];
            Language language = locale.language;
            return StringUtils.containsIgnoringAccents(language != null ? language.displayName : locale.getDisplayName(locale), query);
        }
    }


	/** As a toggle button's listener: the toggle's step is this handler's update. */
	@Override
	public final void activate() {
		onUpdate();
	}

	public final void onUpdate() {
		byte mode = this.kind;
		Object presenter = this.target;
		// Dispatches on the mode byte; each mode casts the presenter to the panel type it expects.
		switch(mode) {
		case 0:
			((PurchaseFormPanel)presenter).formState.apply();
			break;
		case 1:
			WatchPanel panel = (WatchPanel)presenter;
			JsonParser.watchEnabled = panel.watchButton.toggled;
			break;
		case 2:
			ListPanel listPanel = (ListPanel)presenter;
			listPanel.loader.reload();
			break;
		case 3:
			BanPanel banPanel = (BanPanel)presenter;
			banPanel.eventHandler.fire();
			break;
		case 4:
			SettingsPanel5 settings = (SettingsPanel5)presenter;
			TextBuffer primary = settings.portField;
			TextBuffer fallback = settings.hostField;
			boolean useDefaults = settings.clock.toggled;
			SelectBox selector = settings.selector;
			// Checking the defaults box locks all three fields and fills them from the handler; a
			// negative port is shown as an empty field.
			if(useDefaults) {
				Enabled disabled = Enabled.DISABLED;
				selector.setEnabledState(disabled);
				fallback.setEnabledState(disabled);
				primary.setEnabledState(disabled);
				selector.setSelectedIndex(settings.handler.type.ordinal());
				fallback.setText(settings.handler.host);
				int port = settings.handler.port;
				primary.setText(port >= 0 ? String.valueOf(port) : "");
			} else {
				Enabled enabled = Enabled.ENABLED;
				selector.setEnabledState(enabled);
				fallback.setEnabledState(enabled);
				primary.setEnabledState(enabled);
			}
		break;
		default:
			LoginPanel2 loginPanel = (LoginPanel2)presenter;
			LoginScreen controller = loginPanel.controller;
			boolean toggle = loginPanel.autoLoginCheckbox.toggled;
			GameSettings client = (GameSettings)ClientState.session.screenFactory;
			// Only saves when the value actually changes, to avoid needless writes.
			if(toggle != client.loginAuto) {
				client.loginAuto = toggle;
				client.save();
			}
		}

	}

}
