/*
 * A label that refreshes its text on input from the chess game its sidebar renders. It redraws
 * only when the position's Zobrist hash differs from the last one seen. Mode 0 shows the
 * evaluation of the position, formatted with unit 100. Any other mode shows the numbered move
 * list.
 */
package unnamed;

public final class LiveTextWidget extends Label {

	public final GameSidebarPanel	source;
	/**
	 * Long.MIN_VALUE makes the first input refresh, unless a position happens to hash to that
	 * value.
	 */
	public long lastStamp	= Long.MIN_VALUE;
	public final byte mode;

	public LiveTextWidget(final GameSidebarPanel sidebar, final StyleSheet style, byte mode) {
		super(style);
		this.mode = mode;
		this.source = sidebar;
	}

	@Override
	public final void onInput(Canvas event) {

		switch (mode) {
		case 0: {
			ChessBoard position = ((ChessGame) source.listener.renderer).position;
			long hash = ZobristKeys.computeHash(position);

			if(hash != this.lastStamp) {
				this.lastStamp = hash;

				int balance = Defaults4.instance.evaluate(position);

				setText(FractionFormat.DEFAULT_FORMATTER.formatWithUnit(balance, 100L));
			}

			break;
		}
		default: {
			final ChessGame game	= (ChessGame) source.listener.renderer;
			long hash = ZobristKeys.computeHash(game.position);

			if(hash != this.lastStamp) {
				this.lastStamp = hash;

				// Starts with room for sixteen characters per move.
				final CsvWriter txt = new CsvWriter(game.history.list.size << 4);

				ChessMove move;

				for(int i = 0; i < game.history.list.size; i++) {
					if(i > 0)		{txt.appendString(" ");}
					// Even indexes open a numbered pair: index 0 gets "1. ", index 2 gets "2. "
					// and index 4 gets "3. ".
					if((i & 1) == 0)	{txt.appendInt(i / 2 + 1); txt.appendString(". ");}

					// Get the current move
					move = game.history.getEntry(i);

					// Replay the moves before the current one on the cached position
					ChessBoard replay = game.replayPosition;
					if(replay == null) {
						replay = ChessBoard.COPIER.copy(game.initialBoard);
						game.replayPosition = replay;
						game.replayIndex = 0;
					}
					// Notation needs the position before move i. When the cached index differs,
					// the cached board is reset to the initial board and moves 0 to i-1 are
					// applied to it.
					if(i != game.replayIndex) {
						replay.copyFrom(game.initialBoard);
						game.replayIndex = i;
						for(int j = 0; j < i; j++) {game.history.getEntry(j).applyTo(game.replayPosition);}
					}

					txt.appendString(move.toNotation(game.replayPosition, false));
				}

				setText(txt.toString());
			}

			break;
		}
		}
	}
}
