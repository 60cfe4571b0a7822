/*
 * Abstract base that hands its byte track value straight to GameUtil's constructor.
 */
package unnamed;

public abstract class AbstractByteSetting extends GameUtil {
    public AbstractByteSetting(final byte track) {
        super(track);
    }
}
