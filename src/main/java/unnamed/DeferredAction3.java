/*
 * Runs one of two deferred actions, picked by kind. Kind 0 executes the DeferredAction7 behind a
 * GridStylePanel's dispatcher, if there is one. Any other kind toggles the visible flag of the
 * TradeScreen's selected entry. It looks the entry up again in the map panel's topic, checks the
 * render thread and sets the flag locally. It then sends a tag-31 packet naming the entry key, the
 * topic owner and the new flag, with a TrayIconTask callback that is given the previous value.
 */
package unnamed;

public final class DeferredAction3 extends DrawableFactory {
    public final CoinsScreenBase owner;
    public final byte kind;

    public DeferredAction3(CoinsScreenBase owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                DeferredAction7 task = (DeferredAction7) ((GamePanelPresenter) ((GridStylePanel) owner).dispatcher.target).target;
                if (task != null) {
                    task.execute();
                }
                break;
            }
            default: {
                TradeScreen tradeScreen = (TradeScreen) owner;
                SortableEntry selection = tradeScreen.selection;
                if (selection != null) {
                    ModeratorTask moderator = tradeScreen.moderator;
                    ComparableKey2 key = selection.key;
                    // enable is the opposite of the selection's flag; for example, a visible
                    // selection asks for false.
                    boolean enable = !selection.visible;
                    DiplomacyPanelHolder holder = (DiplomacyPanelHolder) moderator.owner;
                    ModeratorTask controller = holder.controller;
                    if (controller != null) {
                        MapPanel mapPanel = (MapPanel) ((ViewBinder) controller.owner).holder;
                        TopicSubscriber topic = ((NetworkInitializer) mapPanel.renderer.application).cache.findTopic(mapPanel.controller);
                        SortableEntry entry = topic.findEntry(key);
                        // Nothing changes or is sent when the topic has no matching entry, the
                        // entry has no owner, or the entry already holds the wanted flag.
                        if (entry != null && entry.owner != null && enable != entry.visible) {
                            GdxUtils.checkRenderThread();
                            SortableEntry current = topic.findEntry(key);
                            // The previous flag is captured before the write so the callback is
                            // built with both the entry and its old value.
                            boolean previous = current.visible;
                            current.visible = enable;
                            CachedLoader handle = (CachedLoader) topic.handle;
                            LoadScreen callback = new TrayIconTask((byte) 0, topic, current, previous);
                            ComparableValueBox topicOwner = topic.owner;
                            RenderSessionBase connection = (RenderSessionBase) handle.handler;
                            try {
                                PacketWriter writer = connection.openFlushWriter();
                                writer.writeTag((byte) 31);
                                // Each optional id is written as a presence boolean followed, only
                                // when present, by a small int 1, the TimeUuid and writeEnd; an
                                // absent id is written as false alone.
                                if (key != null) {
                                    writer.writeBoolean(true);
                                    writer.writeSmallInt(1);
                                    TimeUuid.typeToken.write(writer, (TimeUuid) key.value);
                                    writer.writeEnd();
                                } else {
                                    writer.writeBoolean(false);
                                }
                                if (topicOwner != null) {
                                    writer.writeBoolean(true);
                                    writer.writeSmallInt(1);
                                    TimeUuid.typeToken.write(writer, (TimeUuid) topicOwner.value);
                                    writer.writeEnd();
                                } else {
                                    writer.writeBoolean(false);
                                }
                                writer.writeBoolean(enable);
                                writer.send(new CallbackDispatcher2(callback, (byte) 6));
                            } catch (Exception e) {
                                callback.onError(e);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
