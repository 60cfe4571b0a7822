package unnamed;

/**
 * Sets the running time of the edited movie; a negative length is kept but changes nothing.
 */
public final class LengthAction extends FormattedMessage {
    public int length;

    public LengthAction() {
        super("Duration[i18n]: Duration");
    }

    @Override
    public final void apply(CanvasDocument context, Consumer2 consumer) {
        if (this.length >= 0) {
            context.movieSource.setLength(this.length);
        }
    }
}
