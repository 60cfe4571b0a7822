package unnamed;

public final class TileCreateAction implements SoundMarker {
  public final PieceCreateDialog panel;
  public final PanelController controller;

  public TileCreateAction(PieceCreateDialog panel, PanelController controller) {
    this.panel = panel;
    this.controller = controller;
  }

  public final void createPiece(String tileTypeNameToCreate) {
    // Fails early if the dialog has no piece type chosen.
    ActionHandler.assertPresent(Tags.PIECE_CREATE, panel.pieceType);

    if (panel.tile != null) {
      panel.close();

      Province tileAtCell = panel.tile;
      PieceType hoveredPiece = panel.pieceType;
      int player = panel.playerField.getValue();
      SessionHolder worldFacade = controller.owner.world;
      UnsignedByte action = ((Host) worldFacade).actionFactory().createPiece(tileAtCell, hoveredPiece, player, tileTypeNameToCreate);
      ((Host) worldFacade).actionFactory().flush();
      Effect newPiece = ((GameWorld) ((Host) worldFacade).gameWorld()).execute(action);

      // When the action yields no effect, falls back to the first live, movable, unlocked piece on
      // the tile owned by the current player.
      if (newPiece == null) {
        for (int k = 0, n = tileAtCell.pieces.size; k < n; k++) {
          Effect piece = tileAtCell.pieceAt(k);
          if (piece.alive && piece.owner.isSame(((Host) worldFacade).currentPlayer()) && piece.movable && !piece.state.locked) {
            newPiece = piece;
            break;
          }
        }
      }

      ((Host) worldFacade).selection().select(newPiece, ActionType.CREATE).commit(false);

      String pieceTypeName = GdxUtils.nameOf(hoveredPiece.nameKey);
      // The achievement check compares the resolved display name, ignoring case.
      if (pieceTypeName.equalsIgnoreCase("watch tower")) {
        ((StatisticsBase) App.session.statistics).increment(AchievementIds.localWatchTower);
      }
    }
    else {
      panel.close();
      UiFactory.error("Piece Create: both piece and tile cannot be 'null'!");
    }
  }

  @Override
  public final void onCancel() {

  }
}
