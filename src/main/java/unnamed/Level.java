/*
 * Six levels, each tied to a text label, with a case-insensitive lookup from a label back to its
 * level.
 */
package unnamed;

/**
 * Levels with their labels.
 *
 */
public enum Level  {


	LEVEL_0("Level0"),

	LEVEL_1("Level1"),

	LEVEL_2("Level2"),

	LEVEL_3("Level3"),

	LEVEL_4("Level4"),

	LEVEL_5("Level5")

	;


	public static final Level[] VALUES = values();


	public final String label;



	Level (String label) {
		this.label = label;
	}


	/**
	 * Returns null for a null or unknown label; for example, "level3" finds LEVEL_3.
	 */
	public static final Level fromLabel (String label) {
		if (label!=null) {
			for (int i=0; i<VALUES.length; i++) {
				if (VALUES[i].label.equalsIgnoreCase(label))
					return VALUES[i];
			}
		}
		return null;
	}



}
