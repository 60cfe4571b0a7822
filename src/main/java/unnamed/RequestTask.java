/*
 * Pairs a PackProperty request with AlarmKey options and identifies itself by both: id wraps them
 * in a new PanelWrapper on every call.
 */
package unnamed;

public final class RequestTask implements Identifiable {
    public static final TypedCodec2 EMPTY_BODY = new TypedCodec2((byte) 12);
    /**
     * Same object as EMPTY_BODY.
     */
    public static final TypedCodec2 BUFFER_PARSER = EMPTY_BODY;
    public byte[] cachedBytes;
    public final AlarmKey options;
    public final PackProperty request;

    public RequestTask(PackProperty request, AlarmKey options) {
        this.request = request;
        this.options = options;
    }

    @Override
    public final ComparableValueBox id() {
        return new PanelWrapper(this.request, this.options);
    }
}
