package unnamed;

import java.util.ArrayList;

/**
 * The tables of one API dataset, in the order they are added (the order they are documented in).
 */
public final class TableList extends ArrayList<ApiTable> {
}
