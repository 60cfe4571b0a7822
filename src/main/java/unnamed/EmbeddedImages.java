/*
 * Keeps an image as bytes, decoded from one Base64 string while the class initializes.
 */
package unnamed;

public abstract class EmbeddedImages {

	/**
	 * Filled once in the static block and never reassigned, though its array contents can still be
	 * written.
	 */
	public static final byte[] imageData;
	/**
	 * Nothing here assigns it, so it stays null until a caller stores a PictImage.
	 */
	public static PictImage instance;

	static {
		// Runs once, on first use of the class; an exception thrown by Base64Codec.decode here
		// would make the class fail to initialize, so nothing can use the image afterwards.
		imageData = Base64Codec.decode("T8YDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AABCASURBVAgdARQK6/UA////ACDDAP9LAgAlxAD/F8EA/wO0AQBIgBC5AP8qxgv/U9E6/2TUTf9R0TkKBAO7cLYA/xS/AP8kH4iB/sBbJgBLAgAGH98+ACbFAP8AuA4Bq+iXRgvfAQCu6p7/ALqwtw4Og5JAAAYBz0AASh9ZAxi4GNcnxQe+G+cBADnKGv8AtYOVQgB6IMZRAL0FJsYGvhgDkAEAO8shik2DkscAaiAhEBnRBwMgAL5GEGYVzPLD/wCoAP9i1UkqBmzXVf8ApgD/v++2KgZGMAYSBhQDlUAAIyOAAZCGP/UBettnahSg5Yv/AJoA/x+AJgYyyBH/AJgA/5PifCoGhd7wMRaAdP8AshkELQYGFYOVQAARB8fwu2oUxgDa9sw6Bc4A9YoBuOut/57lj/+q5+A1BoCe/2rYU06w+QyGQwYWIoOQQAAiRiD1Cd721nIZ4wEAve6z/1XQO/+w66f/gADgmPT98//3/PcaB+v55/9Y0jn/ALAA/xNNBsb1AxGBAMbwuuIY4wEAbddg9BiNWf+Q4X9+BvIA3vfUChYSsRBGOfNAAO0EgdxuvhHyAIrgenEIkH4G1wEA5/niaB0psP8AsaEBwm6nusEUrQQCVRG6EPIAa9hWKgQAowYQAhoEluGC/wCUBpSeU3M8BgSE2l1KOGamUwQCSRNS0DlaDvYAqOid/7nsryoFNskW/37dbRoEzvLH/wDcY8ARvgD/6frn////zgAGhQaZIOtAAAYBD4UCHQ1m1ktaD+YAjuGE/9v2134G2Qi4uQOQAQADvDMSAl8GAydGIfURpuiZehG37Kv/0PLJOgaDkAEAxuUc+0AARgcVwO0MEEYNyRAAMJ7wvv8b9QhZ0z7/sOmg/4Tebf+266zyFoOPAQC27auKw6vTAt9AAEYfQs3geb3+Jv9KzSmKr4u7Aw95AwUBALMZA5C6GPcBAAtRCBAQ5uLfwQBGCRYVAgXRBosgAoauBgGGL8pnUfw/4SUCUdA1vhn/0wEASc8sSqC7RgLfQAAGAYZCuxwCFgFKqhUCBgi6G/IARswZBa8A/yjH0wPvQAA1YAD0ewIAJvUBAYkEhsxBzCH/kuN+ComLUAR/3Gn/LccL/9/22BDXDwACy2YA78kEVxsMgIMQAgCPKgKFCgclAgMBEQOlARYBBAYF3QU0yBT/HkceAAYff2LA7L/UDSYAAAAAAACAAElFTkSuQmCC");
	}
}
