/*
 * Collects rows into a buffer after checking that each has exactly as many values as there are
 * column names. A row that fails the check is not added, and Errors.throwMessage gets both counts.
 * For example, three names and two values give "expected 3 but was 2."
 */
package unnamed;

public final class RowValidator implements RowHandler, ResultPage {

    public final String label;
    public final ObjectList buffer;
    public final String[] columnNames;

    public RowValidator(final String label, final int initialCapacity, final String... columnNames) {
        this.label = label;
        this.buffer = new ObjectList(initialCapacity, 0);
        this.columnNames = columnNames;
    }

    public final void validateRow(final Row row) {
        int columnCount = row.values.length;
        int expectedCount = this.columnNames.length;
        if (columnCount == expectedCount) {
            this.buffer.add(row);
            return;
        }
        Errors.throwMessage(
                UiUtils.appendIntAndString(
                        new StringBuilder("Column count does not match: expected ")
                                .append(expectedCount).append(" but was "),
                        columnCount, "."
                )
        );
    }
}
