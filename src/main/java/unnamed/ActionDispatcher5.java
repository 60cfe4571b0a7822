/*
 * Routes UI callbacks by a kind byte. Each listener method switches on kind and follows a chain of
 * casts from target to the widget, screen or callback it acts on, and skips the work when a link
 * is null. The erase-account flow spans several steps: the default kind of setLevel shows a
 * warning whose listener is a kind-15 dispatcher wrapping this one, kind 15 shows a final warning
 * through a kind-14 dispatcher, and kind 14 sends the request. Since each step wraps the one
 * before, later steps reach the screen by unwrapping target in that order.
 */
package unnamed;

public final class ActionDispatcher5 implements Updatable, EntityListener, Resettable, MessageListener2, ValueListener2, Refreshable5 {

  /**
   * Selects the branch in each switching method; a kind missing from a method's switch falls to
   * that method's default branch.
   */
  public final byte kind;

  /**
   * Start of every cast chain; if its runtime type does not match what the method and kind expect,
   * a ClassCastException is thrown.
   */
  public final Object target;

  /** The app service (a NetworkInitializer) that the settings editor's Update reloads the peers through (ButtonActionHandler kind 0, from RenderPanel.dialogHost). */
  public Object service;

  /**
   * Forwards the added texture to the EntityListener two links below the settings screen's action
   * handler; does nothing while that delegate is null.
   */
  @Override
  public final void accept(MapTexture mapTexture) {
    EntityListener delegate = (EntityListener) ((WidgetBinder) ((SettingsScreen2) target).actionHandler.target).target;
    if(delegate != null) {
      delegate.onAdd(mapTexture);
    }
  }

  /**
   * The login panel's dismiss listener holds the profile view that LoadingTask set up, so its
   * DeferredAction7 leads back through that task and its ActionHandler6 to the listener that gets
   * onComplete2.
   */
  @Override
  public final void refresh() {
    DeferredAction7 action = (DeferredAction7) ((ProfileView) ((LoginPanel2) target).dismissListener.target).data;
    if(action != null) {
      LoadingTask load = (LoadingTask) action.second;
      ActionHandler6 action2 = (ActionHandler6) load.second;
      ChatActionHandler handler = (ChatActionHandler) action2.target;
      StartStopListener callback = (StartStopListener) handler.target;
      callback.onComplete2();
    }
  }

  /**
   * Shows a MultipleAccountsCheck page with the given flag, using the ClientHolder that the
   * pending action's LoadingTask keeps as its context; does nothing without a pending action.
   */
  public final void updateEnabled(boolean enable) {
    DeferredAction7 action = (DeferredAction7) ((ProfileView) target).data;
    if(action != null) {
      MultipleAccountsCheck screen = new MultipleAccountsCheck(action, enable);
      LoadingTask task = (LoadingTask) action.second;
      ClientHolder holder = (ClientHolder) task.context;
      ScreenCommand.showPage(screen, holder.components, true, holder.overlay);
    }
  }

  /**
   * Kind 9 is the dispatcher onAdd creates for a found player, so its target is the kind-10
   * dispatcher that holds the FindPlayerScreen; every other kind invalidates the user list content
   * behind a billing logger.
   */
  @Override
  public final void update() {
    byte kind = this.kind;
    Object target = this.target;
    switch(kind) {
      case 9: {
        ActionDispatcher5 inner = (ActionDispatcher5) target;
        FindPlayerScreen screen = (FindPlayerScreen) inner.target;
        ActionDispatcher5 handlerInner = (ActionDispatcher5) ((WidgetBinder) screen.searchHandler.target).target;
        if(handlerInner != null) {
          ResultPanel panel = (ResultPanel) handlerInner.target;
          panel.body.invalidate();
        }
        return;
      }
      default: {
        ProfileView view = (ProfileView) ((BillingEventLogger) target).completer;
        UserListPanel listPanel = (UserListPanel) (CoinsScreenBase) view.delegate;
        listPanel.content.invalidate();
        return;
      }
    }
  }

