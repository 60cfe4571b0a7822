/*
 * One callback object shared by many unrelated UI actions: the kind byte, fixed by the
 * constructor, chooses what execute3, onClose and setLevel do. Every branch casts target, payload
 * and owner to the types it expects, so a kind built with the wrong arguments fails with
 * ClassCastException. task and screen always mirror target, and message mirrors owner, for callers
 * that read them by those names. onMessage and onItemSelected are the store flows: the first
 * checks a typed product ID and opens the store for a zero-priced item, the second asks the
 * service to create a product of the chosen type. onClose applies a closed select box to game
 * settings, and onComplete pushes a page.
 */
package unnamed;

public final class ActionHandler11 implements MessageListener, Resettable, Task2, CloseListener, CompletionCallback {

	/**
	 * Picks the branch in execute3, onClose and setLevel; each constructor sets it once, and the
	 * PurchaseRequester and GameHandle constructors set 20.
	 */
	public final byte kind;
	public final Object target;
	public final Object payload;
	public final Object owner;
	/** The target under the name that the popup callbacks (ChatActionHandler kind 1) read it by. */
	public final Object task;
	/**
	 * The target and owner under the names that the clan-warning dialog's callback
	 * (RankingHelpHandler kind 5, made by kind 17) reads them by: the game screen whose window it
	 * lays out again, and the launch code it logs.
	 */
	public final Object screen;
	/**
	 * Always the same object as owner.
	 */
	public final Object message;
	/**
	 * The settings panel whose connection (a BanEntry) the ban editor action (ActionAdapter
	 * execute3) opens; no constructor sets it, as no creator of that handler is known.
	 */
	public Object settingsPanel;

	/**
	 * Kind 20 from a purchase request: target and its aliases are the request, owner is its parent
	 * game handle and payload is that handle's state.
	 */
	public ActionHandler11(PurchaseRequester request) {
		kind = 20;
		GameHandle owner = request.parent;
		payload = owner.state;
		this.owner = owner;
		this.target = request;
		this.task = request;
		this.screen = request;
		this.message = owner;
	}

	@Override
	public final void reset() {

	}

	@Override
	public final void setLevel(int level) {
		// As the listener of the product type dialog (kind 4) the pressed button is the index of
		// the product type to create.
		if (kind == 4) {
			onItemSelected(level);
		}

	}

	@Override
	public final void execute3() {
		switch (kind) {
			// Opens the store for the SKU in payload on behalf of the record in owner; the kind-1
			// ChatActionHandler gets the outcome.
			case 5:
				PopupScreen.showStore(new ChatActionHandler(this, (byte) 1), ((AppModel) (((NetworkComponentsProvider) ((CallbackTask) this.target).listener).appContext)).clock, (SkuItem) this.payload, (PurchaseRecord2) this.owner);
				return;
			case 14: {
				// Opens a page with the audience's config and rules; the kind-3 GameActionTask
				// passed first gets the result.
				GameActionTask handler = new GameActionTask(this, (byte) 3);
				NetworkComponentsProvider provider = ((ContentHolder) this.target).provider;
				Identifiable2 audience = (Identifiable2) this.owner;
				PageLauncher.openWithCallback(handler, provider, audience.getSettings().getConfig(), audience.getSettings().getRules(), null);
				return;
			}
			case 17: {
				GameHandle s = (GameHandle) this.payload;
				// If any of these holds, the window is hidden and the launch code logged at once;
				// the warning shows only for a public, unregistered game whose user is neither a
				// member nor in a clan.
				if (s.state.setup.getOptions().isPrivate() || s.isRegistered() || s.getUser().isMember() || s.getUser().hasClan()) {
					GameInfoScreen2 gameListScreen = (GameInfoScreen2) this.target;
					String launchCode = (String) this.owner;
					gameListScreen.window.hide();
					ClientState.logMessage(launchCode);
				} else {
					CharSequence title = Localizer.logger.translate("ClanGame[i18n]: Clan Game");
					String message = Localizer.logger.translate("ClanGameSetupETC[i18n]: The game is setup allowing clans. You can still join, but it might be more challenging to win. You have been officially warned! :)");
					Resettable callback = new RankingHelpHandler(this, (byte) 5);
					// The buttons are Continue (index 0) and Cancel (index 1); the press goes to
					// RankingHelpHandler kind 5.
					CharSequence[] buttons = new CharSequence[]{Localizer.logger.translate("Continue[i18n]: Continue"), Localizer.logger.translate("Cancel[i18n]: Cancel")};
					GdxUtils.showDialog(MessageType.WARNING, title, message, callback, buttons);
				}
				return;
			}
			default: {
				// Any other kind opens the room admin dialog; listener becomes the launcher's
				// payload just before the screen opens.
				LobbyActionHandler listener = new LobbyActionHandler(this, (byte) 1);
				LairGameLinks ctx = (LairGameLinks) this.payload;
				// The room the admin dialog is for: the dialog's binder holds a Group2 (ScreenFactory9
				// kind 13 binds none at first; CommandHandler kind 21 and ControllerCallback read it back).
				Group2 botUser = (Group2) this.owner;
				GroupRenderer bot;
				// bot is assigned inside the argument so that the kind-21 launcher and the lines
				// below use the same renderer the registry made; its painter is a kind-7
				// LobbyActionHandler on that launcher.
				PageLauncher launcher = new PageLauncher(bot = (GroupRenderer) AppContext.registry.create(GroupRenderer.KEY), (byte) 21);
				bot.painter = new LobbyActionHandler(launcher, (byte) 7);
				Dialog botGroup = bot.group;
				bot.style = ctx;
				bot.layout.bindDetails(botUser);
				// Only a root account may use the dialog's second and third buttons (the module's
				// user session manager's profile, as AccessRules checks it).
				if (ctx.owner.profile.state != AccountMode.ENABLED_ROOT) {
					Enabled state = Enabled.DISABLED;
					botGroup.setChildState(1, state);
					botGroup.setChildState(2, state);
				}
				launcher.payload = listener;
				AppHelpers.screens.open(launcher);
				return;
			}
		}
	}

