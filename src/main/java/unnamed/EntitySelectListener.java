package unnamed;

/**
 * Hears which entity a picker card selected; the card is closed before the listener is told.
 */
public interface EntitySelectListener {
  void onSelect(EntityId id);
}
