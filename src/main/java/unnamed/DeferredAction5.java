/*
 * Deferred action whose kind byte chooses what execute does with the stored payload. Each branch
 * casts the payload to the one type it expects, so a mismatched kind and payload fails with a
 * ClassCastException. The branches toggle a colour picker's alpha, open kick popups, send
 * matchmaking or challenge requests with a downloading status, confirm an account erase, clear a
 * profile listener, pass a clip on, or open a page that joins a room.
 */
package unnamed;

public final class DeferredAction5 extends BaseAction
{
	public final byte kind;

	public final Object payload;

	public DeferredAction5(Object payload, byte kind)
	{
		super();

		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void execute()
	{
		Object payload = this.payload;

		switch (kind)
		{
		case 0:
			ColorPickerPanel panel = (ColorPickerPanel) payload;

			int color      = panel.colorModel.align;
			// Despite its name, alpha holds the colour with its alpha byte cleared. For example,
			// 0xFF112233 becomes 0x00112233, and 0x80112233 becomes 0xFF112233, so any partial
			// alpha turns fully opaque.
			int alpha      =  color & 0x00FFFFFF;

			// Toggles between fully opaque and fully transparent
			if ((color & 0xFF000000) == 0xFF000000)
			{
				panel.setColor(alpha);
			}
			else
			{
				panel.setColor(0xFF000000 | alpha);
			}

			return;

		case 1:
			RemoveContentPanel  panel2 = (RemoveContentPanel) payload;
			PlayerKickHandler   kickHelper    = (PlayerKickHandler) ((WidgetBinder) panel2.contentProvider.binder).target;

			// When the binder has no target, nothing is shown.
			if (kickHelper != null)
			{
				// The helper is wrapped as handler kind 15, then again as kind 16 for the popup,
				// which has no owner.
				MultiTypeHandler task   = new MultiTypeHandler(kickHelper, (byte) 15);

				PopupScreen.showPanelWith(new MultiTypeHandler(task, (byte) 16), null, false);
			}

			return;

		case 2:
			RemoveContentDialog panel3 = (RemoveContentDialog) payload;
			PlayerKickHandler   kickHelper2   = (PlayerKickHandler) ((WidgetBinder) panel3.ribbonLayer.binder).target;

			if (kickHelper2 != null)
			{
	        	PlayerKickHandler task2 = new PlayerKickHandler(kickHelper2);
	        	
        		ListScreen3 listScreen = (ListScreen3) kickHelper2.owner;
        		FileNode     owner      = listScreen.scroller;
	        	MediaType       data       = listScreen.model;
	        	
	        	// The popup is anchored at the list screen's scroller and carries its model.
	        	PopupScreen.showPanelWith(new MultiActionCallback((byte) 29, task2, data, false), owner, false);
			}

			return;

		case 3:
		{
        	Pair[] selectorOptions = MatchmakingScreen.selectorOptions;
        	
        	MatchmakingScreen parent = (MatchmakingScreen) payload;

        	// The mode comes from the static selector options at the peer list's selection. The
        	// category comes from the clan list's selection.
        	UserType mode    = (UserType) selectorOptions[parent.peerList.selectedIndex].first;
        	SmallInt   category = parent.lobby.categories.getCategory(parent.clanList.selectedIndex);

        	Router queueHandle = parent.queueHandle;

        	StringBuilder builder = new StringBuilder();
        	
    		StatusMessage downloading = Formatter.formatWithBuilder(Localizer.logger, "downloading[i18n]: downloading", builder, "...", false);

    		// The formatted downloading status goes to a result handler of kind 0 along with the
    		// request.
    		Matchmaker.sendRequest(new ResultHandler((TextLabel) downloading, (byte) 0), queueHandle, category, mode);

    		return;
		}

		case 4:
			// The buttons are Erase then Cancel. The answer goes to an ActionDispatcher5 of kind
			// 16 that wraps this action.
			Dialogs.showDialog(MessageType.INQUIRY, Localizer.logger.translate("PermanentlyErase[i18n]: Permanently Erase"),

							   Localizer.logger.translate(

							   	"PermanentlyEraseETC[i18n]:" +
							   		" Do you really want to permanently erase the account?\n\n" +
							   		"{LINE}IMPORTANT{/LINE}:" +
							   		" You will never be able to use this account again." +
							   		" Any purchases associated with the account will be lost also."),

						   	   new ActionDispatcher5(this, (byte) 16), new CharSequence[]{Localizer.logger.translate("Erase[i18n]: Erase"),
						   			   Localizer.logger.translate("Cancel[i18n]: Cancel")});

			return;
			
		case 5:
			ProfileView model  = (ProfileView) ((UserListPanel) payload).listView.target;

        	SelectionListener4 listener2 = (SelectionListener4) model.data;

			// The profile's data listener is skipped when it is null.
			if (listener2 != null)
			{
				listener2.onClear();
			}

			return;
			
		case 6:
			ChoiceController model2   = (ChoiceController) ((ActionDispatcher5) payload).target;

			ValueListener2 listener3 = model2.controller;

			if (listener3 != null)
			{
				// Passes the controller's current clip to its listener, if one is set.
				listener3.accept(model2.getClip());
			}

			return;
			
		case 7:

			// This action, wrapped as router kind 7, becomes the payload of the new page.
			EventRouter listener5 = new EventRouter(this, (byte) 7);
			PlayerMenuScreen   parent5  = (PlayerMenuScreen) payload;
			NetworkComponentsProvider               hub   = parent5.context;
			MapTexture             q    = parent5.target;
			
			// The page's content holder joins the room in JOINED mode before the page is opened.
			PageLauncher task5 = new PageLauncher();
			
			((ObjectRenderer) task5.screen).contentHolder.joinRoom(hub, JoinMode.JOINED, q, false, true);
			task5.payload = listener5;
			
			UiFactory.app.openPage(task5);

			return;

		default:
		{
			LoadingScreen loading = (LoadingScreen) payload;

			// Entry 0 is the leading entry, so one is taken off the selected index to get the category.
			SmallInt category = ChallengeCategory.CATEGORY_GENERAL.fromIndex(loading.listView.selectedIndex - 1);

			MarkOperation task6 = loading.loadingTask;

			StringBuilder builder = new StringBuilder();

			StatusMessage downloading = Formatter.formatWithBuilder(Localizer.logger, "downloading[i18n]: downloading", builder, "...", false);

			// Same downloading status pattern as kind 3, but with handler kind 1 and the loading
			// task.
			GdxUtils.sendRequest(new ResultHandler((TextLabel) downloading, (byte) 1), task6, category);

			return;
		}
		}
	}
}
