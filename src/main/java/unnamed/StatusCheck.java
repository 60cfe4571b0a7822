/*
 * Reports app readiness as an int: 0 when the app state level is at least 1000, otherwise a
 * negative code.
 */
package unnamed;

public final class StatusCheck extends Check {
    public final byte mode;

    public StatusCheck(final byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int evaluate() {
        switch (this.mode) {
            case 0: {
                return (Ui.appState.level >= 1000) ? 0 : -9;
            }
            default: {
                // A nonzero validator code takes priority; if there is none, a low level gives -22
                // instead of mode 0's -9.
                final int error = Ui.appState.validator.errorCode();
                if (error != 0) {
                    return Ui.appState.validator.errorCode();
                }
                return (Ui.appState.level >= 1000) ? 0 : -22;
            }
        }
    }
}
