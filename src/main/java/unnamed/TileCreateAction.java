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
      Value hoveredPiece = panel.pieceType;
      int player = panel.playerField.getValue();
      ViewHost worldFacade = (ViewHost) controller.owner.game;
      UnsignedByte action = worldFacade.getRecorder().recordLabel(tileAtCell, hoveredPiece, player, tileTypeNameToCreate);
      worldFacade.getRecorder().flush();
      Effect newPiece = ((GameWorld) worldFacade.getWorld()).findPieceById(action);

      // When the action yields no effect, falls back to the first live, movable, unlocked piece on
      // the tile owned by the current player.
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
