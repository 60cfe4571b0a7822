/*
 * Abstract base that only hands its node type byte to ZeroMeasureBase.
 */
package unnamed;

public abstract class AbstractByteTyped extends ZeroMeasureBase {
    public AbstractByteTyped(byte nodeType) {
        super(nodeType);
    }
}
