/*
 * A small link object around one owner. Each method reads that owner as a different type and
 * follows a chain of fields from it to reach a screen. A method only works on an instance whose
 * owner has the type it casts to; any other owner fails with ClassCastException. Several flows
 * stop quietly where a link in their chain is null.
 */
package unnamed;

public final class PlayerKickHandler implements ResponseCallback2, Refreshable6 {

    public final Object owner;

    /** The owner again, under the names that readers of this link use. */
    public final Object value, view, target, component, binder, window;

    public PlayerKickHandler(final Object owner) {
        this.owner = owner;
        this.value = this.view = this.target = this.component = this.binder = this.window = owner;
    }

    /**
     * Here the owner is a RatioHolder; the chain goes through its tab to the row binder's context,
     * and the dialog opens only when both links are set.
     */
    public final void confirmKick(final MapTexture matchPlayer) {
        final RatioHolder holder = (RatioHolder) this.owner;
        final PlayerKickHandler kickHandler = holder.tabRef;

        if (kickHandler != null) {
            final SettingsTab eeManager = (SettingsTab) kickHandler.owner;
            final EntityRowBinder binder = (EntityRowBinder) eeManager.model.view;
            final PlayerKickHandler kickHandler2 = (PlayerKickHandler) binder.context;

            if (kickHandler2 != null) {
                final Localizer localizer = Localizer.INSTANCE;
                final String title2 = localizer.translate("KickPlayer[i18n]: Kick Player");
                final String message = localizer.translate("KickPlayerETC[i18n]: Do you want to kick the player from the game.");
                // The reply goes to a BillingEventLogger built from the handler and the player;
                // the button labels are passed in order, Kick first, then Cancel.
                final BillingEventLogger kickHandler3 = new BillingEventLogger(kickHandler2, matchPlayer);
                final String button1 = localizer.translate("Kick[i18n]: Kick");
                final String button2 = localizer.translate("Cancel[i18n]: Cancel");

                Dialogs.showDialog(MessageType.INQUIRY, title2, message, kickHandler3, new CharSequence[]{button1, button2});
            }
        }
    }

    @Override
    public final void onResponse(final SoundResource downloadRecord2, final FileNode continuationStorage) {
        final PlayerKickHandler wrapper = (PlayerKickHandler) this.owner;

        // A null record leaves both the list label and the scroller untouched.
        if (downloadRecord2 != null) {
            final ListScreen3 manager = (ListScreen3) wrapper.owner;
            final ListScreen3 manager2 = (ListScreen3) wrapper.owner;

            final RemoveContentDialog enrollmentList2 = (RemoveContentDialog) manager.list.view;
            enrollmentList2.updateLabel(downloadRecord2);

            FileNode continuationToken;
            // The scroller gets the result of FileNode.copy, or null when no continuation was
            // given, which replaces any earlier value.
            if (continuationStorage != null) {
                continuationToken = continuationStorage.copy();
            } else {
                continuationToken = null;
            }

            manager2.scroller = continuationToken;

            final Object target = manager2.handler.target;
        }
    }

    public final void updateValue(final int phase) {
        // The owner must be a WidgetBinder whose target is a MapHandler; with no handler, nothing
        // happens.
        final MapHandler badgeHandler = (MapHandler) ((WidgetBinder) this.owner).target;

        if (badgeHandler != null) {
            final MapScreen screen = (MapScreen) badgeHandler.screen;

            final ScaledImageDrawable badge = screen.badge;
            // The badge layer is set before the listener hears the phase, and the viewport is
            // refreshed even when no listener is attached.
            badge.layer = phase;

            final DominantColorAnalyzer mapPresenter = screen.scene;
            final IntCallback listener = (IntCallback) mapPresenter.presentation.target;

            if (listener != null) {
                listener.onValue(phase);
            }

            screen.viewport.refresh();
        }
    }

    @Override
    public final void onFailure(final Exception excp) {
        // A failure shows a popup with the exception and no extra context.
        Dialogs.showThrowablePopup(excp, null);
    }

    /**
     * Here the owner is a ResultHolder; the profile opens only when both its handler and the
     * header's click handler are set, and it opens for the given player in the current session.
     */
    public final void notifyInvite(final MapTexture me) {
        final ResultHolder offerContext = (ResultHolder) owner;
        final PlayerKickHandler settings = offerContext.handler;

        if (settings != null) {
            final ListPanel2 tlInfoPanel = (ListPanel2) settings.owner;
            final PlayerKickHandler layout = tlInfoPanel.headerLayer;
            final RingPanel header = (RingPanel) layout.owner;
            final PlayerKickHandler wrapper2 = header.clickHandler;

            if (wrapper2 != null) {
                final MatchmakingScreen hqScreen = (MatchmakingScreen) ((DispatchCallback) wrapper2.owner).target;
                final Object settings2 = hqScreen.settings.value;

                ProfileView.createProfile(App.session, me);
            }
        }
    }

    @Override
    public final void refresh2() {
        final CollectedDataTask task = (CollectedDataTask) this.owner;
        // The owner's handler is itself a PlayerKickHandler whose owner is an EmailField; a
        // missing target ends the call.
        final ActionHandler6 handler = (ActionHandler6) ((EmailField) ((PlayerKickHandler) task.owner.handler).owner).target;

        if (handler != null) {
            final ProfileScreen2 screen = (ProfileScreen2) handler.target;

            final ProfileHolder holder = screen.profileHolder;

            final Listener signalComplete = ((AppModel) screen.owner.appContext).listener;
            // The profile and clan come from the app model's listener, and the holder's current
            // range is passed back in.
            holder.refreshRange(signalComplete.profile, signalComplete.clan, holder.range);
        }
    }
}
