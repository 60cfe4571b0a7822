/*
 * Runs one of four delayed actions when its deadline passes. The constructor sets both kind and
 * the delay handed to DeadlineChecker: kind 0 collects the visible worlds, queues their assets and
 * starts a list loader; kind 1 refreshes the cashier; kind 2 finishes the account-erase flow by
 * showing the client screen and a toast; kind 3 refreshes the player menu if its panel is showing.
 */
package unnamed;

public final class TimedTask extends DeadlineChecker {

  public final byte kind;
  public final Object target;

  /**
   * Kind 0, with a delay of 1000.
   */
  public TimedTask(CampaignSetupScreen loader) {
    super(1000L);
    this.kind = 0;
    this.target = loader;
  }

  /**
   * Kind 2, with a delay of 10000.
   */
  public TimedTask(TaskCallback5 task) {
    super(10000L);
    this.kind = 2;
    this.target = task;
  }

  @Override
  public final void onExpired() {
    switch (kind) {
      case 0:
      {
        CampaignSetupScreen loader = (CampaignSetupScreen) target;
        // The list is sized to the visible count before it is filled.
        ObjectList<ListenerBinding> worlds =
            new ObjectList<ListenerBinding>(
                ((PlayMappingStore) loader.session.networkService).countVisible(), 0);
        // The visible count is read once, so the loop covers exactly the entries present when it
        // starts.
        for (int i = 0, s = ((PlayMappingStore) loader.session.networkService).countVisible(); i < s; i++) {
          final ListenerBinding info =
              ((PlayMappingStore) loader.session.networkService).getAt(i);
          worlds.add(info);
        }
        // queue the assets of every timeline
        AsyncLoader2 loadingTask = AsyncLoader2.create();
        for (int i = 0; i < worlds.size; i++) {
          final ListenerBinding s = worlds.get(i);

          final BaseEntry timeline = s.timeline;

          // Each world's descriptor asset and every slice image are requested before the loader
          // starts, so all of them load in one task.
          timeline.getDescriptor().getAsset().requestLoad(loadingTask.getAssets());

          for (int j = 0; j < timeline.size(); j++) {
            final TaggedItem slice = timeline.getItem(j);
            slice.image.requestLoad(loadingTask.getAssets());
          }
        }
        // load
        loadingTask.start(new GameListLoader(this, worlds, (byte) 17));
        break;
      }
      case 1:
        ((ServiceRegistry) ((WorldUploadTask) target).handler.iconProvider).cashier.refresh();
        break;
      case 2:
      {
        // Walks from the upload callback through three ActionDispatcher5 levels to the
        // DeleteAccountScreen.
        final TaskCallback5 pmThreadUpload = (TaskCallback5) target;
        pmThreadUpload.callback.hide();
        ActionDispatcher5 parent = (ActionDispatcher5) pmThreadUpload.payload;

        ActionDispatcher5 _parent = (ActionDispatcher5) parent.target;
        ActionDispatcher5 __parent = (ActionDispatcher5) _parent.target;
        DeleteAccountScreen __$parent = (DeleteAccountScreen) ((DeferredAction5) __parent.target).payload;
        ScreenSlot slot = __$parent.provider.screenSlot;
        ScreenCommand command = slot.command;
        // The screen command is created once, with kind 1, and cached in the slot for later calls.
        if (command == null) {
          command = new ScreenCommand((byte) 1);
          slot.command = command;
        }
        ((BasicScreen) command.getScreen()).showClient();

        ScreenCommand.refreshCurrent();
        __parent = (ActionDispatcher5) _parent.target;
        DeleteAccountScreen __$parent2 = (DeleteAccountScreen) ((DeferredAction5) __parent.target).payload;
        __$parent2.provider
            .getNetworkState()
            .showToast(Localizer.logger.translate("AccountErased[i18n]: Account Erased"));
        _parent = (ActionDispatcher5) parent.target;
        __parent = (ActionDispatcher5) _parent.target;
        __$parent2 = (DeleteAccountScreen) ((DeferredAction5) __parent.target).payload;
        // When this target is null, the match is not dismissed.
        _parent = (ActionDispatcher5) ((EmailField) __$parent2.dialogHost.target).target;
        if (_parent != null) {
          MatchScreen __$parent3 = (MatchScreen) _parent.target;
          Object lobbyState = __$parent3.lobby.target;
          __$parent3.match.dismiss();
        }
        break;
      }
      // Kind 3, or any other value, refreshes the menu only while its panel is showing.
      default:
      {
        PlayerMenuScreen c = (PlayerMenuScreen) ((TaggedCallback2) target).target;
        if (c.panel.isShowing()) {
          c.refresh();
        }
        break;
      }
    }
  }

  /**
   * Kind 1, with a delay of 20000.
   */
  public TimedTask(WorldUploadTask task) {
    super(20000L);
    this.kind = 1;
    this.target = task;
  }

  /**
   * Kind 3, with a delay of 12000; onExpired handles it in the default branch.
   */
  public TimedTask(TaggedCallback2 listener) {
    super(12000L);
    this.kind = 3;
    this.target = listener;
  }
}
