/*
 * Declares an enum with exactly two constants, MP3 and WAV.
 */
package unnamed;

public enum AudioFormat { MP3, WAV }
