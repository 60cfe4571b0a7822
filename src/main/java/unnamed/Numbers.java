package unnamed;

/**
 * The name under which the input handler reaches MathUtil's conversions, such as toInt for scaled
 * touch coordinates.
 */
public abstract class Numbers extends MathUtil {
}
