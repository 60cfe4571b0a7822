/*
 * Holds several text frames of one length and shows the frame that remainingTime() of the
 * TimeEstimator base picks, so the text changes as time runs. setFrames cuts the frames to the
 * shortest length and, when given a measurer, lays them out through TextLayoutUtils. charAt,
 * length, itemAt and toString all read the frame at Math.max(0, remainingTime()), so a negative
 * time shows frame 0. The static arrays are ready-made frame sets, and SPECIAL_SYMBOLS is what
 * truncateToMinLength returns for input it cannot use.
 */
package unnamed;

public final class AnimatedText extends TimeEstimator {

	
	/**
	 * Two SingleCharSequence entries, each holding a MenuItemState set to level -1;
	 * truncateToMinLength returns this array when a frame is null or empty or when there are no
	 * frames.
	 */
	public static final CharSequence[] SPECIAL_SYMBOLS;
	public static final CharSequence[] OPERATORS;
	public static final CharSequence[] SHIFT_RIGHT_FRAMES;
	public static final CharSequence[] SHIFT_LEFT_FRAMES;
	public static final CharSequence[] EQUALS_FRAMES;
	public static final CharSequence[] CIRCLE_MARKS;
	public static final CharSequence[] DOT_FRAMES;
	
	/**
	 * Every frame must be long enough for any charAt index, because the index is used on whichever
	 * frame is current.
	 */
	public CharSequence[] frames;
	
	
	static {
		final SingleCharSequence greater = new SingleCharSequence();
		final MenuItemState properties1 = new MenuItemState();
		properties1.setLevel(-1);
		greater.value = (char) 0x22B6;
		greater.node = properties1;
		final SingleCharSequence less = new SingleCharSequence();
		final MenuItemState properties2 = new MenuItemState();
		properties2.setLevel(-1);
		less.value = (char) 0x22B7;
		less.node = properties2;
		SPECIAL_SYMBOLS = new CharSequence[] {
			greater,
			less
		};
		
		OPERATORS = new CharSequence[] {
			"\u2212",
			"=", 
			"\u2261",
			"\u2263",			 
		};
		
		// Every frame here has five characters, so truncateToMinLength returns the array as it is.
		SHIFT_RIGHT_FRAMES = new CharSequence[] {
			"     ", 
			">    ",
			">>   ",
			">>>  ",
			" >>> ",
			"  >>>", 
			"   >>", 
			"    >", 
		};
		
		SHIFT_LEFT_FRAMES = new CharSequence[] {
			"     ", 
			"    <",
			"   <<",
			"  <<<",
			" <<< ",
			"<<<  ", 
			"<<   ", 
			"<    ",
		};
		
		// Eighteen frames: the bar moves right, two blank frames pass, then it moves back left.
		EQUALS_FRAMES = new CharSequence[] {
			"     ", 
			"=    ",
			"==   ",
			"===  ",
			" === ",
			"  ===", 
			"   ==", 
			"    =",
			"     ", 
			"     ",
			"    =",
			"   ==",
			"  ===", 
			" === ",
			"===  ", 
			"==   ", 
			"=    ", 
			"     ",
		
		};
		
		CIRCLE_MARKS = new CharSequence[] {
			"\u25CB", 
			"\u25CF", 
		};
		
		DOT_FRAMES = new CharSequence[] {
			"   ", 
			".  ",
			".. ",
			"...", 
		};
	}


	public AnimatedText() {
		// Passes 100 to the base as the unit; setDuration replaces it later.
		super(100L);
	}


	public static CharSequence[] truncateToMinLength(final CharSequence[] frames) {
		// length keeps the shortest frame length and maxLength the longest; they differ only when
		// the frames must be cut.
		int length = Integer.MAX_VALUE; int maxLength = Integer.MIN_VALUE;
		
		for (int i = 0; i < frames.length; i++) {
			final CharSequence frame = frames[i];
			// One null frame makes the whole call return the fallback symbols.
			if (frame == null) return SPECIAL_SYMBOLS;
			
			length = Math.min(length, frame.length());
			maxLength = Math.max(maxLength, frame.length());
		}
		// An empty array leaves length at Integer.MAX_VALUE, so the frames.length check is what
		// catches it; a zero-length frame also gives the fallback.
		if (length <= 0 || frames.length <= 0) return SPECIAL_SYMBOLS;
		
		// For {"ab", "abc"}, length is 2 and maxLength is 3, so the result is {"ab", "ab"}; when
		// all lengths match, the caller's own array is returned.
		if (length != maxLength) {
			final CharSequence[] adjusted = new CharSequence[frames.length]; 
			
			for (int i = 0; i < frames.length; i++) {
				adjusted[i] = frames[i].subSequence(0, length);
			}
			return adjusted;
		}
		return frames;
	}
	

	@Override
	public IconTextItem itemAt(final int index) {
		final CharSequence source = frames[Math.max(0, remainingTime())];
		// Only frames that are TextBuffer2 give an item; any other frame gives null.
		if (source instanceof TextBuffer2) {
			return ((TextBuffer2) source).itemAt(index);
		} 
		return null;
	}

	@Override
	public char charAt(final int index) {
		return frames[Math.max(0, remainingTime())].charAt(index);
	}


	@Override
	public int count() {
		// Gives the number of frames, not the number of characters.
		return frames != null ? frames.length : 0;
	}
	
	
	public void setDuration(final long duration) {
		super.setUnit(duration);
	}

	/** The time each frame stays, as setDuration sets it. */
	public void setFrameDelay(final long delay) {
		setDuration(delay);
	}


	@Override
	public int length() {
		// Gives the current frame's length; after setFrames every frame has that length.
		return frames != null ? frames[Math.max(0, remainingTime())].length() : 0;
	}


	public void setFrames(final CharSequence[] frames, final TextMeasurer measurer) {
		final CharSequence[] source = truncateToMinLength(frames);
	
		if (measurer != null) {
			this.frames = TextLayoutUtils.layout(source, measurer);
		} else {
			this.frames = source;
		}
	}


	@Override
	public AnimatedText subSequence(final int start, final int end) {
		// Each frame is cut to the same range, and the copy takes startOffset, unit and
		// remainingUnits, so it shows the matching frame at the same moment; null frames stay
		// null.
		final CharSequence[] frames = this.frames != null ? new CharSequence[this.frames.length] : null;
		
		if (frames != null) {
			for (int i = 0; i < this.frames.length; i++) {
				frames[i] = this.frames[i].subSequence(start, end);
			}
		}
		final AnimatedText property = new AnimatedText();
		property.startOffset = startOffset;
		property.setUnit(unit);
		property.setRemaining(remainingUnits);
		property.frames = frames;
		return property; 
	}


	@Override
	public TextBuffer2 subText(final int start, final int end) {
		// The result runs from start to end in every frame.
		return subSequence(start, end);
	}


	@Override
	public String toString() {
		// Gives null when there are no frames.
		return frames != null && frames.length > 0 ? frames[Math.max(0, remainingTime())].toString() : null;
	}
	

	/** Turns frames into frames of one length, as truncateToMinLength does. */
	public static CharSequence[] toFrameList(final CharSequence[] frames) {
		return truncateToMinLength(frames);
	}

	/** The frames as strings, as the loading screen cycles them (ActionHandler.cycle). */
	public static String[] frames(final CharSequence[] frames) {
		return TextUtils2.toStringArray(frames);
	}

	/** The frames the status indicators run: dots that fill up. Set after the static block. */
	public static final CharSequence[] defaultFrames = DOT_FRAMES;

}
