/*
 * An action that sets the movie's loop value when applied. delay starts at -1, which apply leaves
 * untouched, while any value of 0 or more is passed to setLoop.
 */
package unnamed;

public final class TimingAction extends FormattedMessage {
//--------------------------------------------------------------------------------------------------
	public int delay;
//--------------------------------------------------------------------------------------------------
	public TimingAction() {
		super("Timing[i18n]: Timing");
		delay = -1;
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void apply(CanvasDocument ctx, Consumer2 consumer) {
		int delay = this.delay;
		if (delay > 0) ctx.movieSource.setLoop(delay); else
		if (delay == 0) ctx.movieSource.setLoop(0);
	}
//--------------------------------------------------------------------------------------------------
}
