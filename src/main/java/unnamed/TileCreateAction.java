/*
 * Creates a piece on the province selected in a RelationPanel when the name dialog completes: it
 * records the creation, looks up the resulting piece and applies the create action through the
 * editor.
 */
package unnamed;

public final class TileCreateAction implements SoundMarker, CompletionListener {
  public final RelationPanel panel;
  public final PanelController controller;

  public TileCreateAction(RelationPanel panel, PanelController controller) {
    this.panel = panel;
    this.controller = controller;
  }

  public final void createPiece(String tileTypeNameToCreate) {
    // The panel's current value is asserted present under PIECE_CREATE before the province is
    // checked.
    ActionHandler.assertPresent(Tags.PIECE_CREATE, panel.currentValue);

    if (panel.selectedProvince != null) {
      // Read before the close, which drops the dialog's province (RelationPanel.onShow).
      Province tileAtCell = panel.selectedProvince;
      Value hoveredPiece = panel.currentValue;
      int player = panel.valueControl.getValue();
      panel.close();
      ViewHost worldFacade = (ViewHost) controller.owner.game;
      UnsignedByte action = worldFacade.getRecorder().recordLabel(tileAtCell, hoveredPiece, player, tileTypeNameToCreate);
      worldFacade.getRecorder().flush();
      Effect newPiece = ((GameWorld) worldFacade.getWorld()).findPieceById(action);

      // When the recorded id finds no piece, the first live, movable piece on that province owned
      // by the current player with unfinished movement is used; if none matches, null goes on to
      // the editor.
      if (newPiece == null) {
        for (int k = 0, n = tileAtCell.pieces.size; k < n; k++) {
          Effect piece = tileAtCell.pieceAt(k);
          if (piece.alive && piece.focusState.matchesNation(worldFacade.currentPlayer()) && piece.movable && !piece.movement.finished) {
            newPiece = piece;
            break;
          }
        }
      }

      worldFacade.getEditor().apply(newPiece, PieceAction.CREATE).commit(false);

      String pieceTypeName = GdxUtils.nameOf(hoveredPiece.text);
      // A watch tower, matched by name ignoring case, increments a local statistic.
      if (pieceTypeName.equalsIgnoreCase("watch tower")) {
        ((StatisticsBase) App.session.statistics).increment(AchievementIds.localWatchTower);
      }
    }
    else {
      panel.close();
      UiFactory.error("Piece Create: both piece and tile cannot be 'null'!");
    }
  }

  /** The name dialog's result: the name of the piece to create, null for a kind that takes none. */
  @Override
  public final void complete(Object name) {
    createPiece((String) name);
  }

  @Override
  public final void onCancel() {

  }
}
