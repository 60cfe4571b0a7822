package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the game that an EditSession edits (DialogSubmitAction mode 0): its speed, duration
 * and times, a value per item, whether it loops and the selected option. The rating service loads
 * totals for a node (NodeHandle.loadTotal); DEFAULT stands in where no server node is known.
 */
public class GameNode {
  public static final GameNode DEFAULT = new GameNode();

  public int speed;
  public int duration;
  public long startTime;
  public long endTime;
  public boolean looping;
  public OptionEntry selection;
  public final Map<ItemEntry, Integer> itemValues = new HashMap<ItemEntry, Integer>();

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setItemValue(ItemEntry item, int value) {
    this.itemValues.put(item, value);
  }

  /** Null clears the selection. */
  public void setSelection(OptionEntry option) {
    this.selection = option;
  }
}