  @Override
  public final void setLevel(int level) {
    byte kind = this.kind;
    Object target = this.target;
    switch(kind) {
      case 15: {
        if(level == 0) {
          CharSequence msg = LogSettings.logger.translate("PermanentlyEraseForeverFinalWarningETC[i18n]: I agree to {BOLD}{WINK:ffff2000}permanently erase{/WINK}{/BOLD} all data. {BOLD}{WINK:ffff2000}No recovery{/WINK}{/BOLD} is possible.");
          CharSequence[] buttons = new CharSequence[] {LogSettings.logger.translate("EraseForever[i18n]: Erase Forever"), AppContext.translate("Cancel[i18n]: Cancel")};
          // Wrapping this dispatcher lets kind 14 reach the erase screen later by unwrapping two
          // levels.
          ActionDispatcher5 listener = new ActionDispatcher5(this, (byte) 14);
          CharSequence title = LogSettings.logger.translate("PermanentlyEraseForeverFinalWarning[i18n]: {LINE}Final Warning{/LINE}: Erase Forever");
          MessageType type = MessageType.FAILURE;
          GdxUtils.showDialog(type, MarkupText.toCharSequence(title), msg, listener, buttons);
        }
        return;
      }
      case 14: {
        if(level == 0) {
          StringBuilder builder = new StringBuilder();
          TextLabel msgLabel = Formatter.progressLabel(LogSettings.logger, "erasing[i18n]: erasing", builder, "...", false);

          // Target is the kind-15 dispatcher, whose target is the first dispatcher of the flow,
          // which holds the DeferredAction5 carrying the erase screen.
          NetworkInitializer appCtx = (NetworkInitializer) ((DeleteAccountScreen) ((DeferredAction5) ((ActionDispatcher5) ((ActionDispatcher5) target).target).target).payload).provider.appContext;
          CachedLoader network = appCtx.peerStore;
          LoadScreen cb = new TaskCallback5(this, msgLabel, (byte) 0);

          ComparableValueBox player = network.getPlayer();
          RenderSessionBase session = (RenderSessionBase) network.connection;
          try {
            StreamWrapper stream = session.openFlushWriter();
            // A fixed request code comes first, then a flag saying whether a player id follows.
            stream.writeByte((byte) 31);

            // With a current player, the body is a count of one and that player's id, closed by
            // endBlock; without one, only the false flag is written.
            if(player != null) {
              stream.writeBoolean(true);
              stream.writeInt(1);

              TimeUuid uuid = (TimeUuid) player.id;
              TimeUuid.codec.write(stream, uuid);

              stream.endBlock();
            }else {
              stream.writeBoolean(false);
            }
            CallbackAdapter2 wrapper = new CallbackAdapter2(cb, (byte) 29);

            stream.send(wrapper);
          } catch(Exception e) {
            cb.onError(e);
          }
        }
        return;
      }
      default: {
        if(level == 0) {
          CharSequence msg = LogSettings.logger.translate("PermanentlyEraseForeverETC[i18n]: You will {LINE}never{/LINE} be able to use this account again. Do you really want to continue and erase the account forever?");
          CharSequence[] buttons = new CharSequence[] {LogSettings.logger.translate("EraseForever[i18n]: Erase Forever"), LogSettings.logger.translate("Cancel[i18n]: Cancel")};
          // This first warning's listener is a kind-15 dispatcher wrapping this one; its answer
          // opens the final warning.
          ActionDispatcher5 listener = new ActionDispatcher5(this, (byte) 15);
          CharSequence title = LogSettings.logger.translate("PermanentlyEraseForever[i18n]: Erase Forever");
          MessageType type = MessageType.WARNING;
          GdxUtils.showDialog(type, title, msg, listener, buttons);
        }
        return;
      }
    }
  }

