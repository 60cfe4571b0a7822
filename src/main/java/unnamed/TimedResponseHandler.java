package unnamed;

/**
 * The reply to the logon refresh (NavigationController, request 30): like the login reply
 * (TimeSyncResponseHandler) it starts with a success flag, then holds the renewed logon cookie
 * and the server time, or an encoded exception. The cookie replaces the one kept in the user
 * connection's shared holder; the clock offset is only logged, the refresh does not set it.
 */
public final class TimedResponseHandler implements ResultCallback4 {
    public final long sentTime;
    public final RenderSessionBase connection;
    public final LoadScreen callback;

    public TimedResponseHandler(long sentTime, RenderSessionBase connection, LoadScreen callback) {
        this.sentTime = sentTime;
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void onError2(Exception e) {
        this.callback.onError(e);
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        if (reader.readBoolean()) {
            SyncTime cookie = (SyncTime) SyncTime.CODEC.decode(reader);
            TaggedHolder holder = ((NamedEntity) this.connection).owner;
            holder.first = cookie;
            holder.second = null;

            long serverTime = reader.readLong();
            // The round trip is measured on the clock that NavigationController took sentTime from.
            long clientTime = GameContext.get().getClockMillis();
            if (clientTime > this.sentTime) {
                // Half the round trip is added to the server time.
                serverTime += (clientTime - this.sentTime) / 2L;
            }
            long offset = GameContext.getClock().serverTime() - serverTime;
            AppHelpers.logNotice("Time Offset to Server (refresh): " + (offset >= 0L ? "+" : "") + offset + "ms");
            this.callback.onSuccess();
        } else {
            this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.decode(reader));
        }
    }
}
