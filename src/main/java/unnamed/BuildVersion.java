/*
 * Holds a build number and date; ordering and hash use only the number, while equality also needs
 * both dates to be the same instant.
 */
package unnamed;

public final class BuildVersion implements Comparable {
	public int number;
	public DateTime date;

	@Override public final int compareTo(Object obj) {
		// Null or a non-BuildVersion argument sorts before this one, returning -1.
		if(obj == null) return -1;
		if(!(obj instanceof BuildVersion)) return -1;
		BuildVersion o = (BuildVersion)obj;

		if(number < o.number) return -1;
		else if(number > o.number) return 1;
		else return 0;
	}

	@Override public final boolean equals(Object obj) {
		if(obj == null || !(obj instanceof BuildVersion)) return false;
		BuildVersion o = (BuildVersion)obj;
		return o.number == number && o.date.isSameInstant(date);
	}

	@Override public final int hashCode() {
		return number;
	}

	/** The version as the pack details show it after "Version: ": the same text as toString. */
	public final String text() {
		return toString();
	}

	@Override public final String toString() {
		// For example, number 7 gives "v." followed by the number padded to two places, then " | "
		// and the date as month, day and year.
		return "v." + StringUtils.formatPadded(2, number)+ " | " +
				date.formatPattern("{MMM} {D}, {YYYY}");
	}
}
