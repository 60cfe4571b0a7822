package unnamed;

/** Reads a value from its text form; a text that is no value gives ParsedValue.INVALID. */
public interface ValueParser {
    ParsedValue parseValue(String s);
}
