package unnamed;

/**
 * The holder of the system-property readers (AppHelpers.systemPropertyLong): the reader reads its
 * value first, so that the holder is initialised before a property is parsed.
 */
public final class SystemProps {
    public static int value;

    private SystemProps() {
    }
}
