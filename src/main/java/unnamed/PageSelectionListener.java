package unnamed;

/**
 * Told about the page picked on a tab list (ListContainer) that goes together with a value
 * chosen elsewhere: refreshSelection when the user picks a page, applySelection when the value
 * changed and the pages should follow it.
 */
public interface PageSelectionListener {
   void refreshSelection();

   void applySelection();
}
