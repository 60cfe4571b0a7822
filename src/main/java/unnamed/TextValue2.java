/*
 * Immutable wrapper whose equality, hash and string form all follow the wrapped text.
 */
package unnamed;

public final class TextValue2 {

    public final String text;

    public final String getText() {
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextValue2) {
            String otherText = ((TextValue2) obj).text;
            return GameUtils.objectsEqual(this.text, otherText);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        // Null text hashes to 0; otherwise the string's own hash is used.
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Returns null when the wrapped text is null.
        return text;
    }

    /** The text, under the name that a device's name is read by. */
    public final String getName() {
        return this.text;
    }

    public TextValue2(String text) {
        this.text = text;
    }

}
