package unnamed;

/**
 * What the node dialog (DialogSubmitAction mode 0) edits from: the items whose values the number
 * fields set, by index, and the options that the selector picks, by index.
 */
public interface ItemSource {
  ItemEntry getItem(int index);

  OptionEntry getOption(int index);
}
