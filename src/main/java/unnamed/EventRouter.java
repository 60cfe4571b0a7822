/*
 * One callback object serves many screens: it implements several listener interfaces, and each
 * callback casts owner to the type it expects, with kind choosing the variant where a callback has
 * more than one. Profile links walk chains of owners and routers to ProfileView.createProfile.
 * Relation, invite and join actions build a progress label and hand a callback to the network
 * layer. sendRequest writes a packet field by field. An owner of the wrong type fails at the cast
 * with a ClassCastException.
 */
package unnamed;

public final class EventRouter implements 
	ValueHolder6, MessageListener2, Resettable,
	Handler2, EventConsumer, ResultListener2,
	CloseListener, Listener3
{
	/**
	 * Fixed at construction; the switches test it against 5, 6, 8, 11 and 15 and send every other
	 * value to their default branch.
	 */
	public final byte kind;
	public final Object owner;
	/** The owner under the names that its readers take it by: the profile screen that a player menu's router belongs to. */
	public final Object profile, view;
	
	public EventRouter(Object owner, byte kind)
	{
		this.kind = kind;
		this.owner = owner;
		// Both aliases hold the very same reference as owner.
		this.profile = this.view = owner;
	}
	private final void clearState() {}
	private final void releaseResources() {}
	private final void cancelRequest() {}
	private final void notifyListeners() {}
	
	// No kind has anything to reset.
	@Override public final void reset() { }
	
	@Override public final void onEvent(MapTexture emv) { switch(this.kind) {
	
	case 11:
	{
		// Chain: the owner ScreenActionTask gives the admin panel; its section header view is a
		// ProfileView whose data may hold another router. If it does, that router's SwitchTask
		// payload is the player menu, which is dismissed before the profile opens. Kind 11 and the
		// default branch run the same steps.
		AdminPanelScreen m = ((ScreenActionTask) this.owner).owner;
		EventRouter e = (EventRouter) ((ProfileView) m.sectionHeader.view).data;
		if (e != null)
		{
			PlayerMenuScreen c = (PlayerMenuScreen)
					((SwitchTask) e.owner).payload;
			
			c.root.dismiss();
			ProfileView.createProfile(c.context, emv);
		}
		
		// The options dialog closes whether or not a router was found.
		m.optionsDialog.dismiss();
		break;
	}
	
	default: 
	{
		AdminPanelScreen m = ((ScreenActionTask) this.owner).owner;
		EventRouter e = (EventRouter) ((ProfileView) m.sectionHeader.view).data;
		if (e != null)
		{
			PlayerMenuScreen c = (PlayerMenuScreen)
					((SwitchTask) e.owner).payload;
			
			c.root.dismiss();
			ProfileView.createProfile(c.context, emv);
		}
		
		m.optionsDialog.dismiss();
		break;
	}
	
	}}
	
	/**
	 * A challenge row's profile link (StoreScreen.dialog, kind 16, reached through
	 * DispatchingListener) opens the chosen player's profile, as onProfileEvent.
	 */
	public final void handle(MapTexture emv)
	{
		onProfileEvent(emv);
	}
	
	/**
	 * Assumes the owner is a DeferredAction5 (kind 7) whose payload is a PlayerMenuScreen; any other owner
	 * fails with a ClassCastException.
	 */
	@Override public final void handle(PlayRoomController host, ProgressTracker2 key, IdentifiedEntry selection)
	{
		PlayerMenuScreen screen = (PlayerMenuScreen) ((DeferredAction5) this.owner).payload;
		screen.root.dismiss();
		
		// The link is built from the room key, the tracker's key and the selection's key, in that
		// order, after the menu is dismissed.
		String text = GameLink.toUrl(host.roomInfo.key, key.key, selection.key);
		screen.context.getUi().showText(text);
	}
	
	/**
	 * Sends a request with the given text; failures go to the error callback.
	 */
	public final void sendRequest(TimedFetchTask request, String text)
	{
		ThreadMessageFeed tracker = (ThreadMessageFeed) this.owner;
		// The tag is a fresh IdSource id followed by the feed's suffix. It is set before the
		// packet is built, so it changes even when sending fails.
		tracker.requestTag = IdSource.next() + tracker.suffix;
		
		// This single callback wraps the send result and also receives any exception thrown while
		// the packet is written.
		ErrorCallback callback = new DispatchCallback(this, (byte) 22);
		CachedLoader session = request.loader;
		ComparableValueBox key = request.key;
		ChildPanel connection = (ChildPanel) session.connection;
		ComparableValueBox token = session.getIdentifier();
		
		try
		{
			PacketWriter packet = connection.newPacket();
			// The writes form the wire layout: byte 1, the key through the connection's codec, a
			// presence flag, the optional token, then the text.
			packet.writeByte((byte) 1);
			connection.keyCodec.write(packet, key);
			
			if (token != null)
			{
				// With a token, the flag is true and the TimeUuid goes inside a block opened with
				// 1 and closed right after; without one, only false is written.
				packet.writeBoolean(true);
				packet.beginBlock(1);
				TimeUuid.SERIALIZER.write(packet, (TimeUuid) token.value);
				packet.endBlock();
			}
			else
			{
				packet.writeBoolean(false);
			}
			
			packet.writeString(text);
			packet.send(new CallbackAdapter(connection, callback, (byte) 24));
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}
	
	/** Posts text to the wall thread of request, as sendRequest (SendActionHandler's name). */
	public final void connect(TimedFetchTask request, String text)
	{
		sendRequest(request, text);
	}
	
	public final void onProfileEvent(MapTexture emv)
	{
		// The profile opens only when the owner's click handler is set and its list model's binder
		// also has a target router.
		EventRouter router = ((ViewStateHolder) this.owner).clickHandler;
		if (router != null)
		{
			EventRouter target = (EventRouter)
					((WidgetBinder) ((ListScreen4) router.owner).listModel.owner).target;
			
			if (target != null)
			{
				// The value is read but not used.
				Object selected = ((LoadingScreen) ((DispatchCallback) target.owner).target).model.current;
				ProfileView.createProfile(ClientState.session, emv);
			}
		}
	}
	
	@Override public final void onMessage(String message)
	{
		// The message text is ignored. Panel fields are read before the dispatcher check, and the
		// loading task is submitted only when the binder's target is set.
		StatusPanel p = (StatusPanel) this.owner;
		EventRouter e = p.listener;
		MapTexture dp = p.session;
		SmallInt d = p.locale;
		Dispatcher dt = (Dispatcher) ((WidgetBinder) e.owner).target;
		if (dt != null)
		{
			NetworkComponentsProvider c = dt.context;
			StringBuilder builder = new StringBuilder();
			TextLabel l = Formatter.formatLabel(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
			
			Router s = ((NetworkInitializer) c.appContext).primaryRouter;
			TaskCallback8 ar = new TaskCallback8(c, l, d, dp, (byte)10, false);
			
			((Provider) s.provider).submit(ar, new WrappedProvider(d, dp),
					false);
		}
	}
	
	/**
	 * In every kind, only level 0 acts; any other level does nothing.
	 */
	@Override public final void setLevel(int level) { switch(this.kind) {
	
	case 5:
	{
		UserRelationAction a = (UserRelationAction) this.owner;
		PlayerMenuScreen m = a.owner;
		if (level == 0)
		{
			StringBuilder builder = new StringBuilder();
			TextLabel l = Formatter.formatLabel(LogSettings.logger, "adding[i18n]: adding", builder, "...", false);

			((NetworkInitializer) m.context.appContext).relations
				.forUser(a.session)
				.setRelation(new TaskCallback5(this, l, (byte)2),
					m.target, true);
		}
		
		break;
	}
	
	case 6:
	{
		UserRelationAction a = (UserRelationAction) this.owner;
		PlayerMenuScreen m = a.owner;
		if (level == 0)
		{
			StringBuilder builder = new StringBuilder();
			TextLabel l = Formatter.formatLabel(LogSettings.logger, "blocking[i18n]: blocking", builder, "...", false);

			((NetworkInitializer) m.context.appContext).relations
				.forUser(a.session)
				.setRelation(new TaskCallback5(this, l, (byte)3),
					m.target, false);
		}
		
		break;
	}
	
	case 8:
	{
		if (level == 0)
		{
			StringBuilder builder = new StringBuilder();
			TextLabel l = Formatter.formatLabel(LogSettings.logger, "inviting[i18n]: inviting", builder, "...", false);

			ClanDialogAction a = (ClanDialogAction) this.owner;
			final PlayerMenuScreen m = a.handler;
			Listener listener = ((NetworkInitializer) m.context.appContext)
					.peerStore;
			// Inviting uses an ActionCallback tagged 9, while the default branch joins through a
			// TaskCallback5 tagged 4.
			listener.sendInvite(new ActionCallback(this, l, (byte)9), listener.getInviteParams());
		}
		
		break;
	}
	
	default:
	{
		if (level == 0)
		{
			StringBuilder builder = new StringBuilder();
			TextLabel l = Formatter.formatLabel(LogSettings.logger, "joining[i18n]: joining", builder, "...", false);

			ClanDialogAction a = (ClanDialogAction) this.owner;
			final PlayerMenuScreen m = a.handler;
			Listener listener = ((NetworkInitializer) m.context.appContext)
					.peerStore;
			listener.join(new TaskCallback5(this, l, (byte)4),
					m.target, listener.getPlayer());
		}
		
		break;
	}
	
	}}
	
	@Override public final void onClose() { switch(this.kind) {
	
	case 15:
	{
		ReportUserPanel o = (ReportUserPanel) this.owner;
		// Button 0 is enabled and highlighted only when a topic is selected; a negative index
		// disables it.
		o.reportDialog.setButtonState(0, 
			o.topicList.selectedIndex >= 0 ? 
					Enabled.ENABLED_HIGHLIGHTED : 
					Enabled.DISABLED);
		
		break;
	}
	
	default:
	{
		LoadingScreen s = (LoadingScreen) this.owner;
		// Loading starts only while the list has a selection.
		if (s.listView.selectedIndex >= 0)
		{
			s.startLoading();
		}
		break;
	}
	
	}}
	
	/**
	 * The admin panel's restore popup (ScreenActionTask kind 12) finished: the restored user's
	 * profile is opened afresh, as a picked login does (onEvent), which also closes the options
	 * dialog.
	 */
	@Override public final void onComplete2()
	{
		// The list host's key goes through onEvent, whose two branches behave alike.
		onEvent(((ScreenActionTask) this.owner).owner.listHost.key);
	}
	
	/** The restore popup was cancelled: only the admin panel's options dialog closes. */
	@Override public final void onCancel()
	{
		((ScreenActionTask) this.owner).owner.optionsDialog.dismiss();
	}
	
	/**
	 * Assumes the owner is a MapViewScreen.
	 */
	@Override public final Object getValue() { return ((MapViewScreen) this.owner).mapState; }
}
