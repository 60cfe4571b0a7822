package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one message; each call returns the writer so calls can be chained.
 */
public interface ValueWriter2 {
    ValueWriter2 writeObject(FieldDescriptor field, Object value) throws IOException;

    ValueWriter2 writeNumber(FieldDescriptor field, long value) throws IOException;

    default ValueWriter2 write(FieldDescriptor field, Object value) throws IOException {
        return writeObject(field, value);
    }

    default ValueWriter2 writeLong(FieldDescriptor field, long value) throws IOException {
        return writeNumber(field, value);
    }
}
