/*
 * Holds one timer's counters and times; Long.MIN_VALUE means unset for deadline, endTime and
 * pauseTime.
 */
package unnamed;

public final class TimerState {
    public static final PayloadCodec codec = new PayloadCodec((byte)26);
    public static final PayloadCodec defaultFormat = codec;
	
	public int count;
    public int offsetX;
    public int offsetY;
    public byte level;
    public long startTime;
    public long lastTime;
    public long endTime;
    public long pauseTime;
    public long deadline;
	
	public final void setLevel(int i) {
		// The value is clamped to -100..100 so the byte cast cannot wrap; for example, 250 becomes
		// 100.
		level = (byte)MathUtils.clamp(i, -100, 100);
	}
	
	public final void setCount(int i) {
		// A zero or negative count becomes 1.
		count = i < 1 ? 1 : i;
	}
	
	public final boolean hasDeadline() {
		// A new TimerState holds 0 here, so this reports true until the field is set to
		// Long.MIN_VALUE.
		return deadline != Long.MIN_VALUE;
	}
	
	public final boolean hasEndTime() {
		return endTime != Long.MIN_VALUE;
	}
	
	public final boolean hasPauseTime() {
		return pauseTime != Long.MIN_VALUE;
	}

    /** The session whose download progress TimerLabel shows. */
    public NetworkComponentsProvider session;

    /** The marker whose catalog source TimerLabel shows the download progress of. */
    public MarkerValue artistKey;
}
