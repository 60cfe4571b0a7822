package unnamed;

/**
 * Alignments NORM, ROLL and PUSH.
 */
public enum Alignment  {


	NORM,

	ROLL,

	PUSH,



}
