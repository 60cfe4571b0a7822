/*
 * Abstract base that reports tag 16 and shares one serializer built with code 5.
 */
package unnamed;

public abstract class ChatLine {

    public static final TypedRecordSerializer DEFAULT = new TypedRecordSerializer((byte) 5);

    public byte getTag() {
        return 16;
    }
}
