/*
 * Asks the user to confirm before acting on a post, with the dialog chosen by the action byte. The
 * answer goes to a RankingHelpHandler built with this action and code 14 for unpin or 15 for
 * delete. A post that is not pinned skips the dialog, and its pending action entry is enabled at
 * once.
 */
package unnamed;

/**
 * Asks for confirmation before unpinning or deleting a post.
 *
 * @see BaseAction
 */
public final class PostConfirmAction extends BaseAction {
  /**
   * 0 unpins the post, any other value deletes it
   */
  public final byte action;
  /**
   * the post view
   */
  public final LineActionsView post;

  @Override
  public final void execute() {
    switch (action) {
      case 0:
        if (post.pinned) {
          GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("UnpinPostQUE[i18n]: Unpin Post?"), LogSettings.logger.translate("UnpinPostETC[i18n]: Do you really want to unpin the post?"), new RankingHelpHandler(this, (byte) 14), new CharSequence[]{LogSettings.logger.translate("Unpin[i18n]: Unpin"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
        } else {
          post.pendingAction.setEntryEnabled(true);
        }
        return;
      // Any nonzero action, such as 1, falls through to the delete dialog, whose text warns that
      // deletion cannot be undone.
      default:
        GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("DeletePostQUE[i18n]: Delete Post?"), LogSettings.logger.translate("DeletePostETC[i18n]: Do you really want to delete the post? The action is non-reversible."), new RankingHelpHandler(this, (byte) 15), new CharSequence[]{LogSettings.logger.translate("Delete[i18n]: Delete"), LogSettings.logger.translate("Cancel[i18n]: Cancel")});
    }
  }

  public PostConfirmAction(LineActionsView post, byte action) {
    this.action = action;
    this.post = post;
  }
}
