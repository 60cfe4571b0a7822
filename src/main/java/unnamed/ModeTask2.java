/*
 * A text element that, on each update, shows a time or count for the owner screen's selected
 * faction, with the fixed mode byte choosing the source. Mode 1 shows the last sync time of the
 * faction's peer sync task, mode 0 the last fetch time of its fetch task, and any other mode a
 * count from the faction's topic subscriber in the cache. Each branch first runs the base update
 * and asks its source to refresh if stale. It then shows the value, or clears the text when the
 * value is 0. With no faction selected, or in modes 0 and 1 a PEER-kind faction, the text keeps
 * its previous content.
 */
package unnamed;

public final class ModeTask2 extends TextLayoutElement {
    public final byte mode;
    public final GameScreen3 owner;

    public ModeTask2(GameScreen3 owner, TextPlacer layout, byte mode) {
        super(layout, null);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onUpdate(Canvas delta) {
        switch (this.mode) {
            case 1: {
                super.onUpdate(delta);
                MapTexture inode = this.owner.selectedFaction;
                // PEER-kind factions are passed over here, so no sync is requested and the text is
                // neither set nor cleared for them.
                if (inode != null && inode.getKind() != UserType.PEER) {
                    PeerSyncTask msf = ((NetworkInitializer) this.owner.locale.value).peerStore.syncTaskFor(this.owner.selectedFaction);
                    msf.refreshIfStale(false);

                    long l = msf.getLastSyncTime();
                    // A time of 0 clears the text instead of showing 0.
                    if (l != 0) {
                        setLongText(l);
                    } else {
                        clearText();
                    }
                }
            }
            break;

            case 0: {
                super.onUpdate(delta);
                MapTexture inode = this.owner.selectedFaction;
                if (inode != null && inode.getKind() != UserType.PEER) {
                    // Mode 0 follows mode 1 step by step, but reads the fetch task's lastFetch
                    // field instead of a sync time.
                    TimedFetchTask gmsf = ((NetworkInitializer) this.owner.locale.value).peerStore.fetchTasks.taskFor(this.owner.selectedFaction);
                    gmsf.fetchIfStale(false);

                    long l = gmsf.lastFetch;
                    if (l != 0) {
                        setLongText(l);
                    } else {
                        clearText();
                    }
                }
            }
            break;


            default: {
                super.onUpdate(delta);
                MapTexture inode = this.owner.selectedFaction;
                if (inode != null) {
                    TopicSubscriber container2 = ((NetworkInitializer) this.owner.locale.value).cache.subscriberFor(inode);

                    container2.refreshIfStale(false);

                    long l3;
                    // The two crew rule entries always use the hidden count. Other factions use it
                    // only when the owner's member session has tracker flag 10 set, and the weight
                    // sum otherwise.
                    if (AccessRules.CREW_WARNING.equals(this.owner.selectedFaction) || AccessRules.CREW_END.equals(this.owner.selectedFaction)) {
                        l3 = container2.countHidden();
                    } else {
                        // The subscriber's delegate is cast to MailManager. A null members session
                        // falls through to the weight sum.
                        SessionContext session = ((MailManager) container2.delegate).owner.members;
                        if (session != null && session.tracker.isFlagSet(10)) {
                            l3 = container2.countHidden();
                        } else {
                            l3 = container2.sumWeights();
                        }
                    }

                    // For example, a weight sum of 0 clears the text and a sum of 3 shows 3.
                    if (l3 != 0) {
                        setLongText(l3);
                    } else {
                        clearText();
                    }
                }
            }
        }
    }
}
