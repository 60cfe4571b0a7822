package unnamed;

/**
 * Each method casts target to the type it expects, so the object passed in must match the callback
 * being used; a wrong type fails with ClassCastException.
 */
public final class ActionTask5 implements Task2, Resettable, Callback2, MessageListener2, Readable
{
	public final byte kind;
	public final Object target;
	/**
	 * What the step carries back to whoever runs it: for the product editor's pending step
	 * (ProductEditorPanel.pendingAction), the popup that opened the editor.
	 */
	public Object payload;

	public ActionTask5(Object target, byte kind)
	{
		this.kind = kind;
		this.target = target;
	}

	private final void init()
	{
	}

	@Override
	public final void execute3()
	{
		if(kind == 20)
		{
			// A product card's press (CardPanel.M): the card's purchase step buys the card's product.
			CardButton card = (CardButton)target;
			((PurchaseTask)card.handler).buy((SkuItem)card.data);
			return;
		}
		DispatchTask pTask = (DispatchTask)target;
		pTask.onExpired();
	}

	@Override
	public final void reset()
	{
		// Only kind 6 does anything on reset; all other kinds ignore it.
		switch(kind)
		{
			case 6:
				((NotificationPrompt)target).callback.proceed();
			break;
		}
	}

	@Override
	public final void onMessage(String state)
	{
		StateListener2 game = ((CampaignPanel)((CampaignHost)target).actions.target).game;
		if(game != null)
			game.restart(null, null);
	}

	@Override
	public final void setLevel(int status)
	{
		switch(kind)
		{
			case 6:
			{
				NotificationPrompt prompt = (NotificationPrompt)target;
				// Status 0 defers through the session timer, status 1 proceeds at once, and any
				// other status saves modified settings first.
				if(status == 0)
				{
					final StatusMessage msg = Formatter.toStatus(Localizer.DEFAULT, "enabling[i18n]: enabling", new StringBuilder(), "...", false);
					final DelayedAction2 delayedTask = new DelayedAction2(this, msg);
					PlatformBase timer = ClientSession.getInstance();
					timer.schedule(delayedTask);
				}
				else if(status == 1)
				{
					prompt.callback.proceed();
				}
				else
				{
					// store pending changes before going on
					if(prompt.settings.modified)
					{
						// The flag is cleared before save() so that a failing save does not leave
						// it set and trigger a second save.
						prompt.settings.modified = false;
						prompt.settings.save();
					}
					prompt.callback.proceed();
				}
				break;
			}
			default:
			{
				// Every kind except 6 acts only on status 0.
				if(status != 0)
					return;
				ConfirmDialogPanel tutorialScreen = (ConfirmDialogPanel)target;
				ActionTask5 updater = tutorialScreen.callback;
				PageLauncher launcher = (PageLauncher)updater.target;
				TaggedCallback4 result = (TaggedCallback4)launcher.payload;
				// With no payload there is nothing to submit.
				if(result != null)
				{
					NetworkComponentsProvider session = App.session;
					session.initialize(new StorageTransaction(session,
						new PackHandler(result, (byte) 16),
						(byte)0));
				}
				break;
			}
		}
	}

	@Override
	public final void onComplete()
	{
		StorageTransaction dialog = (StorageTransaction)target;
		TaskPanel taskHandler = (TaskPanel)dialog.owner;
		PlayMappingStore logic = (PlayMappingStore)taskHandler.model.data;
		logic.mappings.update((TrackedObject)dialog.item, null);
	}

	/**
	 * Reloads the list that this step belongs to after the list changed elsewhere (a bundle review
	 * removed a map): for the pending-maps step (kind 14) the maps view redraws its list, as the
	 * bundle handler does for the same step.
	 */
	public final void refresh()
	{
		((PendingMapsView)target).titleLabel.refresh();
	}

	public final void hideOverlay()
	{
		Overlay overlay = (Overlay)((OverlayHost)target).overlay;
		if(overlay != null)
			overlay.release();
	}

	public final void applyState(ImageResource layer, FileNode area)
	{
		MultiListener2 pListener = (MultiListener2)(target);
		MapScreen2 screen = (MapScreen2)pListener.target;
		RemoveContentScreen updater = (RemoveContentScreen)screen.menu.value;
		Button editor = updater.editor;
		MoveMode3 previous = MoveMode3.NORM;
		
		SizeBoundsWrapper boundsWrapper = (SizeBoundsWrapper)editor.slots[0];
		CellLayout l = (CellLayout)(boundsWrapper.child);
		l.apply(layer);
		
		// The area is copied so the screen does not share the caller's node; null clears the
		// scope.
		screen.cameraScope = area != null ? area.copy() : null;
		
		ConfigPanel2 overlayLayer = (ConfigPanel2)screen.overlay.target;
		RegionListener listener = (RegionListener) overlayLayer.payload;
		if(listener != null)
			listener.onRegion(layer);
	}

	public final void flushCache()
	{
		ActionTask5 value = (ActionTask5)((PageLauncher)target).payload;
		if(value != null)
		{
			MultiActionCallback callback = (MultiActionCallback)value.target;
			ActionTask5 task = ((TaskPanel)callback.secondary).installTask;
			PackInstallTask installer = (PackInstallTask)task.target;
			ResultCallback11 onResult = installer.onResult;
			if(onResult != null)
				onResult.onAccepted((ListenerBinding)callback.primary);
		}
	}

	@Override
	public final void updateInstances(FileNode[] pChildren)
	{
		// A null or empty array is ignored, and only the first child is used.
		if(pChildren != null && pChildren.length >= 1)
		{
			FileNode pTarget = pChildren[0];
			final DeferredTask task = (DeferredTask)target;
			ModeDispatcher2 pParent = (ModeDispatcher2)task.second;

			final StatusMessage msg = Formatter.toStatus(Localizer.DEFAULT, "updating[i18n]: updating", new StringBuilder(), "...", false);
			final GameListLoader pAccessor = new GameListLoader(this, msg, (byte) 18);
			pParent.submitTask(pAccessor, pTarget, (ScenarioMap)task.first);
		}
	}

	@Override
	public final void onCancel()
	{
	}
}
