package unnamed;

/**
 * The step that the clan panel's create button (ActionCommand kind 24) hands to the clan
 * connection (NetworkComponentsProvider.initialize) with the name's action (DeferredAction7 kind
 * 4, which holds the command and the clan name), kind 2.
 * As with DispatchTask5, stop is heard once the connection is up and onComplete2 when it could
 * not be made. Kind 2 shows the clan's create screen (IndexTask); like the other kind-switched
 * classes, a kind without a case fails loudly.
 */
public final class ClanTask implements StartStopListener {
    public final NetworkComponentsProvider provider;
    public final DeferredAction7 action;
    public final byte kind;

    public ClanTask(NetworkComponentsProvider provider, DeferredAction7 action, byte kind) {
        this.provider = provider;
        this.action = action;
        this.kind = kind;
    }

    /** The connection is up: the kind's request goes out. */
    @Override
    public final void stop() {
        switch (this.kind) {
        case 2: {
            // The clan's creation: the create screen (IndexTask) sends it once the clan key is held,
            // and asks the store for the key first when it is not; its popup holds the request, with
            // the name and the clan panel that hears "Clan Created" (TaskCallbackImpl kind 27).
            IndexTask screen = new IndexTask(MarkupText.dictionary, (byte) 9);
            PopupScreen popup = new PopupScreen(screen, (byte) 29);
            screen.context = this.provider;
            screen.handlerRef = new CallbackTask(popup, (byte) 23);
            popup.callback = new ClanCommand(this.action, new PanelLink(((ActionCommand) this.action.second).payload), (String) this.action.first);
            AppHelpers.app.show(popup);
            return;
        }
        default:
            ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
        }
    }

    /**
     * The connection could not be made: as for DispatchTask5, nothing was sent, so there is
     * nothing to take back; the connect step reports the failure itself.
     */
    @Override
    public final void onComplete2() {
    }
}
