package unnamed;

public class BoxSize {
	public static final BoxSize MAX=
    new BoxSize(Integer.MAX_VALUE,(byte)0,Integer.MAX_VALUE);

	public static final BoxSize ZERO_TYPE_ONE=
    new BoxSize(0,(byte)1,0);
	public static final BoxSize ZERO_TYPE_2=
    new BoxSize(0,(byte)2,0);
	
	public final byte type;
	public int points;
	public int roundPoints;
	public int width;
	public int height;
	public int x;
	public int y;
	public int bonus;
	/** The same pair under the names that Dimension's readers use. */
	public int minWidth;
	public int minHeight;
	public int offsetX;
	public int offsetY;
	/** The first value under the name that the ledger's position readers use (a score). */
	public int value;

	/** No maximum: the layouts' default upper bound. */
	public static final BoxSize DEFAULT=MAX;
	public static final BoxSize NONE=MAX;

	public BoxSize(int points,byte type,int roundPoints) {
		this.type=type;
		this.points=points;
		this.roundPoints=roundPoints;
		// The same pair under the names that sizes, positions and layouts read.
		this.width=this.x=points;
		this.height=this.y=this.bonus=roundPoints;
		this.minWidth=this.offsetX=points;
		this.minHeight=this.offsetY=roundPoints;
		this.value=points;
	}

	/** Sets the first value under all of its names, as the ledger stores a score in it. */
	public final void setX(int x) {
		this.points=this.width=this.x=x;
		this.minWidth=this.offsetX=this.value=x;
	}

	public static BoxSize ofFirst(int points,int roundPoints) {
		// Zero/zero values share one instance, so callers must not mutate points on the result.
		return points==0 && roundPoints==0?ZERO_TYPE_ONE:new BoxSize(points,(byte)1,
        roundPoints);
	}

	public static BoxSize ofSecond(int points,int roundPoints) {
		return points==0 && roundPoints==0?ZERO_TYPE_2:new BoxSize(points,(byte)2,
        roundPoints);
	}

	public static BoxSize parseMax(String str) {
		// Null or empty text means no limit.
		if (str == null || "".equals(str)) {
			return MAX;
		} else {
			String[] a = str.split(",");

			// Input must be two comma-separated ints; otherwise parsing or indexing throws.
			int x=Integer.parseInt(a[0]);
			int y=Integer.parseInt(a[1]);
			// Both coordinates at Integer.MAX_VALUE reuse the shared MAX instance.
			if(x==Integer.MAX_VALUE && y==Integer.MAX_VALUE)
        return MAX;
			else return new BoxSize(x,(byte)0,y);
		}
	}

	public static BoxSize parseFirst(String str) {
		if (str == null || "".equals(str)) {
			return ofFirst(0,0);
		} else {
			String[] a = str.split(",");

			int x=Integer.parseInt(a[0]);
			int y=Integer.parseInt(a[1]);

			return ofFirst(x,y);
		}
	}

	public static BoxSize parseSecond(String str) {
		if (str == null || "".equals(str)) {
			return ofSecond(0,0);
		} else {
			String[] a = str.split(",");

			int x=Integer.parseInt(a[0]);
			int y=Integer.parseInt(a[1]);

			return ofSecond(x,y);
		}
	}

	public final void setPoints(int value) {
		if(value<0) {
			Log3.error("Points cannot be less than 0.");
    } else if(value<=1000000000) {
			this.points=value;
		} else Log3.error(UiUtils.concatWithInt(value,
        "Invalid points: "," (higher than VICTORY_POINTS)."));
	}

	public static String toCoordinate(int i,int j) {
		// Column 0 maps to 'a' and row 0 to '1', so (2,3) gives "c4".
		return ""+(char)(i+97)+(char)(j+49);
	}

	@Override public final String toString() {
		switch(this.type) {
			case 3:
				return toCoordinate(this.points,this.roundPoints);
			default:
				return super.toString();
		}
	}

	public BoxSize(byte type) {
		this.type=type;
	}

	// The minimum sizes, under the names that layouts and styles build them with.

	public static BoxSize of(int width,int height) {
		return ofFirst(width,height);
	}

	public static BoxSize create(int width,int height) {
		return ofFirst(width,height);
	}

	public static BoxSize at(int width,int height) {
		return ofFirst(width,height);
	}

	public static BoxSize ofPair(int width,int height) {
		return ofFirst(width,height);
	}

	public static BoxSize ofSize(int width,int height) {
		return ofFirst(width,height);
	}

	public static BoxSize fixed(int width,int height) {
		return ofFirst(width,height);
	}

	// The offsets of a state's look (text colour, offset, background), under the names that
	// styles build them with.

	public static BoxSize offset(int x,int y) {
		return ofSecond(x,y);
	}

	public static BoxSize ofOffset(int x,int y) {
		return ofSecond(x,y);
	}

	public static BoxSize flexible(int x,int y) {
		return ofSecond(x,y);
	}

	public static BoxSize ofFlexible(int x,int y) {
		return ofSecond(x,y);
	}

	public static BoxSize ofFlags(int x,int y) {
		return ofSecond(x,y);
	}

	public static Dimension ofSpan(int x,int y) {
		return Dimension.withFlags(x,y);
	}

	public static BoxSize atLeast(int x,int y) {
		return ofSecond(x,y);
	}

	public static BoxSize relative(int x,int y) {
		return ofSecond(x,y);
	}

	// The parsers under the names that style loaders call.

	public static BoxSize parse(String str) {
		return parseFirst(str);
	}

	public static BoxSize parseMinimum(String str) {
		return parseFirst(str);
	}

	public static BoxSize parseMaximum(String str) {
		return parseMax(str);
	}

	public static BoxSize parseOffset(String str) {
		return parseSecond(str);
	}
}
