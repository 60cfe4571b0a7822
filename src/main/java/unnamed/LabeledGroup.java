/*
 * Pairs a label with a list of items, stored as given without copying, so changes through either
 * reference are seen through both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledGroup {
  public static final int defaultFlag;

  static {
    defaultFlag = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

  public final String label;
  public final List items;

  public LabeledGroup(String label, List items) {
    this.label = label;
    this.items = items;
  }
}
