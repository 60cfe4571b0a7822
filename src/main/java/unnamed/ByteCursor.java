/*
 * Interface for reading a string in a named encoding, with buffer and position.
 */
package unnamed;

public interface ByteCursor {

    String getString(String encoding);

    AppLocale getBuffer();

    int getPosition();

}
