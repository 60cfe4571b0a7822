/*
 * An Operation whose cancel reloads the host screen's adapter; the mode byte selects a case, but
 * every case does the same reload.
 */
package unnamed;

public final class RefreshTask extends Operation {
    public final byte mode;
    public final ListScreen host;

    public RefreshTask(ListScreen host, byte mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void cancel() {
        byte mode = this.mode;
        ListScreen host = this.host;

        // Modes 0 to 5 and all other values, negatives included, reach an identical reload, so a
        // mode-specific step means editing only that mode's case.
        switch (mode) {
            case 0: {
                host.adapter.reload();
                return;
            }
            case 1: {
                host.adapter.reload();
                return;
            }
            case 2: {
                host.adapter.reload();
                return;
            }
            case 3: {
                host.adapter.reload();
                return;

            }
            case 4: {
                host.adapter.reload();
                return;
            }
            case 5: {
                host.adapter.reload();
                return;
            }
            default: {
                host.adapter.reload();
                return;
            }
        }
    }
}