	/**
	 * Opens the target file as a buffered byte stream and decodes it; DataHolder (kind 2) ties the
	 * new holder, the kind-28 CallbackDispatcher and the source together for the decoder.
	 */
	public final void openAndParse() {
		CallbackDispatcher callback = new CallbackDispatcher(this, (byte) 28);
		ConnectionSource source = (FileNode) this.target;
		TaggedValueCodec codec = Assembly.ROOT_KIND;
		ValueHolder3 value = new ValueHolder3();
		ByteReader input = source.open();
		BufferedByteStream byteSource = new BufferedByteStream(input);
		new StreamDecoder(byteSource).read(new DataHolder(value, callback, source, (byte) 2));
	}

	@Override
	public final void onMessage(String id) {
		// Payload is the record the new item is modeled on; owner and target are read at the end
		// as the store callback and the cash model.
		PurchaseRecord2 record = (PurchaseRecord2) this.payload;
		TaggedHandler validator = LocaleText.sharedLock;
		// Accepts 1 to 99 characters, so both an empty ID and a 100-character one show the error.
		if (id == null || (id.length() < 1 || id.length() > 99)) {
			GdxUtils.showErrorPopup("The ID is invalid.", null);
			return;
		}
		TextNode allowedChars = (TextNode) validator.target;
		if (id.length() >= 1) {
			char c = id.charAt(0);
			String ignored = StringUtils.ELLIPSIS;
			if (c == ' ' || Formatter.charAtIndex(1, id) == ' ') {
				GdxUtils.showErrorPopup("The ID is invalid.", null);
				return;
			}
		}
		// Every character must appear in the shared allowed-character text; the first one that
		// doesn't stops with the same error.
		for (int i = 0; i < id.length(); ++i) {
			char c = id.charAt(i);
			if (allowedChars.text.indexOf(c) < 0) {
				GdxUtils.showErrorPopup("The ID is invalid.", null);
				return;
			}
		}
		// 31 days in milliseconds: 31 × 24 × 60 × 60 × 1000 = 2,678,400,000, beyond the int
		// maximum, so the 1000L keeps the product in long; non-membership products get 1.
		long duration = record.productId.getType() == ProductType.MEMBERSHIP ? 31 * 24 * 60 * 60 * 1000L : 1;
		TimeUnitValue product = record.productId;
		ProductType productType = record.productId.getType();

		ProductType consumableType;
		// Maps by ordinal, so reordering ProductType changes it: ordinals 0 and 2 become
		// consumable, 1 non-consumable, anything else throws; the return only gives consumableType
		// a definite value for the compiler.
		switch (productType.ordinal()) {
			case 0:
				consumableType = ConsumableType.CONSUMABLE;
				break;
			case 1:
				consumableType = ConsumableType.CONSUMABLE_NOT;
				break;
			case 2:
				consumableType = ConsumableType.CONSUMABLE;
				break;
			default:
				ThrowHelper.throwWithMessage(productType, "Type not implemented: ");
				return;
		}

		LocaleText sku = new LocaleText(id, consumableType);
		// The item carries no discount (0 percent, no time window) and a price of 0 USD.
		TimedScale discount = new TimedScale();
		discount.percent = 0;
		discount.startWindow = null;
		discount.endWindow = null;
		sku.put(KeyRef.STEAM, null);
		TimeStamp price = new TimeStamp(ContextKey.USD, 0L);
		String title = record.title;
		String description = record.description;
		ImageResource region = record.status;
		SkuItem item = new SkuItem(sku);
		item.price = price;
		if (discount.percent == -100) {
			synchronized (sku) {
			}
			if (consumableType != ConsumableType.CONSUMABLE_NOT) {
				ErrorReporter.report("Only non-consumables can be FREE.");
				return;
			}
		}

		item.scale = discount;
		item.titleText = title;
		item.description = description;
		item.region = region;
		item.quantity = 0;
		item.iconName = null;
		item.subtitle = null;
		item.name = null;
		item.albumKey = product;
		item.timestamp = duration;
		item.purchased = true;
		// The end date starts out equal to the start date, built from its millis.
		item.startDate = DateTime.now();
		item.endDate = new DateTime(item.startDate.millis);
		// The same values under the names the product list reads a bargain by.
		item.productId = item.albumKey;
		item.nameKey = item.name;
		item.discount = item.scale;
		item.active = item.purchased;
		item.coins = item.timestamp;
		PopupScreen.showStore((ChatActionHandler) this.owner, (CashModel) this.target, item, record);
	}

