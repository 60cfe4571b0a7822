package unnamed;

/**
 * The channel a timed event is posted in, as the schedule strip (TargetPreviewView) filters its
 * rows by: two ids of the same number are the same channel.
 */
public final class ChannelId {
	public final int id;

	public ChannelId(int id) {
		this.id = id;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof ChannelId && ((ChannelId) other).id == this.id;
	}

	@Override
	public final int hashCode() {
		return this.id;
	}
}
