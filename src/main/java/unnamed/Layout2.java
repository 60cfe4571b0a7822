package unnamed;

/**
 * What the map colours its provinces by. Each mode maps a value to a colour between a low and a
 * high colour over its range (on a log scale for resident counts); the map legends take their
 * swatches from keyFor, so legend and map agree. A value below the range is "none" and shows grey.
 */
public enum Layout2 {
	NATION(0, 100, 0xFFE8E8E8, 0xFF4060C0, false),
	NATION_CONFLICTS(0, 4, 0xFFE8E8E8, 0xFFC00000, false),
	NATION_ALLIANCES(0, 4, 0xFFE8E8E8, 0xFF0040C0, false),
	NATION_FAVORITES(-100, 100, 0xFFD02020, 0xFF20A020, false),
	NATION_POSSESSION(0, 25, 0xFFFFE0A0, 0xFF806000, false),
	NATION_RESEARCHS(0, 30, 0xFFE8E8E8, 0xFF8000C0, false),
	NATION_PIECE_CIV(0, 10, 0xFFE8E8E8, 0xFF306030, false),
	NATION_TRADE_CALLS(0, 100, 0xFFE8E8E8, 0xFF00A0A0, false),
	NATION_TRADE_SELLS(0, 100, 0xFFE8E8E8, 0xFFC08000, false),
	OPINIONS(-100, 100, 0xFFD02020, 0xFF20A020, false),
	LEAGUE(0, 100, 0xFFE8E8E8, 0xFF20A0C0, false),
	TROOPS(0, 100, 0xFFE8E8E8, 0xFF602020, false),
	ASSETS_CASH(0, 100, 0xFFE8E8E8, 0xFFE0C000, false),
	DENIZEN_HAPPINESS(0, 100, 0xFFD02020, 0xFF20A020, false),
	DENIZEN_RESIDENTS(100, 1000000, 0xFFFFF0C0, 0xFF804000, true),
	WEATHER(0, 2, 0xFF414141, 0xFF00AEEF, false) {
		/** Precipitation has three fixed colours, as its legend shows: 0 none, 1 rain, 2 snow. */
		@Override
		public int keyFor(int value) {
			return value <= 0 ? this.lowColor : value == 1 ? 0xFF0000FF : this.highColor;
		}
	},
	WEATHER_TEMPERATURE(-40, 40, 0xFF2040FF, 0xFFFF4020, false),
	WEATHER_GROUNDWATER(0, 100, 0xFFC0A060, 0xFF2060FF, false),
	DISPATCH(0, 100, 0xFFE8E8E8, 0xFF808080, false),
	BALLOT(0, 100, 0xFFE8E8E8, 0xFF40A040, false),
	DIPLOMACY(0, 100, 0xFFE8E8E8, 0xFF4060C0, false);

	/** The colour of a value below the range, such as a province that nobody owns. */
	public static final int NONE_COLOR = 0xFFB0B0B0;

	public final int min;
	public final int max;
	public final int lowColor;
	public final int highColor;
	public final boolean logScale;

	Layout2(int min, int max, int lowColor, int highColor, boolean logScale) {
		this.min = min;
		this.max = max;
		this.lowColor = lowColor;
		this.highColor = highColor;
		this.logScale = logScale;
	}

	/** The colour (ARGB) for value: the range maps from the low to the high colour, clamped at max. */
	public int keyFor(int value) {
		if (value < this.min) {
			return NONE_COLOR;
		}
		float t;
		if (this.logScale) {
			t = (float) (Math.log(value / (double) this.min) / Math.log(this.max / (double) this.min));
		} else {
			t = (value - this.min) / (float) (this.max - this.min);
		}
		t = Math.min(1f, t);
		int color = 0xFF000000;
		for (int shift = 0; shift < 24; shift += 8) {
			int low = this.lowColor >> shift & 0xFF;
			int high = this.highColor >> shift & 0xFF;
			color |= Math.round(low + (high - low) * t) << shift;
		}
		return color;
	}
}
