/*
 * Holds an encoded image as static data. encodedImage is filled by decoding a Base64 string once,
 * when the class is initialized, and cachedImage is a static slot for a PictImage that nothing in
 * this class sets.
 */
package unnamed;

public abstract class ImageData2 {

   /**
    * The array is shared by every reader, so a change to its contents is seen by all of them.
    */
   public static final byte[] encodedImage = Base64Codec.decode("T/ECAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAIO4PgATgAiAFgH1A98A6xAAz9jj/6G1zv+fsx4B5+ruCgfs0s//462o/+KtpxEgBoQaAfPs7EYV/8Paxv+tzrEaAbbUul8yAN9AAKO2z/8mV5c6AdTc5v+AAIiI4qqk/8pGODoB7uHe/4K4iP9HmVEqAVykZYOXQAA6ZqDTQADb5f+IkRGAzFBDz0AA1dPGeh8Dm0AAKVmY00AA2uPPPgAGAcnNuwPqQABKc6f/b4+4/1V7AiAAoKxKIMxRQ//Yg3n/3pmRCgHZhX3/zlZK/9bVyP+FuYsaAYBARBCAt4f/VKBeg59AAI2mxgoFqrvSEQjk//Lp6QoB3JKK/9h+dP/fnAAAII6V/9h9c//v4d//8PLx/4i7jv+fx6QKDdDh0wOmQAAZDAYD3piRA4hEgvpgViCNvpP/pcqp//Ewo8mog59AAI+nTiCnudFeIJeP10AA8P9/toYFBACEGQSPSiPR4tP/Y6hsg5dAAKS30P9oibT/Z4m1/9jf54UR9P9tjQIAALG3zmDs6//x5uX/24uC/9V1a//dlI3/13pw6mCRwJaKQEYkbgQAQISudoOXQABsjLb/iaLE/5SryP+IosP/UXirmsHOVkn1AYP/4KAAAAaMmv/foJn/242F/89aTv/Z1srKXxYBjL2S/2apbgN+BAIDp0AA4uTpAREwgs8+AMtIOv/J1cPPQABpq3GDoUAAepe9//Px8c9AAEaiyd3Leh9ImlL/vAQREIjXv4OXQACXrcr/liIBuMbZisL08/L/4aWeHgGmn//oxMBg8//gQMBa1enh/6XLqhoBqMyt/9Xk198+ADEi/kYg3GYFAzYCANkLiQQ/EM807xDwAzICAAogAIDu0QHNED0TLy0KSbqQ0skoAElFTkSuQmCC");

   public static PictImage cachedImage;
}
