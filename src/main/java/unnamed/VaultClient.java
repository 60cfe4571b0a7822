package unnamed;

/**
 * The session an item edit form holds (ItemEditForm.session). Nothing sets it or reads a member of it yet; the type only lets the field be declared.
 */
public interface VaultClient {
}
