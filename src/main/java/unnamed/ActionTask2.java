package unnamed;

public final class ActionTask2 extends RunOnceTask {
  public final Object target;
  public final byte kind;

  public ActionTask2(Object obj, byte b) {
    super();
    kind = b;
    target = obj;
  }

  /**
   * Behavior depends on kind, and target must be the type cast for that kind or ClassCastException
   * is thrown.
   */
  @Override
  public final void run() {
    byte b = kind;
    Object obj = target;
    switch (b) {
      case 0:
        // Kinds 0 and 1 both open the main menu from the load state, reached through different
        // owner chains.
        StateBase manager = ((VolumeFadeListener) ((CallbackDispatcher) obj).owner).owner;
        manager.show(new MainMenuState());
        return;
      case 1:
        StateBase manager2 = ((VolumeFadeListener) obj).owner;
        manager2.show(new MainMenuState());
        return;
      case 2:
        CallbackAdapter e = (CallbackAdapter) ((TaskCallbackImpl) obj).owner;
        ((TemplatesScreen)
                ((DispatchTask4) ((SwitchCallback) e.data).owner).payload)
            .templateGrid
            .scrollToEnd();
        ScreenCommand.showCity(
            ((TemplatesScreen) ((DispatchTask4) ((SwitchCallback) e.data).owner).payload)
                .callback);
        return;
      case 3:
        ResultDeserializer d =
            (ResultDeserializer) ((PopupScreen) ((PaymentScreen) obj).callback.popup).callback;
        // Nothing happens when no deserializer is attached.
        if (d != null) {
          ((TaggedCallback2) d.future.listener).onResult(null);
        }
        return;
      case 4:
        ((Callback2) ((TaggedCallback3) obj).target).onComplete2();
        return;
      case 5:
        ((Callback2) ((ResultDispatcher) obj).target).onComplete2();
        return;
      case 6:
        ((ProductSelectionScreen)
                ((ScreenSlot) ((DaemonScheduler) ((GameListLoader) obj).target).daemon).screen)
            .handler
            .onComplete2();
        return;
      case 7:
        ((Reloadable) ((DispatchTask5) obj).payload).reload();
        return;
      case 8:
        // The refused disjoin's message was closed: the prompt action ends as its abort does (as
        // the cancelled confirm dialog ends it), as kinds 4 to 6 complete their callbacks after an
        // error message.
        ((DisjoinPromptAction) obj).onComplete2();
        return;
      // Unknown kinds do nothing.
      default:
        return;
    }
  }
}
