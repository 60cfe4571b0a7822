/*
 * A runtime instance of the ProtoField annotation with a fixed tag and the DEFAULT int encoding.
 * equals accepts any ProtoField with the same tag and DEFAULT encoding. hashCode combines both
 * members with fixed constants, so equal instances hash alike.
 */
package unnamed;

public final class ProtobufAnnotationImpl implements ProtoField {
    public final byte tagValue;

    public ProtobufAnnotationImpl(final int tagValue) {
        // The tag is narrowed to a byte, so values above 127 wrap: 200 becomes -56.
        this.tagValue = (byte) tagValue;
    }

    @Override
    public final Class annotationType() {
        return ProtoField.class;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ProtoField) {
                final ProtoField protoField = (ProtoField) o;
                if (this.tagValue == protoField.tag() && IntEncoding.DEFAULT.equals(protoField.intEncoding())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.tagValue ^ 0xDE0D66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79AD669E);
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tagValue;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tagValue + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
