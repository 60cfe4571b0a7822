/*
 * Holds a byte array that the class decodes once from an embedded Base64 literal when it
 * initialises, and a mutable static Style slot that other code may set. The class is abstract and
 * has no instance members, so it serves only to hold these two static fields.
 */
package unnamed;

public abstract class EncodedImage {
    public static Style activeStyle;
    public static final byte[] encodedData;

    static {
        encodedData = Base64Codec.decode("T2YDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAIO4PgBzAACAFgH1A98Ag54iAIMeAgADl0AA8vPz/8PW6f+qx+X/o8Lj/52+4f+lw+P/OAAQgM3c6wMVJAAWAQOVQADc5e//nMDk/+ry+v///84A0uLz/2Ob1v9BhgAOiIDN/2+i1//l6/EDEygABgEDk0AA7vDy/5/B5Uodz+DyCgLm7/n/6fH5AHFQhP/0+Pz/XJfUSiFmndWKSYMSLAADk0AAts7n//WlAc71AUuM0Eogyt3x/wAYR8BXlNP/+Pr9/7rT7UogBgG70egDESoABgEDk0AApcTkSh2JtOD/SozPWiAdjyiORhzJIIZCViCRt94DESoABgEDlEAAzl+Uu+N6INXk9D0G+Fogk7nfAxEqAAYBA5NAALzS6ACMiIP/7fT6/+fw+f9bwQdWIHqr3AoDsc3qWiDE1+oDESoABgEDk0AA8/P0/5oAxIiDvuP//v7///P3/Eod9fn8CgSGxVKR0kofeqnaAxEoABYBA5XDAejs8f+bAAyAo7/j/9Tj9P/8/f5KpUafVZPS/0OHzv+Ks92Ky4MUKgADGYUC2ePuisWwAHEAwMrl/7HL5f+62Qvi6fADFyQABgHfQADr6ur/r66u/7Oysv/a2toL3AIBAHGA7yQAzc3N/9TU1P+8u7v/3dzcCgW6ubpvGgAGAW+BAKuqq//d3d3/AAAAgImHh//Ozs7/vr29/8zMzP/Av8D/wb+//8PDw//V1NUAAQCx/+Li4v+ysbIKDcXExP+zsbH/0tLS/6WkpAoE5+fng5dAAIY8qBAMIICnp/+/pQGYl5j/vWkDRh+DgYH/xsXG/7JpBM7Nzv+npqb/6jEAMoC5BKKhoQoORimdm5v/vby8/6Cfn0onu7pjhQDvwQDHxsf/29vb/+PEIAK44uPKYd7e3oo2hkDY2Nj/3K0F2NfXCgzX1tb/0dDQ/9dAxmCGRs7xWlWFxQLIx8cL/gODl0AAgzACAGUC/kYg3IOcIgADHgIA2QuJBD8QzzTvEPADMgIA7tEBzRA9HI5MAAAAgCVWtvAaAAAAAElFTkSuQmCC");
    }

}
