/*
 * One class serves many callback roles: the byte tag, together with the runtime type of target,
 * decides what each callback does. Nearly every method casts target to a different type, so each
 * task must be built with the target that its caller's callbacks expect. execute3 sends a request
 * and reports the outcome through a RequestCallback2. onComplete2, onCancel and onError3 close a
 * status message or show a result popup. The other methods refresh screens, build an info popup,
 * reset achievements, confirm a coin purchase or order friend rows.
 */
package unnamed;

public final class TaggedTask implements Task2,
        Resettable, Updatable,
        Combinable, Callback2,
        ValueListener2, MessageListener2,
        OperationCallback {

	/**
	 * Only onComplete2, onCancel, update and onUpdate2 choose a branch by tag; the other methods
	 * ignore it.
	 */
	public final byte tag;
	public final Object target;
	/** The target under the name that holders of a tagged task read (MutualConnectionPanel.state). */
	public final Object value;

	public TaggedTask(Object target, byte tag){
		this.tag = tag;
		this.target = target;
		// value and target always refer to the same object.
		this.value = target;
	}

	private void noop() {

	}

	@Override
	public final void reset() {

	}

	@Override
	public final void execute3() {
		// The request's outcome reaches callback, which wraps the status message below and a
		// DispatchTask4 of kind 29 built around this task.
		DispatchTask4 task = new DispatchTask4(this, (byte) 29);
		final NetworkComponentsProvider process = (NetworkComponentsProvider) ((ProductTypeDialogController) target).actions.payload;
		StringBuilder builder = new StringBuilder();
		// The localized "creating" text with "..." appended becomes the status message that is
		// handed to callback.
		final StatusMessage generic = Formatter.format(Localizer.logger, "creating[i18n]: creating", builder, "...", false);
		final CashModel state = ((AppModel) process.appContext).clock;

		final RequestCallback2 callback = new RequestCallback2(generic, process, task, (byte) 9);

		PointType data = PointType.WORTH;

		final RequestClient handle = (ServiceClient) state.service;
		try {
			// The request consists of the byte 12 followed by the encoded PointType, and it is
			// sent with a dispatcher of kind 13 around callback. Any exception thrown while
			// building or sending it goes to callback.fail instead of propagating.
			final StreamWrapper connection = handle.newRequest();
			connection.writeByte((byte) 12);

			PointType.CODEC.write(connection, data);

			connection.send(new CallbackDispatcher2(callback, (byte) 13));
		} catch(Exception e){
			callback.fail(e);
		}
	}

	@Override
	public final void onComplete() {
		onComplete2();
	}

	@Override
	public final void onComplete2() {
		// Tag 10 does nothing on completion. Every other tag treats target as a StatusMessage,
		// dismisses it and shows an aborted-action popup.
		switch(tag){
		case 10:
			break;
		default:
			((StatusMessage) target).dismiss();
			GdxUtils.show(MessageType.FAILURE, Localizer.logger.translate("Aborted[i18n]: Aborted"),
					Localizer.logger.translate("AbortedTheActionETC[i18n]: Aborted the action."));
			break;
		}
	}

	@Override
	public final void onCancel() {

		final byte tag = this.tag;

		switch(tag){
		// With tag 10 the target is another TaggedTask whose own target holds the friend list screen;
		// its session's status bar shows the notice, as the list's remove and block results are shown.
		case 10: {
			Object data = target;

			TaggedTask holder = (TaggedTask) data;

			((GameScreen2) ((ListCallbackHolder) holder.target).screen).renderer.getNetworkState().showToast(Localizer.logger.translate("GiftSent[i18n]: Gift Sent"));
			// Besides the toast, a success popup with the same title is shown.
			GdxUtils.show(MessageType.SUCCESS, Localizer.logger.translate("GiftSent[i18n]: Gift Sent"),
					Localizer.logger.translate("GiftSentSuccessETC[i18n]: You have successfully gifted the chosen product to the selected user!"));
			break;
		}
		default: {
			// For other tags, cancel dismisses the status message and shows a success popup.
			final StatusMessage status = (StatusMessage) target;
			status.dismiss();
			GdxUtils.show(MessageType.SUCCESS, Localizer.logger.translate("Successful[i18n]: Successful"),
					Localizer.logger.translate("SuccessfullyExecutedETC[i18n]: Successful executed."));
			break;
		}
		}

	}

	@Override
	public final void accept(MapTexture session) {
		// target supplies the filter, the context used to find the scene renderer, and the view
		// whose node and overlay shape the popup.
		ProductFilterHolder holder = (ProductFilterHolder) target;
		final AppContext context = (AppContext) holder.context;
		final ProductView view = holder.view;

		// With a filter set, a human player's profile opens (as the other player listeners open it)
		// and no popup is shown.
		if(holder.filter != null){
			if(!ActionHandler.isComputer(session)){
				ProfileView.createProfile(App.session, session);
				return;
			}
		}

		SessionState2 node = view.node;

		SceneRenderer scene = (SceneRenderer) context.get(SceneRenderer.renderPool);
		PopupScreen popup = new PopupScreen(scene);

		String infoText = null;
		String ruleText;
		// The title comes from the view node's name when there is one. Otherwise it comes from the
		// session: the AI difficulty's resource key, or else the AI or Human text. With a null
		// session, ruleText is still null when it is translated.
		if(node != null){
			ruleText = node.getName();
		} else {
			ruleText = null;
			if(session != null){
				AiDifficulty difficulty = AiDifficulty.of(session);
				if(difficulty != null){
					ruleText = difficulty.aiProfile.resourceKey;
				} else {
					if(ActionHandler.isComputer(session)){
						ruleText = "AI[i18n]: AI";
					} else {
						ruleText = "Human[i18n]: Human";
					}
				}
			}
			ruleText = Localizer.logger.translate(ruleText);
		}

		popup.setTitle(ruleText);

		StyleSheet style = ActionHandler.skin.defaultStyle();

		if(session != null){
			AiDifficulty difficulty = AiDifficulty.of(session);
			if(difficulty != null) {
				// The difficulty ordinal selects one of six info texts; for example, ordinal 3
				// gives the default-AI text. Any other ordinal reports "not implemented" and
				// returns before any popup content is built.
				switch (difficulty.ordinal()) {
				case 0:
					infoText = "AIDisabledInfoETC[i18n]: The placeholder AI does not move at all but serves as a placeholder for multiplayer games, modding and testing.";
					break;
				case 1:
					infoText = "AICasualInfoETC[i18n]: The AI on very easy/casual difficulty. The AI is set to be extra friendly towards human players in the game.";
					break;
				case 2:
					infoText = "AINormalEasyInfoETC[i18n]: The default AI on friendly mode and a little bit more relaxed.";
					break;
				case 3:
					infoText = "AINormalInfoETC[i18n]: The default AI where the other difficulty levels are based off. The AI is neither too aggressive nor passive and has a good balance between interaction, actions it takes and such.";
					break;
				case 4:
					infoText = "AINormalHardInfoETC[i18n]: The default AI on aggressive mode. Geared towards success.";
					break;
				case 5:
					infoText = "AIInhumanInfoETC[i18n]: The AI on hard level with extra tendencies to dislike human players. Slower AI update likely due to larger overhead trying to find the most likely solution for victory.";
					break;
				default:
					Errors.notImplemented(difficulty, "AI info not implemented: ");
					return;
				}
			} else {
				if(ActionHandler.isComputer(session)) {
					infoText = "AIComputerControlledInfoETC[i18n]: A computer controlled player.";
				} else {
					infoText = "HumanPlayerInfoETC[i18n]: A human player.";
				}
			}
		}

		// With a null session, infoText is still null at this point.
		TextWidget2 widget = new TextWidget2(style, Localizer.logger.translate(infoText));

		ComponentHandle panel = UiFactory.padded(8, widget);

		// The padded text goes into the global DialogHolder's container. A 300x200 sized
		// ConfigPanel2 around that holder then becomes the scene sprite's content.
		DialogHolder holder1 = (DialogHolder) Registry.global.get(DialogHolder.KEY);

		ConfigPanel2 panel1 = new ConfigPanel2(holder1, (byte) 20);
		holder1.container.add(panel);

		SizeLimitedWrapper dimension = UiFactory.sized(panel1, 300, 200);

		scene.sprite.setContent(dimension);

		// The popup is shown only when the view has an overlay.
		UiApplication overlay = view.overlay();
		if(overlay != null){
			overlay.show(popup);
		}
	}

	@Override
	public final void update() {

		final byte tag = this.tag;

		final Object target = this.target;

		switch(tag){
		case 4: {
			final CallbackAdapter adapter = (CallbackAdapter) target;
			// The blocked-users window (CallbackAdapter kind 29: target is the ProfileView around the
			// UserListPanel) is laid out again, then the search panel's user list.
			((UserListPanel) (CoinsScreenBase) ((ProfileView) adapter.target).delegate).content.refresh();

			// The search panel is reached through the adapter's data: its owner's action context
			// holds userList, and a null value there skips the refresh.
			GameScreen2 settingsPanel = (GameScreen2) ((ActionRunnable) ((Host) ((CallbackDispatcher) adapter.data).owner).action).context.userList.value;

			if(settingsPanel != null) {
				settingsPanel.view.refresh();
			}

			break;
		}
		default: {

			// Other tags expect target to be another TaggedTask whose own target is the
			// SearchPanel.
			TaggedTask taggedTask = (TaggedTask) target;
			GameScreen2 settingsPanel = (GameScreen2) ((SearchPanel) taggedTask.target).userList.value;

			if(settingsPanel != null) {
				settingsPanel.view.refresh();
			}
			break;
		}
		}
	}

	public final void onUpdate2() {

		final byte tag = this.tag;

		final Object target = this.target;

		switch(tag){
		// Tags 22 and 26 highlight child 0 of the editor's dialog only when the page has a
		// callback task and the session profile is in ENABLED_ROOT mode. Other tags bind the
		// controller's payload to its handler panel.
		case 22: {
			SettingsPage page = (SettingsPage) target;
			TaggedTask holder = (TaggedTask) page.callback;
			if(holder != null){
				PurchaseEditorScreen editorWrapper = (PurchaseEditorScreen) holder.target;
				if(((AppModel) ClientState.session.appContext).peerStore.profile.state == AccountMode.ENABLED_ROOT) {
					editorWrapper.dialog.setState(0, Enabled.ENABLED_HIGHLIGHTED);
				}
			}
			break;
		}
		case 26: {
			SettingsPage page = (SettingsPage) target;
			TaggedTask holder = (TaggedTask) page.callback;
			if(holder != null){
				ProductEditorPanel editorWrapper = (ProductEditorPanel) holder.target;
				if(((AppModel) ClientState.session.appContext).peerStore.profile.state == AccountMode.ENABLED_ROOT) {
					editorWrapper.dialogPanel.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
				}
			}
			break;
		}
		default: {
			ProductTypeDialogController controller = (ProductTypeDialogController) target;
			MapActionsHolder holder = controller.actions;
			SplashScreen panel = (SplashScreen) holder.handler;

			NetworkComponentsProvider process = (NetworkComponentsProvider) holder.payload;

			panel.bind(process);
			break;
		}
		}

	}

	@Override
	public final void onError3(Exception exception) {
		((StatusMessage) target).dismiss();
		GdxUtils.showError(exception, null);
	}

	@Override
	public final void setLevel(int level) {
		ActionHandler holder = (ActionHandler) target;
		// Only level 0 does anything; every other level returns without effect.
		switch(level){
		case 0: {
			StatisticsBase panel = (StatisticsBase) holder.fourth;
			GuiGroup panel1 = (GuiGroup) holder.second;

			AchievementTracker stats = panel.counters;

			GoogleSignInProvider provider = PlatformBase.get().primaryProvider;

			// Each award is reset to 0 locally and also on the primary provider when one exists. A
			// failing provider call is only logged, so the loop continues and stats.save still
			// runs.
			for(int i = 0; i < stats.awards.length; i++){
				Badge achievement = stats.awards[i];

				stats.awardStates.putValue(achievement.key, 0L);

				if(provider != null){
					try {
						provider.updateAchievement(achievement, 0L);
					} catch(Exception e){
						UiFactory.log("Error syncing to provider (maybe not logged in yet).");
					}
				}
			}

			stats.save();

			// After saving, the panel is cleared and refilled with holder.third as its text.
			panel1.clear();

			StyleSheet style = ActionHandler.skin.defaultStyle();

			String eventName = (String) holder.third;

			TextWidget2 widget = new TextWidget2(style, eventName);

			// Semi-transparent white background with margins around the text.
			panel1.add(UiFactory.margin(UiFactory.background(-2130706433, widget), 12, 10, 6, 6));

			break;
		}
		}
	}

	@Override
	public final void onMessage(String text) {
		// The text argument is ignored; everything comes from the gift panel's current selection,
		// and nothing happens without a controller.
		GiftSelection selection = (GiftSelection) ((GiftPanel) target).selection.value;
		ScreenSlot controller = selection.controller;
		if(controller != null) {

			Object[] os = new Object[1];

			SkuItem item = (SkuItem) selection.selected;

			((ProductSelectionScreen) controller.screen).coinsView.refresh();

			String name = item.name;
			os[0] = Localizer.logger.translate(name);

			CharSequence sequence = TextMarkup.parse(GdxUtils.format("ChosenToSpendCoinsonXETC[i18n]: You have chosen to spend coins on {TINT:ff11beff}{0}{/TINT}. Please confirm if you would like to continue.",
					os));

			AlbumFraction r = ((Holder4) controller.prices).find(PurchaseRecord2.TYPE, item.albumKey);

			long total = item.price.millis;

			Fraction ratio = r.ratio;
			// The album ratio scales item.price.millis, using integer division. For example, ratio
			// 3/2 with a price of 1000 gives 1500, and ratio 1/3 gives 333.
			long quantity = ratio.numerator * total / ratio.denominator;

			// The confirmation shows the computed quantity, and its DaemonScheduler receives the
			// same quantity together with the controller and item.
			PopupScreen.confirm(sequence, quantity, new DaemonScheduler(quantity, controller, item));
		}
	}

	@Override
	public final ComparisonOrder combine(Element2 a, Element2 b) {

		GameScreen2 screen = (GameScreen2) target;

		// Entries that are not FriendRow are ordered after friend rows.
		if(!(a instanceof FriendRow)){
			return b instanceof FriendRow ? Order.B_BEFORE_A : Order.EQUAL;
		}

		if(!(b instanceof FriendRow)){
			return Order.A_BEFORE_B;
		}

		// A row's entry may be null; in that case null, not an id, is looked up in the friends
		// set.
		Session ar = ((FriendRowBase) ((FriendRow) a).view).entry;

		Session br = ((FriendRowBase) ((FriendRow) b).view).entry;

		// Friends sort first; ties fall back to the node times.
		boolean friendA = ((AppModel) screen.renderer.appContext).friends.contains(ar != null ? ar.id() : null);
		boolean friendB = ((AppModel) screen.renderer.appContext).friends.contains(br != null ? br.id() : null);

		// When friendship is the same, rows with an entry come before rows without one. Between
		// two entries, the later listener time sorts first and a missing time sorts last, so times
		// of 10:00 and 09:00 give A_BEFORE_B.
		if(friendA == friendB){

			if(ar != null){
				if(br != null){
					DateTime aTime = ar.listener;
					DateTime bTime = br.listener;

					if(aTime != null){
						if(bTime != null){
							if(aTime.isEqual(bTime)){
								return Order.EQUAL;
							}
							if(aTime.isAfter(bTime)){
								return Order.A_BEFORE_B;
							}
							return Order.B_BEFORE_A;
						}
						return Order.A_BEFORE_B;
					} else if(bTime != null){
						return Order.B_BEFORE_A;
					} else {
						return Order.EQUAL;
					}
				} else {
					return Order.A_BEFORE_B;
				}
			} else {
				if(br != null){
					return Order.B_BEFORE_A;
				} else {
					return Order.EQUAL;
				}
			}

		}

		// When friendship differs, the friend's row comes first.
		if(friendA){
			return Order.A_BEFORE_B;
		}
		return Order.B_BEFORE_A;
	}


	/**
	 * A form's state under the names its controls call when they change it (a typed field, a
	 * chosen entry, a step, a removed row): like the form's own listener, it runs onUpdate2, which
	 * enables the editor's Apply button.
	 */
	public final void refresh() {
		onUpdate2();
	}

	public final void revalidate() {
		// Same as refresh.
		onUpdate2();
	}

	public final void apply() {
		// Same as refresh.
		onUpdate2();
	}

	/** A menu entry of the form was chosen and its popup closes: the form has changed. */
	public final void close() {
		onUpdate2();
	}

}
