/*
 * Receives the replies of several server requests and acts on them by kind. Kinds 0 and 1 export
 * CSV text, 2 copies messages to the clipboard, 3 opens map previews, 4 opens a game info screen,
 * 20 forwards to a DispatchCallback, and any other kind opens the returned game. Except for kind
 * 20, each branch closes the progress label before acting, on success and on failure alike. A
 * separate constructor serves the avatar editor, whose finished tile layer arrives through accept
 * and whose close goes to onClose.
 */
package unnamed;

public final class ResultHandler extends UserInfoLoader implements ResultConsumer2, CloseListener {

	public final TextLabel callback;
	public final byte kind;
	public final AvatarEditor panel;

	public ResultHandler(TextLabel callbackTarget, byte kind) {
		callback = callbackTarget;
		this.kind = kind;
		panel = null;
	}

	/** The avatar editor's handler: takes the finished tile layer and reselects on close. */
	public ResultHandler(AvatarEditor panel) {
		callback = null;
		kind = -1;
		this.panel = panel;
	}

	/**
	 * The main menu's server-version request (kind 20): the reply and its failure are handled as
	 * DispatchCallback's kind 20 on the menu's blank screen.
	 */
	public ResultHandler(BlankScreen screen, byte kind) {
		// callback stays null here, which kind 20 allows because both of its handlers forward to
		// screenCallback.
		this((TextLabel) null, kind);
		this.screenCallback = new DispatchCallback(screen, kind);
	}

	/** Kind 20's handler on the main menu's blank screen; null for the other kinds. */
	private DispatchCallback screenCallback;

	@Override
	public final void onResult2(Object result) {
		switch (kind) {
		case 0: {
			RankEntry[] entries = (RankEntry[]) result;
			callback.close();

			// Reserves 256 characters per entry, so 10 entries start with room for 2560.
			CsvWriter b = new CsvWriter(entries.length << 8);
			// The header has ten columns written two at a time; the last pair ends the row with a
			// newline instead of a comma.
			GameUtils2.writeFourStrings(b, "Rank", ",", "Display Name", ",");
			GameUtils2.writeFourStrings(b, "Username", ",", "User ID", ",");
			GameUtils2.writeFourStrings(b, "Clan", ",", "Clan ID", ",");
			GameUtils2.writeFourStrings(b, "Rating", ",", "Volatility", ",");
			GameUtils2.writeFourStrings(b, "Games", ",", "Last Update", "\n");

			for (int i = 0; i < entries.length; i++) {
				RankEntry re = entries[i];
				IdProvider eq = re.id;
				SessionState2 u = re.player;
				IdFactory ps = re.userId;
				SessionState2 p = re.clan;

				b.append(eq.timestamp);
				b.appendText(",");
				// Names go in double quotes after AppContext.escape, as CSV fields.
				b.appendText("\"" + AppContext.escape(u.name) + "\"");
				b.appendText(",");
				b.appendText("\"" + AppContext.escape(u.localizedName) + "\"");
				b.appendText(",");
				b.appendText("#" + u.key.value);
				b.appendText(",");
				// An entry without a clan writes empty clan fields, so each row keeps its ten
				// columns.
				b.appendText(p != null ? "\"" + AppContext.escape(p.localizedName) + "\"" : "");
				b.appendText(",");
				b.appendText(p != null ? "#" + p.key.value : "");
				b.appendText(",");
				b.appendText(ps.owner.format(false));
				b.appendText(",");
				b.appendText(ps.owner.maximum.format(3));
				b.appendText(",");
				b.append(ps.owner.offset);
				b.appendText(",");
				b.appendText(ps.owner.timestamp.describe());
				b.appendText("\n");
			}

			GameUtils.exportText(b.toString());
			return;
		}

		case 1: {
			// Kind 1 writes nine columns and one row per player of each game, repeating the game's
			// name, date, speed and rated flag on every row.
			PlayerEntry[] entries = (PlayerEntry[]) result;
			callback.close();

			CsvWriter b = new CsvWriter(entries.length << 8);
			GameUtils2.writeFourStrings(b, "Name", ",", "Date", ",");
			GameUtils2.writeFourStrings(b, "Speed", ",",  "Rated", ",");
			GameUtils2.writeFourStrings(b, "Display Name", ",", "Username", ",");
			GameUtils2.writeFourStrings(b, "User ID", ",",  "Clan", ",");
			b.appendText("Clan ID");
			b.appendText("\n");
			
			for (int i = 0; i < entries.length; i++) {
				PlayerEntry re = entries[i];
				ResultData data = re.game;
				ProbingObjectMap users = re.users;
				ProbingObjectMap clans = re.clans;

				MapTexture[] rowKeys = data.players;
				for (int j = 0; j < rowKeys.length; j++) {
					ComparableValueBox k = rowKeys[j];

					b.appendText(LogSettings.logger.translate(data.name));
					b.appendText(",");
					b.appendText(data.date.describe());
					b.appendText(",");
					b.appendText(data.speed.toString());
					b.appendText(",");
					b.appendText(data.rated ? "yes" : "no");
					b.appendText(",");

					// users must hold an entry for every player key; clans may lack one, which
					// leaves both clan fields empty.
					b.appendText("\"" + AppContext.escape(((SessionState2) users.get(k)).name) + "\"");
					b.appendText(",");
					b.appendText("\"" + AppContext.escape(((SessionState2) users.get(k)).localizedName) + "\"");
					b.appendText(",");
					b.appendText("#" + k.value);
					b.appendText(",");
					b.appendText(clans.get(k) != null ? "\"" + AppContext.escape(((SessionState2) clans.get(k)).localizedName) + "\"" : "");
					b.appendText(",");
					b.appendText(clans.get(k) != null ? "#" + ((SessionState2) clans.get(k)).key.value : "");
					b.appendText("\n");
				}
			}

			GameUtils.exportText(b.toString());
			return;
		}

		case 2: {
			String[] messages = (String[]) result;
			callback.close();
			// Reserves 40 characters per message; each message is followed by CRLF before the text
			// goes to the clipboard.
			CsvWriter b = new CsvWriter(messages.length * 40);

			for (int i = 0; i < messages.length; i++) {
				b.appendText(messages[i]);
				b.appendText("\r\n");
			}

			String copy = b.toString();
			GameContext.current().copyToClipboard(copy);
			return;
		}

		case 3: {
			ImageResource[] maps = (ImageResource[]) result;
			callback.close();

			// A null or empty list shows a failure message instead of opening the list.
			if (maps == null || maps.length < 1) {
				GdxUtils.showMessage(MessageType.FAILURE, LogSettings.logger.translate("NoPreview[i18n]: No Preview."),
						LogSettings.logger.translate("NoPreviewImagesMissingETC[i18n]: No map preview images defined."));
			} else {
				ScreenCommand.openUnitList(maps, false);
			}
			return;
		}

		case 4: {
			PurchaseRequester pd = (PurchaseRequester) result;
			callback.close();
			// Reuses the cached info screen and gives it a stage over a new launcher. It then
			// fills the players with a link built from the room, state and config keys and pushes
			// the launcher.
			GameInfoScreen2 s = (GameInfoScreen2) MarkupText.dictionary.getCachedFont(GameInfoScreen2.KIND);
			PageLauncher h = new PageLauncher(s, (byte) 12);
			s.stage = new TypedHolder(h, (byte) 1);
			GameHandle ks = pd.handle;
			s.populatePlayers(ks, pd, GameLink.toUrl(ks.host.roomInfo.key, ks.state.key, pd.config.key));
			UiFactory.screens.push(h);
			return;
		}

		case 20: {
			this.screenCallback.onResult2(result);
			return;
		}

		default: {
			// Any kind not listed above expects a GameHandle and opens it.
			GameHandle ks = (GameHandle) result;
			callback.close();
			PageLauncher.newFromState(ks);
			return;
		}
		}
	}

