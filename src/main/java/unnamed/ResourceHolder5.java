/*
 * Keeps an icon's image bytes, decoded once from embedded Base64 text when the class initializes,
 * alongside a static slot for a PictImage.
 */
package unnamed;

public abstract class ResourceHolder5 {
    /**
     * Null until assigned; this class never sets it.
     */
    public static PictImage cachedIcon;
    /**
     * Decoded in the static initializer, so a decoding failure would surface as
     * ExceptionInInitializerError when the class is first used.
     */
    public static final byte[] iconData = Base64Codec.decode("TwUFAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACBSURBVAgdARQK6/UAJ1eWcCdWl/UmVpf/AzQCAPglVpfTJlAAAIRWlkQAFPTrFgA1Uoz/SU19/1BMeP9GTn//LVSSXxYAMVuP/wCADYBOaHv/V211/1Bpev83XotfFgASAdYFAtMOAFVLdP+aOkL/vjInEFAAwP+/MSYaAbwyKP+UO0Y1AoAaC0tnfP+jkUD/2qkZ/9+sFhoBACjggNyrGP+uljj/WW5z20AA/HogLFWS/489SWodSwIARiZzRF7/ioRSMGDAgP/eqxdqHksCAJ+PQv8sWJN6IWogKFaW/5c7RP8+ABYBs0ox/9WGGwMiIKL/PgAWAayVOf8oWJXjQAB1Ql0Dkz4ArEE1/8xiIAoB25sYA5NCAIeDVNNAADhAQBCQUor/ujIqA5NAAMNcJv/Oah4OAWse/96pg5FAANipGv86X4l+IG1FAhIxgGMDkz4AqkA2/9J7HCoB3KEOguCvH/9CAH1/Wn4gBn/elpD/+Ojn/9YAAACAe3P//////8xaUf/LWVD/wjkv/8dJQP/NXVX/1n12/wAAAIDThXv/y14x/9N4U//HUiL/0G5G/9eFNP/15rn//PfpABAAgP/sz3f/5bxD/+K1LwoB47c0/+GzKf/jtTD/+/Tf/7CYAgAAgD1+IKk2Nv/puLT/9Nva/+ezr//78vH/2IJ7/+i1sv/oAAQAgLaz//nr6v/lrKcKB+Gfmv/y1NL/7srH/9mFfv/9+Pf/gAAIgOm6o//04q6KOOS6PP/y3Z//+/XkUK3/+O7O//rz3f/3BAEQwevIINz/xJ8qfiCrNjX/89nX/+vAvQoB8tbU9QGx//HT0EomgAAAgPHSz//ioZxA0f/Tcmv/9+bl/+3Ewf/gmpX/7cbD/+NAAASAp4v/7tKASiDqyGX/9+rF//789vUBz//szXP/9eW2/+jDIgAggFaKScagJ34gnj5E//Xe3P/qurf/4JyWSh335+X/6766/+ZAARCQraj/35mUeQTZikLXfHX/9N3b/9+XkQoB4JyX/9mLW30F4f84IACC8dybShsGAoZA/Pjq/+a/SAoD+OzL//DZk/+ylzZ+IHpIYP/MAABAkFtS/8pVS//GRz3/yE5F/85iWv/MXFNgU//UdG0Kgs5gAAIAgFf/wU5D/9JzTNUBa//RcEj/zWU6/9aHGv/mvkj/58JTABUjhv/jtjH/58BN5QFJEEyKRefBUAoIBgeDgVZ+IEFQg7+7AlsCALg0K/9IwBiRzHkgmsDUgYOTRgLdrBf/RmSCfiAGAYc/UAORQAAGAbY9LR8EAtSDHAOTQACZiwYEIOBHGhx6IC9UkP+oNzcDkUAAvTEn/7ZXL//UgIOTPgC/nS3/LlmR40AABgERELCBC4kCpDc6A5FCAJM9Rv+sjjoDkT4AvZwu/zpgiCobViD9dgUL+gNxRGD/tDMKBgSPLs88AKrREGBIbP8n9RqLLgNweWT/yKEmzzwA0aYg/3/pE7Y+EgE9HleX1wMgeIDHDAAKASlVlf9RTHf/aEZmj9UCZUdp/0UhIEYeNgtpJf9Rann/c3lhADFQh/98flv/dXtfDwQEKVeUTy4AEgHVACZYlj0k1hD+5xQAgyYCAAYb1SZVmQACAIA82iP9ZaE9tNHJKABJRU5ErkJggg==");
}
