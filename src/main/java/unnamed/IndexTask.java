/*
 * Action under key 20 that sends the request held in a popup's ClanCommand. execute first checks,
 * unless the market mode is FULL, whether the cashier holds ServiceRegistry.requiredKey. Without
 * the key it shows a loading popup with a CallbackTask bound to this task; otherwise it calls
 * dispatchRequest at once. context must be set before execute and handlerRef before
 * dispatchRequest, since both are dereferenced without null checks.
 */
package unnamed;

public final class IndexTask extends BaseAction {
    public static final ActionKey KEY = new ActionKey((byte) 20);
    /**
     * Its target is read as the PopupScreen whose callback holds the ClanCommand to send.
     */
    public CallbackTask handlerRef;
    public NetworkComponentsProvider context;

    @Override
    public final void execute(UiHost w, int i1, int i2) {
        ServiceRegistry x = (ServiceRegistry) context.iconProvider;
        DiscoveryCashierAdapter clientlobbystate;

        // getClass() only forces a NullPointerException here when the icon provider is null,
        // before any other work.
        x.getClass();

        // In FULL market mode the key check is skipped and the request goes straight out.
        if (ClientSession.current().appConfig.marketMode != ReplayOption.FULL) {
            if (App.get().tracker != null) {
                App.get()
                        .tracker.getClass();
            }

            // A missing required key yields a DiscoveryCashierAdapter so the loading popup can ask for it first.
            if (!x.cashier.hasBalance(ServiceRegistry.requiredKey)) {
                clientlobbystate = new DiscoveryCashierAdapter((byte) 19, null, new TimeUnitValue[] {ServiceRegistry.requiredKey}, false);
            } else {
                clientlobbystate = null;
            }
        } else {
            clientlobbystate = null;
        }

        if (clientlobbystate != null) {
            // The adapter's delegate and holder are cast to the popup's text and key array, and
            // the callback task is made with index 23.
            PopupScreen.showLoading(
                    ((ServiceRegistry) context.iconProvider).cashier,
                    new CallbackTask(this, (byte) 23),
                    (String) clientlobbystate.delegate,
                    (TimeUnitValue[]) clientlobbystate.holder);
        } else {
            dispatchRequest();
        }
    }

    public final void dispatchRequest() {
        // Nothing is sent when the popup has no ClanCommand attached.
        ClanCommand request = (ClanCommand) ((PopupScreen) handlerRef.target).callback;
        if (request != null) {
            StringBuilder builder = new StringBuilder();
            TextLabel label = Formatter.localized(Localizer.instance, "creating[i18n]: creating", builder, "...", false);
            // The loader is reached through the command's panel link, clan panel and app context,
            // and each cast must hold or a ClassCastException is thrown.
            CachedLoader d = ((NetworkInitializer) ((ClanPanel) ((PanelLink) request.target).panel).clanContext.appContext).loader;
            TaskCallbackImpl k = new TaskCallbackImpl((byte) 27, request, label, false);
            String b = (String) request.name;
            ComparableValueBox local = d.getIdentifier();
            RenderSessionBase session = (RenderSessionBase) d.session;
            // o is wrapped as the send handler below, and it also receives any exception thrown
            // while the packet is built.
            SwitchCallback2 o = new SwitchCallback2(d, local, k, b, (byte) 11, false);

            session.getClass();

            try {
                // Packet layout: opcode 0x3C, the name, a true flag, then either true, the count 1
                // and one serialized TimeUuid, or a single false when there is no identifier.
                PacketWriter writer = session.newPacket();
                writer.writeByte((byte) 0x3C);
                writer.writeString(b);
                writer.writeBoolean(true);
                if (local != null) {
                    writer.writeBoolean(true);
                    writer.writeInt(1);
                    TimeUuid.serializer.write(writer, (TimeUuid) local.value);
                    writer.finish();
                } else {
                    writer.writeBoolean(false);
                }
                writer.send(new TaskHandler(o, (byte) 4));
            } catch (Exception e) {
                o.onError(e);
            }
        }
    }

    public IndexTask(Object context, byte index) {
        super(context, index);
    }
}
