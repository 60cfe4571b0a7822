package unnamed;

/**
 * A JSON value that holds one plain value, such as a number. A subclass gives the value in each
 * form it supports, and the JsonItem accessors read those forms.
 */
public abstract class JsonScalar extends JsonItem {
    public abstract byte byteValue();

    public abstract int intValue();

    public abstract short shortValue();

    public abstract String stringValue();

    public abstract JsonType type();

    @Override
    public byte asByte() {
        return byteValue();
    }

    @Override
    public int asInt() {
        return intValue();
    }

    @Override
    public short asShort() {
        return shortValue();
    }

    @Override
    public String asString() {
        return stringValue();
    }

    @Override
    public JsonType getType() {
        return type();
    }
}
