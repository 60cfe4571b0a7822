/*
 * Binds a TimeoutTracker chat session to a ChatWidget and moves chat lines into that widget.
 * bindChatState copies the session's identity onto the widget and posts a connected notice. Each
 * processChat pass may first send a user-list request while the tracker is not started, or a
 * delayed follow-up poll. It then drains the tracker's bufferQueue and routes lines tagged with
 * another language through the translator. Last, it flushes pendingMessages to the widget in
 * arrival order. The drain and flush run after checkRenderThread, so that work belongs to the
 * render thread.
 */
package unnamed;

import java.util.Objects;

public final class ChatPanel3 extends DelegatingView2 {
    /**
     * Session read by processChat for its queue, flags and timers; while it is null, processChat
     * returns without doing anything.
     */
    public TimeoutTracker chatState;
    public CountListener listener;
    /**
     * Last counter value given to listener; starting at Integer.MIN_VALUE makes the first
     * processChat notify unless the counter itself equals that value.
     */
    public int lastCount = Integer.MIN_VALUE;
    /**
     * Lines in arrival order waiting to be shown; a line whose note is null is awaiting
     * translation and holds back everything queued after it.
     */
    public final RingBuffer pendingMessages =
            new RingBuffer(64, (byte) 0);
    /**
     * Sets up the owning widget's channel handler, visibility and userDirectory first, then binds
     * the session, which may post the connected notice.
     */
    public ChatPanel3(
            final ChatWidget owner,
            final TimeoutTracker chatState,
            final Filter filter
    ) {
        super(owner);
        owner.channel = new ChatActionHandler(this, (byte) 10);
        owner.contentVisible = true;
        owner.userDirectory = filter;
        this.bindChatState(chatState);
    }
    /**
     * Registers the input listener with the parent, then runs one processChat pass at once instead
     * of waiting for the next call.
     */
    @Override
    public final void addListener(final Canvas inputListener) {
        super.addListener(inputListener);
        this.processChat(false);
    }
    public ChatPanel3(
            final ChatWidget owner,
            final TimeoutTracker chatState
    ) {
        this(owner, chatState, Filter.EMPTY);
    }
    /**
     * Wraps the text as a NORM line and adds it straight to the widget, so it skips bufferQueue,
     * the drop threshold and translation.
     */
    public final void sendMessage(final String message) {
        final ChatWidget owner = (ChatWidget) this.owner;
        final ChatLineBase action =
                TypedNode.create(Quality.NORM, message);
        owner.addMessage(action, false);
    }
    // A local notice, shown in the chat as a plain line and never sent.
    public final void showMessage(final String message) {
        this.sendMessage(message);
    }
    /**
     * Refreshes the send panel's enabled state first. The team button is highlighted only when
     * highlight is true and the panel has a pendingError; in every other case, including highlight
     * false, the regular send button is the one highlighted.
     */
    public final void setHighlight(final boolean highlight) {
        final ChatWidget widget = (ChatWidget) this.owner;
        final ChatSendPanel panel =
                (ChatSendPanel) widget.session.value;
        panel.updateEnabledState(UiFactory.app, 0, 0);
        if (highlight && panel.pendingError != null) {
            panel.sendToTeamButton.setEnabledState(
                    Enabled.ENABLED_HIGHLIGHTED);
        }
        else {
            panel.sendButton.setEnabledState(
                    Enabled.ENABLED_HIGHLIGHTED);
        }
    }
    /**
     * busy mirrors whether a session is bound. Passing null clears only localId; localUser and
     * clan keep their earlier values.
     */
    public final void bindChatState(
            final TimeoutTracker chatState
    ) {
        this.chatState = chatState;
        final ChatWidget owner = (ChatWidget) this.owner;
        owner.busy = Objects.nonNull(chatState);
        if (chatState != null) {
            final LabeledContent state = chatState.owner;
            final MapTexture user = state.getUser();
            final ChatChannel channel = state.channel;
            final Listener clan = channel.owner;
            owner.localId = state.content;
            owner.localUser = user;
            owner.clan = clan;
            final ChatLineBase help =
                    TypedNode.create(Quality.STAT,
                            "ConnectedToChatHForHelpETC[i18n]: " +
                                    "Connected to Chat (/h for help).");
            owner.addMessage(help, false);
        }
        else {
            owner.localId = null;
        }
    }
    public final void processChat(final boolean forceImmediately) {
        final long now;
        final TimeoutTracker state = this.chatState;
        if (state != null) {
            now = Clock.currentMillis();
            final LabeledContent stateCopy = state.owner;
            final boolean enabled =
                    stateCopy.enabled;
            // First branch: the session is enabled, no sync has started and lastTimestamp is
            // already past, so the connected-users list is requested with command 41.
            if (enabled && !state.started &&
                    state.lastTimestamp < now) {
                UiFactory.logNotice("Chat Sync: loading connected users list.");
                // started is set before sending, so a send that throws is reported to lowListener
                // and this branch is not entered again while started stays true.
                state.started = true;
                final ChatChannel channel =
                        stateCopy.channel;
                final UserInfoLoader frameListener =
                        state.lowListener;
                final OptionalStateEntry session =
                        (OptionalStateEntry) channel.connection;
                try {
                    final PacketWriter stream =
                            session.newPacket();
                    stream.writeCommand((byte) 41);
                    session.callback.write(stream, stateCopy.content);
                    stream.send(new CallbackHandler2(frameListener, (byte) 18));
                }
                catch (final Exception error) {
                    frameListener.onError(error);
                }
            }
            else if (!enabled ||
                    (state.started && state.lastTimestamp > now)) {
                // Reached when the session is disabled, or when a started sync has a future
                // lastTimestamp. Deadline example: startTime 10000, not paused, not forced,
                // counter 100 gives 10000 + 0 + 2000 + 300 = 12300. Paused adds 15000, and
                // forceImmediately swaps the 2000 + counter*3 term for a flat 12000.
                final long readySince = state.startTime;
                if (!state.active) {
                    final long deadline = readySince +
                            (state.paused ? 15000 : 0) +
                            (!forceImmediately ?
                                    2000 + (state.counter * 3) : 12000);
                    if (deadline < now) {
                        // active is set before sending, so this block does not repeat while active
                        // stays true; send failures go to frameListener.
                        state.active = true;
                        SessionState2 account;
                        final boolean requestVpn;
                        // requestVpn comes from settings.isSet(1) only when the session is enabled
                        // and the channel owner has a profile; otherwise it is false.
                        if (stateCopy.enabled &&
                                (account = stateCopy.channel
                                        .owner.profile) != null) {
                            requestVpn = account.settings.isSet(1);
                        }
                        else {
                            requestVpn = false;
                        }
                        final ChatChannel channel =
                                stateCopy.channel;
                        final UserInfoLoader frameListener = state.frameListener;
                        final long lastCheck = state.lastCheck;
                        final OptionalStateEntry session =
                                (OptionalStateEntry) channel.connection;
                        try {
                            final PacketWriter stream =
                                    session.newPacket();
                            stream.writeCommand((byte) 42);
                            session.callback.write(stream, stateCopy.content);
                            // Poll payload order after the command: content, lastCheck as a long,
                            // then the requestVpn flag.
                            stream.writeLong(lastCheck);
                            stream.writeFlag(requestVpn);
                            stream.send(new CallbackHandler2(frameListener, (byte) 17));
                        }
                        catch (final Exception error) {
                            frameListener.onError(error);
                        }
                    }
                }
            }
        }
        else {
            return;
        }
        GdxUtils.checkRenderThread();
        // The counter is read once here, so the drop threshold in the drain loop uses this
        // snapshot for every line.
        final int count = state.counter;
        if (this.listener != null && this.lastCount != count) {
            this.lastCount = count;
            this.listener.onCountChanged(count);
        }
        final NetworkComponentsProvider session =
                ClientState.session;
        final AppLocale target;
        // The target language comes from the session's translateTarget when one is set, otherwise
        // from the current app locale.
        if (session != null) {
            target = ((GameSettings) session.screenFactory).translateTarget;
        }
        else {
            target = null;
        }
        final AppLocale locale;
        if (target != null) {
            locale = target;
        }
        else {
            locale = AppLocale.getCurrent();
        }
        final RingBuffer pending =
                this.pendingMessages;
        while (true) {
            GdxUtils.checkRenderThread();
            final RingBuffer queue =
                    state.bufferQueue;
            final ChatLineBase message;
            // Takes bufferQueue lines from the front, one per iteration, until the queue is empty.
            if (queue.count > 0) {
                final Object item = queue.getObject(0);
                queue.removeFirst();
                message = ((ChatLineBase) item);
            }
            else {
                message = null;
            }
            if (message == null) {
                break;
            }
            //Once the counter reaches 50, these message types are dropped
            if (count >= 50) {
                if (message instanceof ConfigDefaults ||
                        message instanceof EmptyDescriptor) {
                    continue;
                }
            }
            String text = message.note;
            // A null note becomes an empty string, so a null note keeps meaning "awaiting
            // translation" in the flush loop below.
            if (text == null) {
                text = "";
                message.note = "";
            }
            if (session != null) {
                //Optionally translate
                final RetryingTranslator translator =
                        ((GameSettings) session.screenFactory).translator;
                if (translator != null &&
                        translator.translators.size > 0) {
                    //If a message with prefix [i18ni-L]text is found,
                    //attempt to translate the text from L to the target settings' language
                    final String marker;
                    // Parsing example: "[i18ni-de]Hallo" gives code "de" (index 7 up to the first
                    // ']') and marker "Hallo". The prefix holds no ']', so that index is at least
                    // 7 and both substring calls stay in range.
                    if (text != null && text.startsWith("[i18ni-") &&
                            text.indexOf("]") >= 0) {
                        //Parse markers
                        if (text.startsWith("[i18ni-")) {
                            final int position = text.indexOf("]");
                            marker = text.substring(position + 1);
                        }
                        else {
                            marker = null;
                        }
                        final AppLocale contentLocale;
                        if (text.startsWith("[i18ni-")) {
                            final int end = text.indexOf("]");
                            final String code = text.substring(7, end);
                            contentLocale = AppLocale.parse(code);
                        }
                        else {
                            contentLocale = null;
                        }
                        //If content language differs from target language, translate content
                        if (contentLocale != null &&
                                contentLocale.language != locale.language) {
                            // The line is queued with a null note, which stalls the flush below at
                            // this line while the note stays null. Lines in the target language,
                            // or whose tag yields no locale, keep their tag and are queued
                            // unchanged.
                            message.note = null;
                            pending.pushObject(message);
                            ((GameSettings) session.screenFactory)
                                    .translator
                                    .dispatch(
                                            new ResultDispatcher(message, marker,
                                                    contentLocale, (byte) 13),
                                            marker, contentLocale, locale);
                            continue;
                        }
                    }
                }
            }
            pending.pushObject(message);
        }
        // Flushes from the front and stops at the first line still awaiting translation, so later
        // lines never overtake it; the rest wait for a later processChat call.
        while (pending.count > 0) {
            if (((ChatLineBase) pending.getObject(0)).note == null) {
                break;
            }
            final ChatWidget owner = (ChatWidget) this.owner;
            final Object removed = pending.getObject(0);
            pending.removeFirst();
            final ChatLineBase element = (ChatLineBase) removed;
            owner.addMessage(element, false);
        }
    }
}
