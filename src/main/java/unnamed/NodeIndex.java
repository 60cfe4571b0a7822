/*
 * Holds a player's display name, user id, rank and status, and ofPlayer builds one for a seat
 * index. For seat 0 ofPlayer prefers the local player; next it tries the seat's entry in the game
 * settings, then, for seat 0 only, login and account names, and last a numbered default. equals
 * compares all four fields while hashCode uses only the name, and toString localises the name.
 */
package unnamed;

public final class NodeIndex {
    public Gender rank;
    public DateTime userId;
    public ImageResource status;
    public String name;

    public static NodeIndex ofPlayer(int i) {
        String playerName;
        DateTime userId;
        Gender playerRank;
        NetworkComponentsProvider networkComponents = ClientState.session;

        // With no session all three values stay null, so only the seat 0 name fallbacks and the
        // default below can supply a name.
        if (networkComponents != null) {
            NodeIndex player;

            // Only seat 0 asks for the local player, and only its name, user id and rank are
            // copied, not its status.
            if (i == 0 && (player = ((NetworkInitializer) networkComponents.appContext).session.localPlayer()) != null) {
                playerName = player.name;
                userId = player.userId;
                playerRank = player.rank;
            } else {
                playerName = null;
                userId = null;
                playerRank = null;
            }

            if (playerName == null) {
                GameSettings gameSettings = (GameSettings) networkComponents.screenFactory;
                NodeIndex playerAlbum;

                // Only indexes below 4 read the settings array; higher indexes skip straight to
                // the fallbacks.
                if (i < 4) {
                    playerAlbum = gameSettings.players[i];
                } else {
                    playerAlbum = null;
                }

                if (playerAlbum != null) {
                    // The settings entry is returned as the same object, not a copy, so changes
                    // made through the result also show in the settings.
                    return playerAlbum;
                }
            }
        } else {
            userId = null;
            playerName = null;
            playerRank = null;
        }

        // Seat 0 falls back in order to the login username, the primary sign-in provider's display
        // name and the account display name, stopping at the first non-null one.
        if (i == 0) {
            if (playerName == null && networkComponents != null) {
                GameSettings gameSettings = (GameSettings) networkComponents.screenFactory;
                playerName = gameSettings.loginUsername;
            }

            if (playerName == null) {
                GoogleSignInProvider signInProvider = GameContext.getInstance().primaryProvider;

                if (signInProvider != null) {
                    playerName = signInProvider.displayName;
                }
            }

            if (playerName == null) {
                PlatformBase gameContext = GameContext.getInstance();
                playerName = gameContext.account().getDisplayName();
            }
        }

        // The default is an untranslated key, and seats are shown one-based: index 2 fills {0}
        // with 3 and becomes Player 3.
        if (playerName == null) {
            if (i == 0) {
                playerName = "Player[i18n]: Player";
            } else {
                playerName = LocalizedMessage.format("PlayerX[i18n]: Player {0}", String.valueOf(i + 1));
            }
        }

        NodeIndex result = new NodeIndex();
        result.name = playerName;
        result.userId = userId;
        result.rank = playerRank;
        result.status = null;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NodeIndex) {
            NodeIndex other = (NodeIndex) obj;
            // status is compared by identity; the other three fields go through AppContext.equal.
            return AppContext.equal(name, other.name) && AppContext.equal(userId, other.userId) &&
                    AppContext.equal(rank, other.rank) && status == other.status;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the name feeds the hash, so two players with the same name but different ids or
        // ranks share a hash.
        return GameUtils.hashCharSequence(name);
    }

    @Override
    public final String toString() {
        return LogSettings.current.localize(AppLocale.getCurrent(), name);
    }
}
