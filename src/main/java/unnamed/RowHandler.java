package unnamed;

/** Takes the rows of a results table one at a time. */
public interface RowHandler {
    void validateRow(Row row);
}
