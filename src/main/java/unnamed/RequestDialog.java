package unnamed;

/** A clan membership request dialog, held in the Binding that a ClanCommand starts from. */
public interface RequestDialog {
}
