package unnamed;

/**
 * The bidi category of a character, as the layout code switches on it: opening embedding marks
 * (left, right), the closing mark, strong left and right characters, digits, number separators,
 * whitespace and other neutrals. Only marks and strong characters carry a direction.
 */
public enum BidiType {
	LEFT_MARK(TextDirection.L2R),
	RIGHT_MARK(TextDirection.R2L),
	CLOSING_MARK(null),
	LEFT(TextDirection.L2R),
	RIGHT(TextDirection.R2L),
	TEXT_NUM(null),
	NUM_SEPARATOR(null),
	WHITESPACE(null),
	NEUTRAL(null);

	/** The direction that digits and text without strong characters take. */
	public static final TextDirection DEFAULT_DIR = TextDirection.L2R;
	public static final TextDirection DEFAULT_DIRECTION = DEFAULT_DIR;

	public final TextDirection direction;

	private BidiType(TextDirection direction) {
		this.direction = direction;
	}

	public static BidiType of(char c) {
		switch (Character.getDirectionality(c)) {
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_ISOLATE:
				return LEFT_MARK;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ISOLATE:
				return RIGHT_MARK;
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_ISOLATE:
				return CLOSING_MARK;
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
				return LEFT;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
				return RIGHT;
			case Character.DIRECTIONALITY_EUROPEAN_NUMBER:
			case Character.DIRECTIONALITY_ARABIC_NUMBER:
				return TEXT_NUM;
			case Character.DIRECTIONALITY_COMMON_NUMBER_SEPARATOR:
			case Character.DIRECTIONALITY_EUROPEAN_NUMBER_SEPARATOR:
				return NUM_SEPARATOR;
			case Character.DIRECTIONALITY_WHITESPACE:
			case Character.DIRECTIONALITY_SEGMENT_SEPARATOR:
			case Character.DIRECTIONALITY_PARAGRAPH_SEPARATOR:
				return WHITESPACE;
			default:
				return NEUTRAL;
		}
	}

	public static BidiType classify(char c) {
		return of(c);
	}

	public static BidiType forChar(char c) {
		return of(c);
	}
}
