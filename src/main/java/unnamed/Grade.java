package unnamed;

/** The grade an attempt reached; its value is what the grade level is looked up by. */
public class Grade {
	public int value;
}
