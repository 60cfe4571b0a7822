/*
 * Handles the server's reply to a time sync request. On success, it stores the decoded sync time
 * on the owner's holder and corrects the server time by half the round trip. It then logs the
 * offset, can adjust the clock, and finally runs the callback. On failure, or when the request
 * errors, the callback gets the exception.
 */
package unnamed;

public final class TimeSyncResponseHandler implements ResultCallback4 {
    public final NamedEntity owner;
    public final long requestTime;
    public final boolean adjustOffset;
    public final TaggedCallback callback;

    public TimeSyncResponseHandler(NamedEntity owner, long requestTime, boolean adjustOffset, TaggedCallback callback) {
        this.owner = owner;
        this.requestTime = requestTime;
        this.adjustOffset = adjustOffset;
        this.callback = callback;
    }

    @Override
    public final void onError2(Exception e) {
        this.callback.onError(e);
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        // The reads must follow the reply's order: a success flag, then either the sync time and a
        // long server time, or an encoded exception.
        boolean success = reader.readBoolean();
        TaggedCallback callback = this.callback;
        if(success) {
            SyncTime syncTime = (SyncTime)SyncTime.CODEC.decode(reader);
            TaggedHolder holder = this.owner.owner;
            holder.first = syncTime;
            holder.second = null;

            long server_time = reader.readLong();
            long client_time = GameContext.getClock().getTimeMicros();
            // When the clock reads no later than the request time, no round-trip correction is
            // added.
            if(client_time > this.requestTime) {
                long round_trip_time = client_time - this.requestTime;
                // Half the round trip is added to the server time; the times are microseconds,
                // so a 400 ms round trip adds 200 ms.
                server_time += round_trip_time / 2000L;
            }

            // The offset is the local server-time reading minus the corrected server time. Zero
            // and positive values get a "+" sign, so 0 logs "+0ms".
            long clock_offset = GameContext.getClock().serverTime() - server_time;
            StringBuilder message = new StringBuilder("Time Offset to Server: ");
            message.append(clock_offset >= 0L ? "+" : "")
		.append(clock_offset)
		.append("ms");
            AppHelpers.logNotice(message.toString());
            if(this.adjustOffset) {
                // The corrected server time is passed here, not the logged offset.
                Clock.setOffset(server_time);
            }

            callback.execute();
        } else {
            Exception error = (Exception)FormattedException.ERROR_TYPE_A.decode(reader);
            callback.onError(error);
        }
    }
}
