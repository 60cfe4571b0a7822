package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Hands a string to IntentSanitizer: mode 0 goes to a, any other value to b.
 */
public final class SanitizerConsumer implements Consumer {
    public final byte mode;

    public SanitizerConsumer(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        if (this.mode != 0) {
            IntentSanitizer.b(str);
            return;
        }
        IntentSanitizer.a(str);
    }
}
