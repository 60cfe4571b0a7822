/*
 * Eight label placements, listed as constants with no fields or behavior of their own.
 */
package unnamed;

public enum LabelPosition {
	TEXT_L_VIEW_L,
	TEXT_C_VIEW_L,
	TEXT_R_VIEW_L,
	TEXT_L_VIEW_R,
	TEXT_C_VIEW_R,
	TEXT_R_VIEW_R,
	TEXT_B,
	TEXT_T;
}