  /**
   * Target is an email field whose linked dispatcher leads to the button: kind 1 highlights an
   * import page's button, and any other kind highlights button 0 of the settings dialog.
   */
  public final void highlightTarget() {
    byte kind = this.kind;
    Object target = this.target;
    switch(kind) {
      case 1: {
        ActionDispatcher5 inner = (ActionDispatcher5) ((EmailField) target).target;
        if(inner != null) {
          ImportPage actionTarget = (ImportPage) inner.target;
          actionTarget.button.setState(0, Enabled.ENABLED_HIGHLIGHTED);
        }
        return;
      }
      default: {
        ActionDispatcher5 inner2 = (ActionDispatcher5) ((EmailField) target).target;
        if(inner2 != null) {
          RenderPanel actionTarget2 = (RenderPanel) inner2.target;
          actionTarget2.dialog.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
        }
        return;
      }
    }
  }

  @Override
  public final void reset() {
    // Kind 5 is the notifications screen's page state: a changed toggle highlights the
    // settings editor's Update button through the email field's link (kind 7).
    if(kind == 5) {
      highlightTarget();
    }
  }

  /**
   * Kind 10 opens a profile for the texture and gives it a kind-9 dispatcher wrapping this one,
   * which update later unwraps; other kinds pass the texture to the list profile's selection
   * listener, if one is set.
   */
  @Override
  public final void onAdd(MapTexture mapTexture) {
    byte kind = this.kind;
    Object target = this.target;
    switch(kind) {
      case 10: {
        FindPlayerScreen screen = (FindPlayerScreen) target;
        ProfileView profile = ProfileView.createProfile(screen.panel, mapTexture);
        ActionDispatcher5 dispatcher = new ActionDispatcher5(this, (byte) 9);
        profile.data = dispatcher;
        return;
      }
      default: {
        ProfileView view = (ProfileView) ((UserListPanel) target).listView.target;
        Object obj = view.data;
        SelectionListener4 listener = (SelectionListener4) obj;
        if(listener != null) {
          listener.onAdded(mapTexture);
        }
        return;
      }
    }
  }

  /**
   * Kind 10 joins through the peer store, showing a joining label, only when the search footer's
   * profile holds a pending action.
   */
  @Override
  public final void onRemove(MapTexture mapTexture) {
    byte kind = this.kind;
    Object target = this.target;
    switch(kind) {
      case 10: {
        ActionDispatcher5 listener = (ActionDispatcher5) ((WidgetBinder) ((FindPlayerScreen) target).searchHandler.target).target;
        if(listener != null) {
          DeferredAction7 action = (DeferredAction7) ((ProfileView) ((ResultPanel) listener.target).footer.target).data;
          if(action != null) {
            StringBuilder builder = new StringBuilder();
            TextLabel label = Formatter.progressLabel(LogSettings.logger, "joining[i18n]: joining", builder, "...", false);
            Listener peers = ((NetworkInitializer) ((ClientHolder) ((LoadingTask) action.second).context).components.appContext).peerStore;
            peers.join(new JoinCallback((byte) 26, action, label, false), mapTexture, peers.getPlayer());
          }
        }
        return;
      }
      default: {
        SelectionListener4 listener = (SelectionListener4) ((ProfileView) ((UserListPanel) target).listView.target).data;
        if(listener != null) {
          listener.onActivated(mapTexture);
        }
        return;
      }
    }
  }

  /**
   * The message text is unused; it only triggers handing the row's bound SessionState2 to its
   * selection callback.
   */
  @Override
  public final void onMessage(String message) {
    ActionDispatcher5 outer = (ActionDispatcher5) target;
    Object outerTarget = outer.target;
    EntityRowBinder screen = (EntityRowBinder) outerTarget;
    Object obj = screen.context;
    SelectionCallback callback = (SelectionCallback) obj;
    if(callback != null) {
      Object obj2 = screen.boundData;
      SessionState2 data = (SessionState2) obj2;
      callback.onSelected(data);
    }
  }

  private final void placeholderOne() {
  }

  private final void placeholderTwo() {
  }

  private final void placeholderThree() {
  }

  public ActionDispatcher5(Object target, byte what) {
    this.kind = what;
    this.target = target;
  }
}
