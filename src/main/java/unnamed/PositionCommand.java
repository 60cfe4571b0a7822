/*
 * Command whose apply passes the stored position to the context's setVolume, skipping negative
 * values.
 */
package unnamed;

public final class PositionCommand extends FormattedMessage {
    public int position;

    @Override
    public final void apply(CanvasDocument context, Consumer2 changes) {
        int value = this.position;
        if (value >= 0) {
            context.setVolume(value);
        }
    }

    public PositionCommand(String key, Object[] args) {
        super(key, args);
    }
}
