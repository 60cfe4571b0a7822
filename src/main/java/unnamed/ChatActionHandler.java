/*
 * Routes many UI callbacks through one class: the kind byte picks what each interface method does
 * and what type the target is cast to, so a handler built with a target of the wrong type for its
 * kind fails with ClassCastException. The three chat send methods either pass the text along to
 * another handler (kinds 11 and 12) or write a framed request on the chat panel's channel,
 * reporting failures to a listener held in the chat state. Other methods start a splash screen's
 * task, reset a chess game, send an invite, post play links into a chat, and refresh dropdowns,
 * profiles and sync views.
 */
package unnamed;

public final class ChatActionHandler implements ActionListener, ValueHolder6,
        StartStopListener, Task2, Handler2, Resettable, Refreshable6, ResultCallback,
        Callback2, Refreshable5 {
    /**
     * Selects the behaviour: each method either switches on it or assumes one fixed kind, and
     * casts the target to the type that kind expects.
     */
    public final byte kind;
    /**
     * The object the handler acts on; its runtime type must match kind, for example a
     * BargainAction for kind 0 in submitPending, or a ChatPanel3 for chat kinds that do not
     * forward.
     */
    public final Object target;

    @Override
    public final void submitPending() {
		// Kind 1 reaches the CallbackTask through an ActionHandler11, every other kind through a
		// BargainAction; either way the task's context is started as a SplashScreen, with the
		// task's listener as the session provider.
		switch (kind) {
			case 0: {
				BargainAction action = (BargainAction) this.target;
				CallbackTask runner = action.task;
				SplashScreen taskRunner = (SplashScreen) runner.context;
				Object sessionEvent = runner.listener;
				taskRunner.start((NetworkComponentsProvider)sessionEvent);
				break;
			}
			case 1: {
				ActionHandler11 handler = (ActionHandler11) this.target;
				CallbackTask runner = (CallbackTask) handler.task;
				SplashScreen taskRunner = (SplashScreen) runner.context;
				Object sessionEvent = runner.listener;
				taskRunner.start((NetworkComponentsProvider)sessionEvent);
				break;
			}
			default: {
				BargainAction action = (BargainAction) this.target;
				CallbackTask runner = action.task;
				SplashScreen taskRunner = (SplashScreen) runner.context;
				Object sessionEvent = runner.listener;
				taskRunner.start((NetworkComponentsProvider)sessionEvent);
				break;
			}
		}
    }

    /**
     * A popup's done step calls its callback under this name; the popup callbacks are kinds 0 and
     * 1, the kinds that submitPending serves.
     */
    public final void apply() {
        submitPending();
    }

    private final void stopTimerC() {}

    @Override
    public final void setLevel(int val) {
		boolean flag = false;
		switch (kind) {
			// Kind 14 starts a fresh chess game: the old save is marked for deletion, a new
			// standard board replaces the renderer, and the first theme entry's player is assigned
			// to it.
			case 14: {
				GameSidebarPanel chessButton = ((GameMenuAction) this.target).owner;
				try {
					ChessSaveManager chessSaveManager = ChessSaveManager.getInstance();
					GameLink gameId = ((ChessGame) chessButton.listener.renderer).gameId;
					FileNode file = chessSaveManager.resolveSaveFile(gameId);
					file.deleteOnExit();
				} catch (Exception ex) {
					// A failure finding or marking the save is only logged, so the board is still
					// replaced below.
					AppHelpers.logFailure("Chess: error deleting file.", ex);
				}
				chessButton.listener.renderer = ChessGame.createStandard();
				SessionHolder2 chessPanel = chessButton.listener;
				// Read back after the assignment above, so this is the new board, not the old one.
				ChessGame boardState1 = (ChessGame)chessPanel.renderer;
				ThemeEntry playerSlot = (ThemeEntry) chessPanel.themes.getEntry(0);
				SessionState2 firstPlayer = playerSlot.node;
				// val 0 gives assignPlayers(key, true); any other value, such as 1, gives false.
				if (val == 0) {
					flag = true;
				}
				boardState1.assignPlayers(firstPlayer.key, flag);
				// Finishing the engine channel stops a move still being thought out for the old board.
				chessButton.gridState.finished = true;
				break;
			}
			default: {
				// For every kind other than 14 only val 0 acts, sending an invite for the menu's
				// profile with the peer store's clan id; other values do nothing.
				if (val == 0) {
					StringBuilder builder = new StringBuilder();
					TextLabel statusMessage = Formatter.format(LogSettings.logger, "leaving[i18n]: leaving", builder, "...", false);
					ProfileMenuView profileMenu = ((GroupActionRunnable) this.target).context;
					NetworkInitializer networkInitializer = (NetworkInitializer) profileMenu.session.appContext;
					Listener peerStore1 = networkInitializer.peerStore;
					TaskCallbackImpl callback1 = new TaskCallbackImpl((byte) 24, this, statusMessage, false);
					MapTexture gameClient = profileMenu.profile;
					MapTexture clanId = peerStore1.getClanId();
					// The status message is built first so the callback can show it while the
					// request runs.
					peerStore1.sendInvite(callback1, gameClient, clanId, null, null);
				}
				break;
			}
		}
	}

    private final void stopTimerB() {}

    @Override
    public final void deliver(SessionState2 sessionState, SocialContact message) {
        // Hands the session state and message to the profile menu's dispatcher together with that
        // dispatcher's current queue.
        ProfileMenuView profileMenu = ((GroupActionRunnable) this.target).context;
        Dispatcher settings = profileMenu.dispatcher;
        ShapeList queue = settings.current;
        settings.dispatch(sessionState, message, queue);
    }

    /**
     * The send panel's handler (kind 12, on the widget's installer) and the widget's own (kind 11)
     * pass a message on: 12 to the installer's callback, 11 to the widget's channel, the kind-10
     * handler on the chat panel that writes it. Other kinds send themselves (null).
     */
    private ChatActionHandler forwardTarget() {
        switch (kind) {
            case 11:
                return ((ChatWidget) this.target).channel;
            case 12:
                return (ChatActionHandler) ((Installer) this.target).callback;
            default:
                return null;
        }
    }

    /**
     * Kinds 11 and 12 pass the text along the forwardTarget chain until a handler with no forward
     * target writes it itself.
     */
    public final void sendChatMessage(String message) {
        ChatActionHandler next = forwardTarget();
        if (next != null) {
            next.sendChatMessage(message);
            return;
        }
        // Only reached when there is no forward target, so the target must then be a ChatPanel3.
        ChatPanel3 chatPanel = (ChatPanel3) this.target;
        TimeoutTracker chatData = chatPanel.chatState;
        // A null chatState means the chat is gone; the error text is shown in the panel instead of
        // sending.
        if (chatData != null) {
            LabeledContent shopOffer = chatData.owner;
            ChatChannel shopChat = (ChatChannel) shopOffer.channel;
            ChatCommandHandler pendingChatRequest = chatData.deepListener;
            ChatRoom room = shopOffer.content;
            OptionalStateEntry chatService = (OptionalStateEntry) shopChat.channel;
            try {
				// Request layout: opcode byte 10, the room through the channel's serializer, then
				// the message text; the writer is closed with an ErrorResultHandler of variant 1
				// tied to deepListener.
				StreamWrapper writer1 = chatService.openWriter();
				byte b = (byte) 10;
				writer1.writeByte(b);
				ObjectSerializer serializer = chatService.callback;
				StreamWrapper writer2 = writer1;
				ChatRoom chatRoom = room;
				serializer.write(writer2, chatRoom);
				writer1.writeString(message);
				ChatCommandHandler chatCommandHandler = pendingChatRequest;
				ResultCallback4 resultHandler = new ErrorResultHandler(chatCommandHandler, (byte)1);
				writer1.closeWith(resultHandler);
            } catch (Exception exception) {
                // A failure opening or writing the request goes to the same listener the result
                // handler was given.
                pendingChatRequest.handleError(exception);
            }
        } else {
            String str = "Error: chat is already disposed!";
            chatPanel.sendMessage(str);
        }
    }

    @Override
    public final void stop() {
		// Opens a loading popup on the cashier with a kind-17 event handler; the single-element
		// array carries this product's id.
		TimeUnitValue[] values = new TimeUnitValue[1];
		ProductPanel panel = (ProductPanel) ((UiActionTask) target).target;
		GameEventHandler handler = new GameEventHandler((byte) 17);
		values[0] = panel.product.productId;
		PopupScreen.showLoading(((ServiceRegistry) panel.session.iconProvider).cashier, handler, null, values);
	}

    @Override
    public final void reset() {
		byte value = this.kind;
	}

	@Override
	public final void refreshView() {
		((Dropdown) target).refresh();
	}

    private final void stopTimerD() {}

    /**
     * Same path as sendChatMessage, but with opcode 24, the two strings written in parameter
     * order, midListener for errors and result variant 2.
     */
    public final void sendTeamMessage(String message, String rawMessage) {
        ChatActionHandler next = forwardTarget();
        if (next != null) {
            next.sendTeamMessage(message, rawMessage);
            return;
        }
        ChatPanel3 chatPanel = (ChatPanel3) this.target;
        TimeoutTracker chatData = chatPanel.chatState;
        if (chatData != null) {
            LabeledContent shopOffer = chatData.owner;
            ChatChannel shopChat = (ChatChannel) shopOffer.channel;
            ChatCommandHandler pendingChatRequest = chatData.midListener;
            ChatRoom room = shopOffer.content;
            OptionalStateEntry chatService = (OptionalStateEntry) shopChat.channel;
            try {
				StreamWrapper writer1 = chatService.openWriter();
				byte b = (byte) 24;
				writer1.writeByte(b);
				ObjectSerializer serializer = chatService.callback;
				StreamWrapper writer2 = writer1;
				ChatRoom chatRoom = room;
				serializer.write(writer2, chatRoom);
				writer1.writeString(message);
				writer1.writeString(rawMessage);
				ChatCommandHandler chatCommandHandler = pendingChatRequest;
				ResultCallback4 resultHandler = new ErrorResultHandler(chatCommandHandler, (byte)2);
				writer1.closeWith(resultHandler);
            } catch (Exception exception) {
                pendingChatRequest.handleError(exception);
            }
        } else {
            String str = "Error: chat is already disposed!";
            chatPanel.sendMessage(str);
        }
    }

    private final void stopTimerA() {}

    @Override
    public final void handle(PlayRoomController room, ProgressTracker2 progress, IdentifiedEntry entry) {
        // Every kind builds the same play link from the room, progress and entry keys and posts it
        // through the chat controller; kind 7 reaches the chat panel through a UiActionTask, the
        // others through a PlayRoomAction's context.
        switch (kind) {
            case 7: {
                String playLink = GameLink.toUrl(room.roomInfo.key, progress.key, entry.key);
                PlayerSetupScreen watchPanel = ((ChatPanel) ((UiActionTask) this.target).target).callback.getController();
                watchPanel.sendMessage(playLink);
                return;
            }
            case 8: {
                String playLink = GameLink.toUrl(room.roomInfo.key, progress.key, entry.key);
                PlayerSetupScreen watchPanel = ((PlayRoomAction) this.target).context.callback.getController();
                watchPanel.sendMessage(playLink);
                return;
            }
            default: {
                String playLink = GameLink.toUrl(room.roomInfo.key, progress.key, entry.key);
                PlayerSetupScreen watchPanel = ((PlayRoomAction) this.target).context.callback.getController();
                watchPanel.sendMessage(playLink);
                return;
            }
        }
    }

    @Override
	public final void refresh() {
		// When the popup has no sync handler, nothing is refreshed.
		SyncHandler syncHandler = (SyncHandler) ((PopupScreen) ((DonateDialogScreen) target).donateAction.target).callback;
		if (syncHandler != null) {
			((SyncView) ((DispatchTask5) syncHandler.host.target).view).refresh();
		}
	}

	/**
	 * Initializes the product panel's session with a kind-1 DispatchTask5 that holds this handler.
	 */
	@Override
	public final void execute3() {
		((ProductPanel) target).session.initialize(new DispatchTask5(this, (byte)1));
	}

    @Override
    public final void refresh2() {
        ProfileMenuView menu = ((GroupActionRunnable) this.target).context;
        // Clearing the field first means setProfile runs with no current profile and applies the
        // same one again.
        ProfileMenuView menu1 = menu;
        MapTexture player = menu1.profile;
        menu1.profile = null;
        menu1.setProfile(player);
    }

    /**
     * Only stores the pair; nothing is checked here, so a mismatched target fails only when a
     * method casts it.
     */
    public ChatActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getValue() {
        // Only for a PurchaseDetailsPanel target; returns its title.
        return ((PurchaseDetailsPanel) this.target).title;
    }

    @Override
    public final void onComplete2() {
		// A start-stop listener is told here that the login was aborted (the connection's
		// success runs stop(), which shows the product's loading popup): nothing to show.
    }

    /**
     * No creator hands this handler on as a two-outcome callback: completion takes the same path
     * as onComplete2, and a cancel has nothing of its own to undo.
     */
    @Override
    public final void onComplete() {
        onComplete2();
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Same path as sendChatMessage, with opcode 20, midListener for errors and result variant 0.
     */
    public final void sendStatusMessage(String message) {
        ChatActionHandler next = forwardTarget();
        if (next != null) {
            next.sendStatusMessage(message);
            return;
        }
        ChatPanel3 chatPanel = (ChatPanel3) this.target;
        TimeoutTracker chatData = chatPanel.chatState;
        if (chatData != null) {
            LabeledContent shopOffer = chatData.owner;
            ChatChannel shopChat = (ChatChannel) shopOffer.channel;
            ChatCommandHandler pendingChatRequest = chatData.midListener;
            ChatRoom room = shopOffer.content;
            OptionalStateEntry chatService = (OptionalStateEntry) shopChat.channel;
            try {
				StreamWrapper writer1 = chatService.openWriter();
				byte b = (byte) 20;
				writer1.writeByte(b);
				ObjectSerializer serializer = chatService.callback;
				StreamWrapper writer2 = writer1;
				ChatRoom chatRoom = room;
				serializer.write(writer2, chatRoom);
				writer1.writeString(message);
				ChatCommandHandler chatCommandHandler = pendingChatRequest;
				ResultCallback4 resultHandler = new ErrorResultHandler(chatCommandHandler, (byte)0);
				writer1.closeWith(resultHandler);
            } catch (Exception exception) {
                pendingChatRequest.handleError(exception);
            }
        } else {
            String str = "Error: chat is already disposed!";
            chatPanel.sendMessage(str);
        }
    }
}
