package unnamed;

/**
 * The pass of a social contact (SocialContact.pass); no code reads or writes a member of it.
 */
public interface Pass {
}
