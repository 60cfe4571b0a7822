/*
 * Holds a static image byte array decoded at class load and a static icon field that any code may
 * set.
 */
package unnamed;

public abstract class IconResources2
   {
      /**
       * Static and not final: it starts null, and any caller can replace it for every other user.
       */
      public static Sized icon;

      /**
       * Decoded once during class initialization, so every reader shares this one array; only the
       * reference is final, so its bytes can still be changed by any caller.
       */
      public static final byte[] wrecked = Codec.decode("T5MDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACQSURBVAgdARQK6/UARW2XBll9opiWrcTwn7TJ94MwAgCUqwAAIIDD7ld7oZJLcpoEAE5zm3/x9Pf///+DtQEA7fD1/1B2nXQAMIAQgHuXtcH+B4OxAQB9mba0AHmVtMdmBdbe6P9VAv98mLX/oLTJ//wMAICA/f3mB/oA+vz9/3y23P94tNv/jL/g/+v0+fYI/5rG5P/K4QDCAIDx/9Hl8v/u9foaBoagu7d6IFT/QWmU/6K2y/8VR3z/rL4AgACA0f+Vq8P/i6S+/8jU4P+jYN7l7P/t8fX/kqnC/77Y6gAAAIH/EXq//6PM5v8wjMj/crDZ/6bN5/+GvN8KAvP4/P8RewBgAIDA/9Lm8//e7Pb/9Pn8Jht+IFF2nf9cf6T/j6fA/xtMf/8IYACAucjXKQTK/1t+o/8/aJMKCEYecI6v/1R4n/+Uw+L/JobF/wAAgICs0en/JYXF/5bE4/+YxeP/grnd/w55v0ohIIPD//7+/gcEEILmGcoAeiD6+/z/Hk6BSiCBnLj/0tvm/10wWHuh/7kM/2mJq/8AAgCoeZa0/0FqlP8cdQLZ4er/XaTU/zeQyv9wr9n/rRUCmb0FOQDEAYiRyv9fptT/HYHDymVUoNEmHtoAeiDP2eT/F0l9//L1jsX09/kAIESJ/xpLf/9qiqv/MFyL/w0N/6G1yspmfpq3Cgklhj/Q6dYQ/1GeAAIOiND/RZjN/0mazkoeWaLT/4q+4BoI5gB6IPj5+//n7PEmCf/d5AAg4oDs/9/l7f/o7fL/+fr7CoErWIhaKdzr9UqiFgxGmc3j8f/s9PoED/iA/+0w5PD4//UifuYATwIB+wEAZoep/7TE1X4GA5gBAAOZQACDpAEASiBykLDH9/n6jgAGjP+DJAIARrOGvff6/W8CAHmZuLcAF0h9x0aVgyQCADdhj/+x0+rK4WsCABhkoIxRgIC3AMQDp0AAMl6Misb7QAARYZ8D/kAAEkYgL1yLx091nP+DJAIAbYyt/8ng8BDAALD/SprPbwIAM3OntwB3lLPAfsiDsQEAd5W0swBKcZl97vL1vgcDrgEA6ggAwILu8/9JJHEAOmSQBVF2npGRqMHomK7F74MwAgCpHecpHYpDa5UDAAAAgAYq4TZDbAfvAAAAAElFTkSuQmCC");
   }
