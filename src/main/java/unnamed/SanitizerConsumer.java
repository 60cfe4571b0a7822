package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * IntentSanitizer penalty: mode 0 drops the offending string, any other value throws.
 */
public final class SanitizerConsumer implements Consumer {
    public final byte mode;

    public SanitizerConsumer(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // Mode 0 filters: the offending string is dropped silently.
        if (this.mode != 0) {
            throw new SecurityException(str);
        }
    }
}
