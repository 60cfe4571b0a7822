package unnamed;

/**
 * The listener a unit selection controller keeps for its owner (UnitSelectionController.listener).
 * Nothing in the code calls it yet, so it declares no methods; it only types the field.
 */
public interface ZeroTagListener {
}
