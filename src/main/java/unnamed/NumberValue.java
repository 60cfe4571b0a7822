/*
 * Wraps a Number as a JSON scalar of type NUMBER; the accessors narrow it with Number's own
 * conversions, and stringValue and toString give its toString.
 */
package unnamed;

public final class NumberValue extends JsonScalar {
    public final Number value;

    public NumberValue(Number number) {
        this.value = number;
    }

    @Override
    public final byte byteValue() {
        Number number = this.value;
        // Narrowing truncates: an Integer 300 gives the byte 44.
        return number.byteValue();
    }

    @Override
    public final int intValue() {
        Number number = this.value;
        return number.intValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        Class cls = object.getClass();
        // Only exact NumberValue instances compare equal; the class is final, so no subclass can
        // reach this check.
        if (NumberValue.class != cls) {
            return false;
        }
        Number number2 = ((NumberValue) object).value;
        Number value = this.value;
        // Differently typed numbers are equal when both their long and double forms match: Integer
        // 3 and Long 3 pass, but Double 3.5 and Long 3 fail because 3.5 differs from 3.0.
        if (!value.equals(number2) && (value.longValue() != number2.longValue() || value.doubleValue() != number2.doubleValue())) {
            return false;
        }
        return true;
    }

    @Override
    public final short shortValue() {
        Number number = this.value;
        return (short) number.shortValue();
    }

    @Override
    public final String stringValue() {
        Number number = this.value;
        String numberString = number.toString();
        return numberString;
    }

    /**
     * This hashes the long form, so values that equals treats as equal, such as Integer 3 and Long 3, hash alike.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.value.longValue());
    }

    @Override
    public final JsonType type() {
        return JsonType.NUMBER;
    }

    @Override
    public final String toString() {
        Number number = this.value;
        // A null value gives null here, where stringValue would throw NullPointerException.
        if (number != null) {
            String numberString = number.toString();
            return numberString;
        }
        return null;
    }
}