	@Override
	public final void onError(Exception throwable) {
		// Every kind except 20 closes the label and shows the error in a popup; kind 20 leaves it
		// to the blank screen's handler.
		switch (kind) {
		case 0: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 1: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 2: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 3: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 4: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}

		case 20: {
			this.screenCallback.onError(throwable);
			return;
		}

		default: {
			callback.close();
			GdxUtils.showThrowablePopup(throwable, null);
			return;
		}
		}
	}

	@Override
	public final void accept(RefCountedTileLayer result) {
		// Without a callback on the editor's settings page, the result is ignored.
		ScreenInfoExport value = (ScreenInfoExport) ((SettingsPage) this.panel.controller.page).callback;

		if (value != null) {
			((OptionPanel) value.window).dismiss();

			ActionDispatcher5 taskCallback = (ActionDispatcher5) ((TaggedCallback3) value.task).target;

			// Builds the image from the layer, then compresses it with settings written into a
			// fresh cache entry before the call.
			PictImage finalTexUi = result.createLayer();
			CacheEntry2 finalTexCore = PanelState.of(100, 100, 100, 100).cache;
			finalTexCore.timestamp = 32000L;
			finalTexCore.priority = 4;
			finalTexCore.count = 256;
			finalTexCore.enabled = false;

			ImageResource imgLayer = (ImageResource) GdxUtils.compressTexture(finalTexUi, finalTexCore);

			AvatarSettingsPanel targetWindow = ((LoadingTask2) taskCallback.target).owner;

			MoveMode3 mode = MoveMode3.NORM;

			((CellLayout) ((SizeBoundsWrapper) ((RemoveContentScreen) targetWindow.avatarPicker.owner).content.stateDrawables[0]).child).setImage(imgLayer);

			// Only layers with a colour become placements; the list is sized for all layers and
			// copied into an exact-size array.
			ObjectList cells = new ObjectList(result.layers.size, 0);

			for (int i = 0; i < result.layers.size; i++) {
				AssemblyLayer entry = (AssemblyLayer) result.layers.get(i);

				if (entry.color != null) {
					cells.add(new CellPlacement(entry.listener, entry.rowIndex, entry.colIndex, entry.color));
				}
			}

			CellPlacement[] placements = new CellPlacement[cells.size];
			cells.copyTo(placements);

			targetWindow.shapes = new ShapeList(placements);

			// The refresher runs last so it sees the new image and shape list.
			targetWindow.refresher.run();
		}
	}

	/**
	 * Only the avatar-editor constructor sets panel, and the close is forwarded to it.
	 */
	@Override
	public final void onClose() {

		// On close, the editor shows the style that its list now selects.
		panel.onClose();
	}
}
