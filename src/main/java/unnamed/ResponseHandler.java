/*
 * Decodes a reply from a TagAwareReader into a typed result for an ErrorCallback, with kind
 * choosing the payload type. Every reply starts with a boolean. On true the payload follows and
 * goes to callback.onResult; on false an exception follows, read by
 * FormattedException.ERROR_TYPE_A and given to callback.logError. Reads follow stream order (flag,
 * count, entries), so each case consumes exactly its own reply. onError2 passes every error it
 * receives to logError unchanged, whatever the kind.
 */
package unnamed;

public final class ResponseHandler implements ResultCallback4 {
    public final byte kind;
    public final ErrorCallback callback;

    @Override
    public final void onResult3(final TagAwareReader response) {
        final byte kind = this.kind;
        // Fetched once for every reply but used only by kinds 3 and 4, whose entries are
        // ComparableValue2 values.
        final ObjectSerializer comparator = ComparableValue2.COMPARATOR;
        switch (kind) {
            case 0:
                // On false the rest of the reply is an error record, not a payload.
                if (response.readBoolean()) {
                    // A long count precedes the entries. The list is sized from it and exactly
                    // that many SkuItem records are read, none when it is 0.
                    final long count = response.readLong();
                    final IdentifiedObjectList items = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; index += 1L) {
                        items.add((SkuItem) SkuItem.DEFAULT_CURRENCY.readObject(response));
                    }
                    // The result is delivered only after every entry has been read.
                    callback.onResult(items);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 1:
                if (response.readBoolean()) {
                    // Single-record kinds (1, 2, 8, 9, 27) read one record through the type's
                    // codec and cast it.
                    callback.onResult((CoinStatsSource) CoinStatsSource.CODEC.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 2:
                if (response.readBoolean()) {
                    callback.onResult((EarningsSummary) EarningsSummary.FORMAT.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 3:
                if (response.readBoolean()) {
                    final long count = response.readLong();
                    final BoundedBuffer counts = new BoundedBuffer(count);
                    for (long index = 0L; index < count; index += 1L) {
                        // Each entry is a ComparableValue2 key followed by a long count narrowed
                        // to int, so a count of 2^32 + 5 is stored as 5.
                        counts.buffer.setCount((ComparableValue2) comparator.readObject(response), (int) response.readLong());
                    }
                    callback.onResult(counts);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 4:
                if (response.readBoolean()) {
                    final long count = response.readLong();
                    final LoBuffer values = new LoBuffer(count);
                    for (int index = 0; index < count; ++index) {
                        // Entries here are bare values, with no count after each.
                        values.add((ComparableValue2) comparator.readObject(response));
                    }
                    callback.onResult(values);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 5:
                if (response.readBoolean()) {
                    final long count = response.readLong();
                    final BoundedBuffer counts = new BoundedBuffer(count);
                    for (int index = 0; index < count; ++index) {
                        // Same layout as kind 3, but the keys are TimeUnitValue records.
                        counts.buffer.setCount((TimeUnitValue) TimeUnitValue.TYPE_KEY.readObject(response), (int) response.readLong());
                    }
                    callback.onResult(counts);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 6:
                if (response.readBoolean()) {
                    // The value goes on exactly as readValue returns it, with no cast.
                    callback.onResult(response.readValue());
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 7:
                if (response.readBoolean()) {
                    final long count = response.readLong();
                    final IdentifiedObjectList items = new IdentifiedObjectList(count);
                    for (long index = 0L; index < count; index += 1L) {
                        items.add((ServiceKey) ServiceKey.SERIALIZER.readObject(response));
                    }
                    callback.onResult(items);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 8:
                if (response.readBoolean()) {
                    callback.onResult((Country) Country.CODEC.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 9:
                if (response.readBoolean()) {
                    callback.onResult((CountryStatsData) CountryStatsData.CODEC.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 26:
                // One bond record (the bond module's fetch, opcode 60): its status towards the
                // target, null when there is no such bond.
                if (response.readBoolean()) {
                    final Session bond = (Session) Session.DEFAULT_KEY.readObject(response);
                    // A null decoded session gives a null result; otherwise the result is its
                    // player.
                    callback.onResult(bond != null ? bond.player : null);
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            case 27:
                // The key of a user-2-user talk (the mail module's topic request, opcode 10).
                if (response.readBoolean()) {
                    callback.onResult((ComparableKey2) ComparableKey2.CODEC.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                return;

            // Any other kind above 9 is read as chart data.
            default:
                if (response.readBoolean()) {
                    callback.onResult((ChartData) ChartData.ADAPTER.readObject(response));
                    return;
                }
                callback.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(response));
                break;
        }
    }

    @Override
    public final void onError2(final Exception error) {
        // kind and callback are copied into locals once, and every case below uses them in the
        // same way.
        final byte kind = this.kind;
        final ErrorCallback callback = this.callback;
        switch (kind) {
            case 0:
                callback.logError(error);
                break;
            case 1:
                callback.logError(error);
                break;
            case 2:
                callback.logError(error);
                break;
            case 3:
                callback.logError(error);
                break;
            case 4:
                callback.logError(error);
                break;
            case 5:
                callback.logError(error);
                break;
            case 6:
                callback.logError(error);
                break;
            case 7:
                callback.logError(error);
                break;
            case 8:
                callback.logError(error);
                break;
            case 9:
                callback.logError(error);
                break;
            default:
                callback.logError(error);
                break;
        }
    }

    public ResponseHandler(final TypedMessageSender writer, final ProgressCallback callback) {
        // writer is ignored and kind is fixed at 0, so replies are read as a SkuItem list.
        this.kind = 0;
        this.callback = callback;
    }

    public ResponseHandler(final ErrorCallback callback, final byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }
}
