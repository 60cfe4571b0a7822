/*
 * Wraps a ScoreTracker and forwards its calls, except that each stream it opens first pushes the
 * NetworkConfig secure flag and default content type into the delegate. Every open variant funnels
 * into newRecord. Those without timeouts use 30000 for each, and open also sets the buffer to
 * 1024. When the content type is "text/plain", the delegate's record is wrapped in an
 * ActionRecorder. Setting the name or the enabled flag directly throws, because those values come
 * only from the configuration.
 */
package unnamed;

public final class LimitedStreamWrapper extends AbstractFile implements ScoreTracker {
    public final ScoreTracker delegate;

    @Override
    public Reloadable open() {
        return this.openWithBufferSize(1024);
    }

    @Override
    public Reloadable readRange(long connectTimeout, long readTimeout) {
        return this.newRecord(1024, connectTimeout, readTimeout);
    }

    @Override
    public Reloadable getAt(int bufferSize) {
        return this.openWithBufferSize(bufferSize);
    }

    /** The stream with the given buffer size, as getAt gives it. */
    @Override
    public Reloadable getConnection(int bufferSize) {
        return this.openWithBufferSize(bufferSize);
    }

    public Reloadable openWithBufferSize(int bufferSize) {
        return this.newRecord(bufferSize, 30000L, 30000L);
    }

    /**
     * The delegate is configured before it is asked for the record, so its newRecord runs with the
     * current flag and type. The type is read once, so the text/plain test matches the value that
     * was just set.
     */
    public Reloadable newRecord(int bufferSize, long connectTimeout, long readTimeout) {
        boolean secure = NetworkConfig.loaded;
        ScoreTracker delegate = this.delegate;
        delegate.setEnabled(secure);
        String contentType = NetworkConfig.DEFAULT_CONTENT_TYPE;
        delegate.setName(contentType);
        Reloadable record = delegate.newRecord(bufferSize, connectTimeout, readTimeout);
        return "text/plain".equals(contentType) ? new ActionRecorder(record, (byte) 19) : record;
    }

    @Override
    public String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public void setTime(long time) {
        ScoreTracker delegate = this.delegate;
        delegate.setTime(time);
    }

    @Override
    public ReleaseSource copy() {
        return this.delegate.copy();
    }

    @Override
    public ReleaseSource withPath(String path) {
        return this.delegate.withPath(path);
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public boolean isDirectory2() {
        return this.delegate.isDirectory2();
    }

    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public void setName(String contentType) {
        throw new BitmapRuntimeException("Content type should be inputted via 'Configuration', but not here.");
    }

    @Override
    public void setEnabled(boolean secure) {
        throw new BitmapRuntimeException("Secure (or not) should be inputted via 'Configuration', but not here.");
    }

    public LimitedStreamWrapper(ScoreTracker delegate) {
        this.delegate = delegate;
    }
}
