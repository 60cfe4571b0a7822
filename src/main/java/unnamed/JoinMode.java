/*
 * Three join states, declared in a fixed order that sets their ordinals.
 */
package unnamed;

public enum JoinMode  {


	JOINED,

	JOIN_RT,

	JOIN_TB,



}
