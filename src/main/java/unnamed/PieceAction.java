/*
 * Piece actions, each bound to the PieceType2 constant with the same suffix.
 */
package unnamed;

public enum PieceAction
{
	CREATE(PieceType2.PIECE_CREATE),
	REMOVE(PieceType2.PIECE_REMOVE),
	REVAMP(PieceType2.PIECE_REVAMP),
	SELECT(PieceType2.PIECE_SELECT),
	MOTION(PieceType2.PIECE_MOTION),
	ATTACK(PieceType2.PIECE_ATTACK),
	COMBAT(PieceType2.PIECE_COMBAT),
	IMPACT(PieceType2.PIECE_IMPACT),
	DEFEAT(PieceType2.PIECE_DEFEAT),
	INVADE(PieceType2.PIECE_INVADE),
	OUTPUT(PieceType2.PIECE_OUTPUT);
	
	public final PieceType2 type;
	/**
	 * Built once, because values() returns a new array on every call.
	 */
	public static final PieceAction[] VALUES=values();
	
	private PieceAction(PieceType2 type)
	{
		this.type=type;
	}
}