	public final void onItemSelected(int index) {
		// Payload is the array of offered product types indexed by the pressed button; an index
		// outside it throws ArrayIndexOutOfBoundsException.
		ProductType productType = ((ProductType[]) this.payload)[index];
		StringBuilder builder = new StringBuilder();
		TextLabel label = Formatter.appendTranslated(Localizer.logger, "creating[i18n]: creating", builder, "...", false);
		CachedLoader handle = (CashModel) this.owner;
		UserInfoLoader callback = new Host(this, label, (byte) 3);
		ServiceClient client = (ServiceClient) handle.service;
		try {
			// Sends command 3 followed by the encoded product type; the reply reaches the kind-3
			// Host callback, which holds the "creating..." label, through a kind-15
			// CallbackHandler2.
			StreamWrapper request = client.startSession();
			request.writeCommand((byte) 3);
			ProductType.CODEC.write(request, productType);
			request.send(new CallbackHandler2(callback, (byte) 15));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public final void onComplete() {
		// Pushes a page for the channel in payload and the member in owner onto the target
		// screen's stack, reusing the current page's context.
		PageStack pages = ((PagedScreen) this.target).view.pages;
		pages.push(new PageEntry(pages.current().context, (Channel) this.payload, (Member) this.owner));
	}

	/**
	 * @param initial byte that is used to select which action to use
	 */
	public ActionHandler11(Object payload, Object owner, Object target, byte initial, boolean ignore) {
		// Same fields as the four-argument constructor, taken in payload, owner, target order.
		this.kind = initial;
		this.payload = payload;
		this.owner = owner;
		this.target = target;
		this.task = target;
		this.screen = target;
		this.message = owner;
	}

	public ActionHandler11(Object target, Object payload, Object owner, byte initial) {
		this.kind = initial;
		this.target = target;
		this.payload = payload;
		this.owner = owner;
		this.task = target;
		this.screen = target;
		this.message = owner;
	}

	@Override
	public final void onClose() {
		AppLocale language = null;
		TextValue2 locale = null;
		int fallback = 1;
		// Cases 6 to 10 compare the choice with the stored setting and act only on a change.
		switch (kind) {
			case 6: {
				int index = ((SelectBox) this.payload).selectedIndex;
				if (index > 0) {
					// Index 0 means the default output, so the device arrays are offset by one.
					locale = ((TextValue2[]) this.owner)[index - 1];
				}
				GameSettings settings = (GameSettings) this.target;
				// Compared by identity: reselecting the same array element does nothing, and index
				// 0 while a device is stored sets it back to null; the shader listener is told the
				// new value too.
				if (locale != settings.speakerPrime) {
					settings.speakerPrime = locale;
					settings.save();
					GameContext.instance().setShaderListener(locale);
				}
				return;
			}
			case 7: {
				PressableButton button = (PressableButton) this.target;
				// Each step adds 5 percent from 50: index 0 gives 50, index 10 gives 100.
				int volume = ((SelectBox) this.payload).selectedIndex * 5 + 50;
				GameSettings settings = (GameSettings) this.owner;
				int current = settings.scalingPercent;
				if (volume != current) {
					if (volume != current) {
						settings.scalingPercent = volume;
						settings.save();
					}
					// Any value but 100 marks the button toggled; once the value changed, the
					// button's listener refreshes either way.
					if (volume != 100) {
						button.toggled = true;
					}
					button.listener.refresh();
				}
				return;
			}
			case 8: {
				GameSettings settings = (GameSettings) this.payload;
				// Stores the describe() text of the sizer entry at the selected index, compared
				// with equals.
				String preset = ((ScaledViewport) this.owner).sizer.get(((SelectBox) this.target).selectedIndex).describe();
				if (!preset.equals(settings.fullscreenMode)) {
					settings.fullscreenMode = preset;
					settings.save();
				}
				return;
			}
			case 9: {
				// Payload maps each index to a frame rate; the new RateLimiter is kept only if its
				// permits per second differ from the stored one's.
				int rate = ((int[]) this.payload)[((SelectBox) this.owner).selectedIndex];
				GameSettings settings = (GameSettings) this.target;
				RateLimiter newRateLimiter = new RateLimiter(rate);
				if (settings.targetedFps.permitsPerSecond != newRateLimiter.permitsPerSecond) {
					settings.targetedFps = newRateLimiter;
					settings.save();
				}
				return;
			}
			case 10: {
				int index = ((StartScreen) this.target).mainPanel.selectedIndex;
				// Index 0 leaves language null; index n picks payload[n - 1].
				if (index >= 1) {
					language = ((AppLocale[]) this.payload)[index - 1];
				}
				GameSettings settings = (GameSettings) this.owner;
				// Null-safe: a null choice counts as a change only when a language is stored.
				if (language != null ? !language.equals(settings.language) : settings.language != null) {
					// Nothing is saved here; the locale is loaded asynchronously and TaskRunner2
					// kind 17 gets the future and the chosen language.
					AsyncLoader2 loader = AsyncLoader2.create();
					ValueHolder3 future = LocaleRegistry.loadAsync(loader.context(), language);
					loader.attachCallback(new TaskRunner2(this, future, language, (byte) 17));
				}
				return;
			}
			case 12: {
				int index = ((SelectBox) this.payload).selectedIndex;
				SelectBox box = (SelectBox) this.owner;
				// Shape index 0 disables the count box and clears it; any other shape enables it.
				if (index > 0) {
					box.setState(Enabled.ENABLED);
					if (box.selectedIndex <= 0) {
						// A chosen tail shape needs at least one tail (the count box lists 0 to 8).
						box.select(1);
					}
				} else {
					box.setState(Enabled.DISABLED);
					box.clearSelection();
				}
				return;
			}
			default: {
				SettingsPanel8 controller = (SettingsPanel8) ((Listener2) this.target).target;
				// With enabledB set one is subtracted, so index 3 becomes 2 and index 0 becomes
				// -1; the values are applied before the document view is cancelled.
				controller.setSelectedIndex(((SelectBox) this.payload).selectedIndex - (controller.enabledB ? 1 : 0));
				controller.applyValues();
				((ImageDocumentView) this.owner).cancel();
				return;
			}
		}
	}

	/**
	 * Kind 20 from a game handle alone: target, task and screen stay null.
	 */
	public ActionHandler11(GameHandle handle) {
		kind = 20;
		payload = handle.state;
		owner = handle;
		target = null;
		task = null;
		screen = null;
		message = handle;
	}
}
