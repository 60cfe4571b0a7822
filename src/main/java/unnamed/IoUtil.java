package unnamed;

/** Closing of streams in a finally block, where a failure to close must not hide the error that led there. */
public final class IoUtil {

    private IoUtil() {
    }

    public static void closeQuietly(DataSink sink) {
        if (sink != null) {
            try {
                sink.close();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public static void closeQuietly(InputSource source) {
        if (source != null) {
            try {
                source.close();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
