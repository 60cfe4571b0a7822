/*
 * Per-frame driver for a matchmaking pool screen. After the base update it polls the screen's
 * SessionState and fires at most one due request per timestamp. It also copies the pool count into
 * a label and switches the screen between preparing, joined and failed layouts. State lives in
 * shared screen fields: spinner holds the session state, poolActive records that a session was
 * found, and lastPlayersUpdate holds the last count shown. Clearing spinner on failure makes every
 * later frame return at once.
 */
package unnamed;

// Updates the matchmaking pool screen from its session state on every frame
public final class TimerStateUpdater extends FlexContainer {

    public final MatchmakingPoolScreen host;

    public TimerStateUpdater(MatchmakingPoolScreen screen, InputHandler input, MinYCondition condition) {
        super(input, 8, condition);
        host = screen;
    }

    @Override
    public final void onUpdate(Canvas canvas) {
        super.onUpdate(canvas);
        MatchmakingPoolScreen screen = this.host;
        ViewComponent leaveButton = screen.leaveButton;
        ViewComponent warningLabel = screen.warningLabel;
        BaseWidget preparingLabel = screen.preparingLabel;
        TextWidget2 statusLabel = screen.statusLabel;

        SessionState state = screen.spinner;
        // With no session state there is nothing to poll or show.
        if (state == null) return;
        // Timed requests run only until the pool becomes active.
        if (!screen.poolActive) {
            CachedLoader handle = (CachedLoader) state.delegate;
            GdxUtils.checkRenderThread();
            long now = BaseClock.currentMillis();

            // A due timestamp is moved to Long.MAX_VALUE before the request is sent, so each
            // deadline fires once. E.g. timestamp 1000 with now 1000 fires, and later frames skip
            // this block until the timestamp is set again.
            if (state.timestamp <= now) {
                state.timestamp = Long.MAX_VALUE;
                // Three request paths: active with no planner asks the profile provider; active
                // with a planner sends byte 31 followed by the encoded planner; inactive sends
                // byte 32 with no body.
                if (state.active) {
                    PlannerState planner = state.cursor;
                    if (planner == null) {
                        StatisticsBase cache = state.cache;
                        // Uses the first value in the cache's store, or SmallInt.DEFAULT when
                        // there is no cache.
                        SmallInt value = cache != null ? cache.store.values.valueAt(0) : SmallInt.DEFAULT;
                        var profile = state.profile;
                        AutoSetupCallback callback = new AutoSetupCallback(state, (byte) 0);
                        MapTexture reader = ((PoolModel) handle).getRecord();
                        ((Provider) profile.provider).request(callback, new WrappedProvider(value, reader), false);
                    } else {
                        RequestChannel channel = (RequestChannel) ((PoolModel) handle).channel;
                        LoadCompletion resultCallback = new ErrorCallbackHolder(state, (byte) 0);
                        channel.getClass();
                        // Any exception while building or sending the packet goes to the same
                        // callback's onError instead of escaping the frame update.
                        try {
                            PacketWriter writer = channel.newPacket();
                            writer.writeByte((byte) 31);
                            PlannerState.CODEC.write(writer, planner);
                            writer.send(new ResponseDispatcher(resultCallback, (byte) 16));
                        } catch (Exception e) {
                            resultCallback.onError(e);
                        }
                    }
                } else {
                    RequestChannel channel = (RequestChannel) ((PoolModel) handle).channel;
                    ErrorCallback failureCallback = new AutoSetupCallback(state, (byte) 1);
                    channel.getClass();
                    try {
                        PacketWriter writer = channel.newPacket();
                        writer.writeByte((byte) 32);
                        writer.send(new ResponseDispatcher(failureCallback, (byte) 17));
                    } catch (Exception e) {
                        failureCallback.onError(e);
                    }
                }
            }
        }

        GdxUtils.checkRenderThread();
        long expiresAt = state.expiresAt;
        // The label is rewritten only when expiresAt differs from the last value shown, so a
        // steady value costs no setText per frame; a negative value shows a dash.
        if (expiresAt != screen.lastPlayersUpdate) {
            screen.lastPlayersUpdate = expiresAt;
            TextWidget2 countLabel = screen.poolCountLabel;
            if (expiresAt < 0) {
                countLabel.setText("-");
            } else {
                countLabel.setText(String.valueOf(expiresAt));
            }
        }

        GdxUtils.checkRenderThread();
        Pair session = state.session;
        // A session switches the screen to its joined layout only once. poolActive also stops the
        // timed requests above on later frames.
        if (session != null) {

            if (!screen.poolActive) {
                screen.poolActive = true;
                leaveButton.setEnabledState(Enabled.DISABLED);
                Visibility hidden = Visibility.INVISIBLE_GONE;
                preparingLabel.setVisibility(hidden);
                warningLabel.setVisibility(Visibility.VISIBLE);
                statusLabel.setVisibility(hidden);
                // Schedules a repeating ClientRequestHandler with a SwitchCallback for this
                // session, using the 5000 and 10 arguments as given.
                RepeatingCallback.schedule(new ClientRequestHandler(this, session), new SwitchCallback(this, session, (byte) 28), 5000L, 10L);
            }
        } else {
            GdxUtils.checkRenderThread();
            String title = state.title;
            if (title != null) {
                // A title means failure. Clearing spinner makes later frames stop at the null
                // check, the leave button is re-enabled and highlighted, and only the translated
                // title stays visible.
                screen.spinner = null;
                leaveButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
                Visibility hidden = Visibility.INVISIBLE_GONE;
                preparingLabel.setVisibility(hidden);
                warningLabel.setVisibility(hidden);
                statusLabel.setText(Localizer.logger.translate(title));
                statusLabel.setVisibility(Visibility.VISIBLE);
            } else {
                // With neither a session nor a title, the preparing label stays shown while
                // waiting.
                preparingLabel.setVisibility(Visibility.VISIBLE);
                Visibility hidden = Visibility.INVISIBLE_GONE;
                warningLabel.setVisibility(hidden);
                statusLabel.setVisibility(hidden);
            }
        }
    }
}
