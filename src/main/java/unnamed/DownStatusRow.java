package unnamed;

/**
 * Status row showing how long the connection has been down, as minutes:seconds.
 */
public final class DownStatusRow extends ChessPanel {
    public final ConnectionStatusWidget owner;

    public DownStatusRow(final ConnectionStatusWidget owner, final AnchoredPanel zi) {
        super(zi, SafetyMode.MODE_NEGATIVE, "down: ...");
        this.owner = owner;
    }

    @Override
    public final void addListener(final Canvas context) {
        super.addListener(context);
        final ConnectionStatusWidget owner = this.owner;
        if ("0.0.0.0".equals(owner.connectionState.getEndpoints().get(0).host)) {
            this.setLabel("unavailable");
        } else {
            final long n = (ClientSession.getInstance().getElapsedRealtime() - owner.startTime) / 1000L;
            // Seconds below 10 get a leading zero, so 125 s shows as "2:05".
            this.setLabel("down: " + n / 60L + ":" + ((n % 60L <= 9L) ? "0" : "") + n % 60L);
        }
    }
}
