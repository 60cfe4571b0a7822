package unnamed;

/**
 * The role a clan member leaves with (TaggedCallback3 kind 7 hands it to ClanService.leave).
 */
public interface PlayerRoleCode {
}
