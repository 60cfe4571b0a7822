/*
 * Routes the outcome of a background task to the object that started it, choosing the branch by
 * kind: fail handles an error, finish handles success and update reports progress. Many kinds hide
 * a progress label, and on failure show a popup and re-highlight the dialog's first button; on
 * success they pass the result to a callback stored on a PopupScreen and dismiss the dialog. Kinds
 * 25→24 and 28→27 are chained: the first callback creates the second with itself as target, so the
 * second reaches the real owner through target.target.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

public final class TaskCallback10 extends BaseTask {

  /**
   * Selects the branch in fail, finish and update. In fail and finish, a value with no case of its
   * own goes to the default branch, which requires a RejectAction target; update acts only for 16.
   */
  public final byte kind;
  /**
   * The object the outcome acts on; its required type depends on kind, and a mismatch throws
   * ClassCastException only when the callback fires.
   */
  public final Object target;

  public TaskCallback10(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * On failure, each kind cleans up its UI, shows or logs the cause, or passes it on to waiting
   * callbacks.
   */
  @Override
  public final void fail(final Exception cause) {
    switch (kind) {
      // Created by kind 25 with that callback as target, so the ViewBinder is one level further
      // in. A failed scan resets retryCount, hides the other status graphics, shows the mode
      // switch and schedules the next check 5000 ms ahead.
      case 24:
      {
        ViewBinder holder = (ViewBinder) ((TaskCallback10) target).target;

        ((ConnectionStatusWidget) holder.holder).retryCount = 0;
        ((ConnectionStatusWidget) holder.holder)
            .placeholderStatus.setVisibility(Visibility.INVISIBLE_GONE);
        ((ConnectionStatusWidget) holder.holder)
            .onlineStatus.setVisibility(Visibility.INVISIBLE_GONE);

        // startTime is set only when the switch becomes visible, so repeated failures keep the
        // time it first appeared.
        if (!((ConnectionStatusWidget) holder.holder).modeSwitch.isShown()) {
          ((ConnectionStatusWidget) holder.holder).modeSwitch.setVisibility(Visibility.VISIBLE);

          ((ConnectionStatusWidget) holder.holder).startTime =
              GameContext.getInstance().getElapsedRealtime();
        }

        ((ConnectionStatusWidget) holder.holder)
            .recoveryStatus.setVisibility(Visibility.INVISIBLE_GONE);
        ((ConnectionStatusWidget) holder.holder).timestamp =
            GameContext.getInstance().getTimeMillis() + 5000L;
        break;
      }
      // Hides the progress label, shows the error and re-enables the first dialog button,
      // highlighted, so the user can try again.
      case 14:
      {
        final ResultDispatcher dispatcher = (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((ProductEditorPanel) ((CommandHandler) dispatcher.target).target)
            .dialogPanel.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // The session is taken from CallbackHandler2.target; its schedule is refreshed before the
      // DirectorError is shown.
      case 2:
      {
        final GameSession session =
            (GameSession) ((CallbackHandler2) target).target;
        session.refreshSchedule();
        session.showError(new DirectorError(cause, true));
        break;
      }
      case 4:
      {
        ObjectList<Callback4> list = null;

        // The queue is taken and cleared under the requester's lock, and the callbacks run after
        // the lock is released, so none of them runs while it is held.
        synchronized (((PurchaseRequester) ((CallbackDispatcher) target).owner).lock) {
          PurchaseRequester requester = (PurchaseRequester) ((CallbackDispatcher) target).owner;
          list = requester.queue;

          requester.queue = null;

          // Failure sets scheduled to true, while the matching success branch sets it to false;
          // lastTime is stamped in both.
          requester.lastTime = Clock.currentMillis();
          ((PurchaseRequester) ((CallbackDispatcher) target).owner).scheduled = true;
        }

        // The list is null when the queue was already null, and then no callback runs.
        if (list != null) {
          // Each queued callback receives the same cause, in queue order.
          for (int i = 0; i < list.size; i++) {
            list.get(i).onFailure(cause);
          }
        }
        break;
      }
      case 22:
      {
        final ResultDispatcher dispatcher = (ResultDispatcher) target;
        ((TextLabel) dispatcher.callback).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((WareInfoPanel) ((CommandHandler) dispatcher.target).target)
            .window.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // Sets the retry time 10000 ms ahead and marks the holder active; success instead sets
      // Long.MIN_VALUE and inactive.
      case 0:
      {
        UiFactory.logFailure("Error initializing auto-setup pool.", cause);

        final SessionState holder = ((SessionState) target);
        holder.timestamp = Clock.currentMillis() + 10000L;
        holder.active = true;
        break;
      }
      // The error is shown and logged before closing is cleared. The success branch clears closing
      // as well, so the flag is reset whatever the outcome.
      case 3:
      {
        ((SinglePlayerGame) target).showError(new DirectorError(cause, true));
        UiFactory.logException("Error saving world.", cause);

        // save done
        synchronized (((SinglePlayerGame) target).lock) {
          ((SinglePlayerGame) target).closing = false;
        }
        break;
      }
      // The worker is one level further in, behind a PendingAction; no button is re-enabled.
      case 19:
      {
        final ImageWorkerTask worker =
            (ImageWorkerTask) ((PendingAction) target).target;
        ((TextLabel) worker.callback).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
      // Same steps as kind 14, but for the award editor's panel.
      case 12:
      {
        ResultDispatcher d = (ResultDispatcher) target;
        ((TextLabel) d.context).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((AwardEditorScreen) ((CommandHandler) d.target).target)
            .panel.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // Same steps as kind 14, but for the game editor's dialog.
      case 10:
      {
        ResultDispatcher d = (ResultDispatcher) target;
        ((TextLabel) d.context).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((GameEditorPanel) ((CommandHandler) d.target).target)
            .dialog.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // The failure is passed on directly; kind 6 does the same through ActionRecorder and
      // SwitchCallback2.first.
      case 5:
      {
        ((OperationCallback) target).onError3(cause);
        break;
      }
      // Only hides the label and shows the error; success shows a redeem message.
      case 15:
      {
        final TaskCallbackImpl pending =
            (TaskCallbackImpl) target;
        ((TextLabel) pending.payload).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
      // Same steps as kind 14, but the label is in arg1 and the handler is in owner.
      case 21:
      {
        final TaskCallback8 dispatcher =
            (TaskCallback8) target;
        ((TextLabel) dispatcher.arg1).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((AvatarEditorScreen) ((CommandHandler) dispatcher.owner).target)
            .window.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // Same steps as kind 14, but for the event editor's option group.
      case 11:
      {
        ResultDispatcher d = (ResultDispatcher) target;
        ((TextLabel) d.context).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((EventEditorDialog) ((CommandHandler) d.target).target)
            .optionGroup.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // The same Callback4 that receives progress from update also receives the failure.
      case 16:
      {
        final ReleaseCallback dispatcher =
            (ReleaseCallback) target;
        ((Callback4) dispatcher.target).onFailure(cause);
        break;
      }
      case 6:
      {
        final ActionRecorder pending =
            (ActionRecorder) target;
        ((OperationCallback) ((SwitchCallback2) pending.target).first)
            .onError3(cause);
        break;
      }
      // The failure goes to the shared default callback; success instead resets the fetch task's
      // lastFetch.
      case 9:
      {
        Callback4.DEFAULT.onFailure(cause);
        break;
      }
      case 8:
      {
        UiFactory.logFailure("Error saving screenshot.", cause);
        break;
      }
      // A failed ping starts a scan for the same connection name and owner, so the scan's outcome,
      // handled by kind 24, decides which status graphics appear.
      case 25:
      {
        UiFactory.logFailure("Error pinging server.", cause);

        final ViewBinder reload = (ViewBinder) target;
        final NamedView connection = ((ConnectionStatusWidget) reload.holder).connectionState;

        SessionScanTask paired = SessionScanTask.createScanTask(connection.getName(), connection.getOwner());
        // The new callback's target is this object, not the ViewBinder, which is why kind 24
        // unwraps target twice.
        paired.execute(
            new TaskCallback10(this, (byte) 24));
        break;
      }
      case 18:
      {
        ((TextLabel) ((ImageWorkerTask) target).callback).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
      // Clears the model's toggled flag and reports the failure to the LoadScreen in
      // worker.source; success starts the daemon and reports to the same LoadScreen.
      case 26:
      {
        final ImageWorkerTask worker =
            (ImageWorkerTask) target;
        ((StatusPanel3) worker.payload).model.toggled = false;
        ((LoadScreen) worker.source).reportFailure(cause);
        break;
      }
      case 20:
      {
        Host worker = (Host) target;
        ((TextLabel) worker.progress).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
      case 17:
      {
        final ImageWorkerTask worker =
            (ImageWorkerTask) target;
        ((TextLabel) worker.callback).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
      // sendInvitation is called after the failure is logged, just as the success branch calls it.
      case 23:
      {
        UiFactory.logFailure("Error sending invitation.", cause);
        ((TaggedCallback3) target).sendInvitation();
        break;
      }
      // Same steps as kind 14, but for the named entity screen's window.
      case 13:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((NamedEntityScreen) ((CommandHandler) dispatcher.target).target)
            .window.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        break;
      }
      // Same as kind 2, except that the session comes from DataHolder.secondary.
      case 1:
      {
        final GameSession session =
            (GameSession) ((DataHolder) target).secondary;
        session.refreshSchedule();
        session.showError(new DirectorError(cause, true));
        break;
      }
      // Created by kind 28's success branch, so DelayedAction2 is reached through target.target;
      // the prompt's callback is closed after the error is shown.
      case 27:
      {
        DelayedAction2 d = (DelayedAction2) ((TaskCallback10) target).target;
        d.listener.hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((NotificationPrompt) ((ActionTask5) d.item).target).callback.close();
        break;
      }
      case 28:
      {
        DelayedAction2 d = (DelayedAction2) target;
        d.listener.hide();
        GdxUtils.showThrowablePopup(cause, null);
        ((NotificationPrompt) ((ActionTask5) d.item).target).callback.close();
        break;
      }
      // The failure goes to the LoadScreen held in payload, the same one that success loads into.
      case 7:
      {
        final TaskCallbackImpl pending =
            (TaskCallbackImpl) target;
        ((LoadScreen) pending.payload).reportFailure(cause);
        break;
      }
      // Kinds with no case of their own require a RejectAction target; only its label is hidden
      // before the error is shown.
      default:
      {
        TaskRunner2 pending = (TaskRunner2) ((RejectAction) target).runner;
        ((TextLabel) pending.first).hide();
        GdxUtils.showThrowablePopup(cause, null);
        break;
      }
    }
  }

  /**
   * On success, each kind finishes its UI flow, forwards the result to a stored callback, or
   * starts follow-up work.
   */
  @Override
  public final void finish() {
    switch (kind) {
      // The scan succeeded. retryCount counts successes in a row since the last reset: after a
      // reset to 0, the first success gives 1, which is below 2, so the graphics stay; the second
      // gives 2, which hides them and shows the recovery status. The next check is always 5000 ms
      // ahead.
      case 24:
      {
        ViewBinder holder = (ViewBinder) ((TaskCallback10) target).target;
        ((ConnectionStatusWidget) holder.holder).retryCount++;
        if (((ConnectionStatusWidget) holder.holder).retryCount < 2) {
          // keep status graphics
        } else {
          // turn status graphics off
          ((ConnectionStatusWidget) holder.holder)
              .placeholderStatus.setVisibility(Visibility.INVISIBLE_GONE);
          ((ConnectionStatusWidget) holder.holder)
              .onlineStatus.setVisibility(Visibility.INVISIBLE_GONE);
          ((ConnectionStatusWidget) holder.holder)
              .modeSwitch.setVisibility(Visibility.INVISIBLE_GONE);
          ((ConnectionStatusWidget) holder.holder)
              .recoveryStatus.setVisibility(Visibility.VISIBLE);
        }

        ((ConnectionStatusWidget) holder.holder).timestamp =
            GameContext.getInstance().getTimeMillis() + 5000L;
        break;
      }
      // Runs the ChatActionHandler stored on the pending popup, if there is one, and then
      // dismisses the dialog.
      case 14:
      {
        final ResultDispatcher dispatcher = (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        // done
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final ChatActionHandler pending =
            (ChatActionHandler) ((PopupScreen) ((ProductEditorPanel) handler.target).pendingAction.payload).callback;
        // The stored callback may be null; then only the dialog is dismissed.
        if (pending != null) {
          pending.apply();
        }
        ((ProductEditorPanel) handler.target).dialogPanel.dismiss();
        break;
      }
      // Logs the leave, sets the account sync's nextCheck to Long.MIN_VALUE, which is earlier than
      // any clock reading, and refreshes the cashier.
      case 2:
      {
        UiFactory.logNotice("Successfully dis-joined.");

        GameSession b = (GameSession) ((CallbackHandler2) target).target;
        b.gameContext.app.account.sync.nextCheck = Long.MIN_VALUE;
        ((ServiceRegistry) b.taskQueue.iconProvider).cashier.refresh();
        break;
      }
      // Mirrors the failure branch: the same swap under the lock, but scheduled becomes false and
      // each callback gets onSuccess.
      case 4:
      {
        ObjectList<Callback4> list = null;

        synchronized (((PurchaseRequester) ((CallbackDispatcher) target).owner).lock) {
          PurchaseRequester requester = (PurchaseRequester) ((CallbackDispatcher) target).owner;
          list = requester.queue;

          requester.queue = null;
          requester.lastTime = Clock.currentMillis();

          ((PurchaseRequester) ((CallbackDispatcher) target).owner).scheduled = false;
        }

        if (list != null) {
          for (int i = 0; i < list.size; i++) {
            list.get(i).onSuccess();
          }
        }
        break;
      }
      // Clears the retry time and deactivates the holder, undoing what the failure branch set.
      case 0:
      {
        SessionState h = (SessionState) target;
        h.timestamp = Long.MIN_VALUE;
        h.active = false;
        break;
      }
      // Here the label is in callback and the Message in context, unlike kind 14; the message is
      // passed to the pending MessageAction before the window is dismissed.
      case 22:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.callback).hide();
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final ActionAdapter x = ((WareInfoPanel) handler.target).pendingAction;
        final Message message = (Message) dispatcher.context;
        MessageAction pending = (MessageAction) ((PopupScreen) x.target).callback;
        if (pending != null) {
          pending.handle(message);
        }
        ((WareInfoPanel) handler.target).window.dismiss();
        break;
      }
      // The pending handler's own kind picks the destination: 21 binds the status into a row with
      // the scheduler's interval, and any other kind adds it to the avatar maker's status list
      // with 0L.
      case 21:
      {
        final TaskCallback8 dispatcher = (TaskCallback8) target;
        ((TextLabel) dispatcher.arg1).hide();
        // done
        final CommandHandler handler = (CommandHandler) dispatcher.owner;
        final ActionHandler7 x = ((AvatarEditorScreen) handler.target).applyAction;
        final GameInfo status =
            (GameInfo) dispatcher.arg2;
        ActionHandler7 pending = (ActionHandler7) ((PopupScreen) x.target).callback;
        if (pending != null) {
          switch (pending.kind) {
            case 21: {
              DaemonScheduler type = (DaemonScheduler) pending.target;
              ((EntityRowBinder) type.context).bindStatus(status, type.intervalMs);
              break;
            }
            default: {
              ((AvatarMakerDialog) ((ActionHandler7) pending.target).target).statusList.addStatus(status, 0L);
              break;
            }
          }
        }
        ((AvatarEditorScreen) handler.target).window.dismiss();
        break;
      }
      // Hides the label and shows a success message for the redeemed promo code.
      case 15:
      {
        final TaskCallbackImpl pending =
            (TaskCallbackImpl) target;
        ((TextLabel) pending.payload).hide();

        GdxUtils.showMessage(
            MessageType.SUCCESS,
            Localizer.logger.translate("Redeemed[i18n]: Redeemed"),
            Localizer.logger.translate("RedeemedSuccessETC[i18n]: You have successfully redeemed the promo code."));
        break;
      }
      // Does the same as kind 2's success, then opens the auto-save popup with the profile, game
      // settings and handle state.
      case 1:
      {
        UiFactory.logNotice("Successfully joined.");

        final GameSession session =
            (GameSession) ((DataHolder) target).secondary;

        session.gameContext.app.account.sync.nextCheck = Long.MIN_VALUE;
        ((ServiceRegistry) session.taskQueue.iconProvider).cashier.refresh();

        // The DateNavigator receives this callback.
        PopupScreen.showAutoSave(
            new DateNavigator(this),
            ((AppModel) session.taskQueue.appContext).profile.getValue(),
            (GameSettings) session.taskQueue.screenFactory,
            session.gameContext.handle.state);
        break;
      }
      // Shows a "Report Sent" toast through the session's network state, then dismisses the report
      // dialog.
      case 20:
      {
        Host holder = (Host) target;
        ((TextLabel) holder.progress).hide();
        ReportUserPanel screen =
            (ReportUserPanel) ((DialogResultListener) holder.action).payload;
        screen.session
            .getNetworkState()
            .showToast(Localizer.logger.translate("ReportSent[i18n]: Report Sent"));
        screen.reportDialog.dismiss();
        break;
      }
      // On success the prompt's callback is closed without a popup.
      case 27:
      {
        DelayedAction2 d = (DelayedAction2) ((TaskCallback10) target).target;
        d.listener.hide();
        ((NotificationPrompt) ((ActionTask5) d.item).target).callback.close();
        break;
      }
      // Only hides the label; kind 18 does the same without the PendingAction wrapper used by 19.
      case 17:
      {
        ((TextLabel) ((ImageWorkerTask) target).callback).hide();
        break;
      }
      // The pending task's kind picks the destination: 28 binds the award into a row, and any
      // other kind adds it to the mark list.
      case 12:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        // done
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final DispatchTask4 x = ((AwardEditorScreen) handler.target).listener;
        final FriendEntry award = (FriendEntry) dispatcher.callback;
        DispatchTask4 pending = (DispatchTask4) ((PopupScreen) x.target).callback;
        if (pending != null) {
          switch (pending.kind) {
            case 28:
              ((EntityRowBinder) ((CallbackAdapter) pending.payload).target).bindEntry(award);
              break;
            default:
              ((MarkListDialog) ((TaggedTask) pending.payload).target).entries.addEntry(award);
              break;
          }
        }
        ((AwardEditorScreen) handler.target).panel.dismiss();
        break;
      }
      // The path is read from the FileWriteTask behind the PendingAction.
      case 8:
      {
        UiFactory.logInfo(
            "Screenshot saved to " + ((FileWriteTask) ((PendingAction) target).target).file.getPath());
        break;
      }
      case 28:
      {
        // Starts the daemon alarm and reports through a kind 27 callback; where daemons are not
        // supported, that is a failure.
        LoadScreen callback = new TaskCallback10(this, (byte) 27);
        PlatformBase platform = GameContext.getInstance();
        if (platform.supportsDaemon()) {
          DaemonScheduler scheduler = platform.storage;
          try {
            // An exception from creating the alarm is reported through the callback as a
            // WrappedIoException instead of being thrown.
            ExecAndroidLibGDXDaemonViaAlarm.create(
                (Context) scheduler.context, (Class) scheduler.daemon, scheduler.intervalMs);
            callback.reportSuccess();
          } catch (Exception e) {
            callback.reportFailure(new WrappedIoException(e, "Error starting daemon.", null));
          }
        } else {
          callback.reportFailure(new RatingException("Daemon not supported.", null));
        }
        break;
      }
      // Same steps as kind 14, but for the named entity screen's window.
      case 13:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        // done
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final ChatActionHandler x =
            (ChatActionHandler) ((PopupScreen) ((NamedEntityScreen) handler.target).pendingAction.payload).callback;
        if (x != null) {
          x.apply();
        }
        ((NamedEntityScreen) handler.target).window.dismiss();
        break;
      }
      // Opens the page with the Callback4 wrapped in a ScaledCallback, using the provider stored
      // in next.
      case 16:
      {
        final ReleaseCallback dispatcher = (ReleaseCallback) target;
        ScreenCommand.showPage(
            new ScaledCallback((Callback4) dispatcher.target),
            (NetworkComponentsProvider) dispatcher.next, false, null);
        break;
      }
      // The pending handler's kind picks the destination: 24 binds the player into a row, using
      // the item and group that SelectionScreen finds for it, and any other kind adds the player
      // to the matchmaker.
      case 10:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        // done
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final TaskHandler x = ((GameEditorPanel) handler.target).dialogHost;
        final PlayerRecord player = (PlayerRecord) dispatcher.callback;
        TaskHandler pending = (TaskHandler) ((PopupScreen) x.payload).callback;
        if (pending != null) {
          switch (pending.kind) {
            case 24: {
              DataHolder type = (DataHolder) pending.payload;
              ((EntityRowBinder) type.owner).bindPlayer(player, ((SelectionScreen) type.secondary).findItem(player),
                  ((SelectionScreen) type.secondary).findGroup(player));
              break;
            }
            default: {
              ((AddGameScreen) ((TaskHandler) pending.payload).payload).matchmaker.addPlayer(player);
              break;
            }
          }
        }
        ((GameEditorPanel) handler.target).dialog.dismiss();
        break;
      }
      // The pending task's kind picks the destination: 3 binds the friend into a row with its item
      // and group, and any other kind adds it to the schedule screen's friend list.
      case 11:
      {
        final ResultDispatcher dispatcher =
            (ResultDispatcher) target;
        ((TextLabel) dispatcher.context).hide();
        // done
        final CommandHandler handler =
            (CommandHandler) dispatcher.target;
        final TaskHandler x = ((EventEditorDialog) handler.target).handler;
        final Friend record = (Friend) dispatcher.callback;
        DispatchTask4 pending = (DispatchTask4) ((PopupScreen) x.payload).callback;
        if (pending != null) {
          switch (pending.kind) {
            case 3: {
              ActionHandler11 type = (ActionHandler11) pending.payload;
              ((EntityRowBinder) type.payload).bindFriend(record,
                  ((ScheduleAdapter) type.target).findItem(record),
                  ((ScheduleAdapter) type.target).findGroup(record));
              break;
            }
            default: {
              ((ScheduleScreen) ((DispatchTask4) pending.payload).payload).friendList.addFriend(record);
              break;
            }
          }
        }
        ((EventEditorDialog) handler.target).optionGroup.dismiss();
        break;
      }
      // Success is reported through onCancel; kind 5 does the same without the ActionRecorder
      // wrapper.
      case 6:
      {
        final ActionRecorder pending =
            (ActionRecorder) target;
        ((OperationCallback) ((SwitchCallback2) pending.target).first)
            .onCancel();
        break;
      }
      case 5:
      {
        ((OperationCallback) target).onCancel();
        break;
      }
      // Clears closing under the same lock that the failure branch uses.
      case 3:
      {
        synchronized (((SinglePlayerGame) target).lock) {
          ((SinglePlayerGame) target).closing = false;
        }
        break;
      }
      // The GIF toast is skipped when there is no client session.
      case 19:
      {
        final ImageWorkerTask worker =
            (ImageWorkerTask) ((PendingAction) target).target;
        ((TextLabel) worker.callback).hide();
        final NetworkComponentsProvider window = ClientState.session;
        if (window != null) {
          window.getNetworkState()
              .showToast(Localizer.logger.translate("GIFExported[i18n]: GIF Exported"));
        }
        break;
      }
      case 18:
      {
        ((TextLabel) ((ImageWorkerTask) target).callback).hide();
        break;
      }
      case 23:
      {
        ((TaggedCallback3) target).sendInvitation();
        break;
      }
      // Loads all remote data into the LoadScreen held in payload.
      case 7:
      {
        final TaskCallbackImpl pending =
            (TaskCallbackImpl) target;
        ((RemoteDataSource) pending.owner).loadAll((LoadScreen) pending.payload);
        break;
      }
      // Sets lastFetch to 0.
      case 9:
      {
        ((TimedFetchTask) target).lastFetch = 0L;
        break;
      }
      // Same daemon start as kind 28, but the result goes straight to the LoadScreen in
      // worker.source.
      case 26:{
        final ImageWorkerTask worker =
            (ImageWorkerTask) target;
        LoadScreen callback = (LoadScreen) worker.source;
        PlatformBase platform = GameContext.getInstance();
        if (platform.supportsDaemon()) {
          DaemonScheduler scheduler = platform.storage;
          try {
            ExecAndroidLibGDXDaemonViaAlarm.create(
                (Context) scheduler.context, (Class) scheduler.daemon, scheduler.intervalMs);
            callback.reportSuccess();
          } catch (Exception e) {
            callback.reportFailure(new WrappedIoException(e, "Error starting daemon.", null));
          }
        } else {
          callback.reportFailure(new RatingException("Daemon not supported.", null));
        }
        break;
      }
      // The ping succeeded: retryCount is reset, only the online status is shown, and the next
      // check is scheduled 5000 ms ahead.
      case 25:
      {
        final ViewBinder reload = (ViewBinder) target;
        ((ConnectionStatusWidget) reload.holder).retryCount = 0;
        ((ConnectionStatusWidget) reload.holder)
            .placeholderStatus.setVisibility(Visibility.INVISIBLE_GONE);
        // turn status graphics on
        ((ConnectionStatusWidget) reload.holder)
            .onlineStatus.setVisibility(Visibility.VISIBLE);
        ((ConnectionStatusWidget) reload.holder)
            .modeSwitch.setVisibility(Visibility.INVISIBLE_GONE);
        ((ConnectionStatusWidget) reload.holder)
            .recoveryStatus.setVisibility(Visibility.INVISIBLE_GONE);
        ((ConnectionStatusWidget) reload.holder).timestamp =
            GameContext.getInstance().getTimeMillis() + 5000L;
        break;
      }
      // Hides the label, dismisses both dialogs, refreshes the bundle list and then shows the
      // rejection message.
      default:
      {
        TaskRunner2 pending = (TaskRunner2) ((RejectAction) target).runner;
        ((TextLabel) pending.first).hide();
        ((Dialog) ((DeferredCallback) pending.third).second).dismiss();
        ((BundleActionPanel) ((CommandHandler) ((DeferredCallback) pending.third).target).target)
            .dialog.dismiss();
        ((BundleActionPanel) ((CommandHandler) ((DeferredCallback) pending.third).target).target)
            .bundleList.refresh();

        GdxUtils.showMessage(
                MessageType.SUCCESS,
                Localizer.logger.translate("Rejected[i18n]: Rejected"),
                Localizer.logger.translate("RejectedInfoETC[i18n]: The map has been removed from the system."));
        break;
      }
    }
  }

  /**
   * Only kind 16 reports progress. p is mapped to 0.25 + 0.25·p: p = 0 gives 0.25, p = 0.5 gives
   * 0.375 and p = 1 gives 0.5.
   */
  @Override
  public final void update(float p) {
    switch (kind) {
      case 16:
      {
        final ReleaseCallback dispatcher = (ReleaseCallback) target;
        ((Callback4) dispatcher.target).onProgress(0.25f + 0.25f * p);
        break;
      }
    }
  }
}
