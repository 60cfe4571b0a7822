/*
 * Static holder for shared image data: data is decoded once from the embedded text by ByteDecoder
 * when the class is initialised, so every reader gets the same array instance. font starts null
 * and is not assigned anywhere in this class. The class is abstract with only static members, so
 * it is used through its fields.
 */
package unnamed;

public abstract class ImageAssets
{
    public static PictImage font;
    public static final byte[] data = ByteDecoder.decode("T70DAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAFW9SURBVAgdARQK6/UA9PT0cBD1EP8DNAIA+BDTEERGIMYAg54oAIMaAgDWVwAAgEYgg54iAIMcAgD8g75AAP9aIOnp6f+zs7P/w8PD//Dw8P/u7u7/zs7O/wAIgIDt7e3/t7e3/9fX1woK1tbW/7i4uP/s7OwKBPDi0//u178AYwDA//Px7//IyMgKDAYGxMTECgQGFb29vf/b29v/tLS0/9XV1dNAAACAAIDKysr/UFBQ/4yMjP9FRUVKGmRkZP9jY2P/l5eX/6urqwAAAID/srKy/1RUVP+ZmZn/qqqq/+rHov/ZfBj/2XsW/9+XAAAAgEr/i4qJ/6Wlpf/a2tr/YGBg/09PT/+ioqL/rq6u/5gAQASMmJj/cXFx/1paWv+6urrTQAB5eXkKA3x8fP+oqKhKIEYOR0dHABADgP+7u7v/W1tb/+Dg4FoP4JlNSh8WAeHSwv9SUlL/gYGB/77EAAiAvr5KIFFRUQoWBhJBQUH/SEhI/9HR0dNAAHBwcP/Z2dn/S0tLR0BAgMpPRiDGTuTk5EoPgICA/6Ojo8pn0NDQ/+Stclof2oIk//Pu6P84YByQWFhYChAGFUYg4+Pj/+Xl5UoghkNGRkbKeHogRhpiYmL/aGhoSh/n52AEBIDn/56engoBhj62trYKfnp6ev9eXl7KY/Lu6v/mtH7/46dm/4gxALHu28YKEsDAwMpnBgORkZEaFQaCx8fH/6ysrP/Gxg4L686vXiB7AgDdALwR8d3d/+bm5v/Ly8sKAUYaxmMGBdbBCIZJxcXFCgTh4eF/KADw4M+KTQOTQADGT4iAAYOamprKYN/f34rGkJCQ/6CgoIq6hrh3d3f/lJSUKnlLAgDw49T/3Aw4HoOHLMpuA5NAAOLi4v/T09PKUQYDhjrY2NgKAQaQxulGHt7e3orBWyQA7dW8/9sMGDDggyUajwO1RALqyKP/2n8dqs4DsUAA8ejd/+GeVmoeA7NAAOzOrf/chivPPgCDq0AAxABsgPPyD5MC3Y873zwAg6lAAPLx/+vPsP/flUX/PABmIP0DnToAEPDl2f/muIf/mAIH0NyKMAOTPAAKAX0ZSiDXA5k6AOTY/+nCmRMIA5dIA4MWAgDdjTX4APLy8j1FAdYQAgAmgP7rOADx59z/68qo/+SudP/djjkDmTgAGgF8F0of5bB2ai1LiT2cCAAAgEf5z8koAElFTkSuQmCC");
}
