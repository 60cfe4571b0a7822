/*
 * A single-line text marker: of reports an error for text containing '\n' and allows null text.
 */
package unnamed;

public final class TextLabel2 extends Marker {

    public String text;

    public static TextLabel2 of(String text) {
        if (text != null && text.indexOf('\n') >= 0) {
            Errors.throwMessage("TXT cannot contain newline characters.");
            return null;
        }
        TextLabel2 result = new TextLabel2();
        result.text = text;
        return result;
    }
}
