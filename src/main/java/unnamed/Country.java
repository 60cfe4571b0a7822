/*
 * Maps two-letter country and region codes to English display names, with the code stored in lower
 * case when each constant is built. Lookups go through fromCode, which lower-cases the query and
 * scans one cached array of all constants, so any case of a known code finds its constant. getCode
 * and its alias format hand the code back in lower case, or in upper case on request. CODEC is the
 * serializer that CountryStatsData uses to read and write Country keys, null included.
 */
package unnamed;

/**
 * Countries and regions by their two-letter code, stored in lower case. The declaration order is
 * the alphabetical code order and must stay so: BootState picks regional languages by ordinal.
 */
public enum Country {
    /**
     * Each constant passes its own name as the code, so the constant name and the stored code
     * differ only in case. The list also holds groupings and entries that are not current
     * countries, such as EU, XL, QO, SU and ZR, and fromCode resolves them like any other.
     */
    AD("AD", "Andorra"),
    AE("AE", "United Arab Emirates"),
    AF("AF", "Afghanistan"),
    AG("AG", "Antigua and Barbuda"),
    AI("AI", "Anguilla"),
    AL("AL", "Albania"),
    AM("AM", "Armenia"),
    AN("AN", "Netherlands Antilles"),
    AO("AO", "Angola"),
    AQ("AQ", "Antarctica"),
    AR("AR", "Argentina"),
    AS("AS", "American Samoa"),
    AT("AT", "Austria"),
    AU("AU", "Australia"),
    AW("AW", "Aruba"),
    AX("AX", "Aland Islands"),
    AZ("AZ", "Azerbaijan"),
    BA("BA", "Bosnia and Herzegovina"),
    BB("BB", "Barbados"),
    BD("BD", "Bangladesh"),
    BE("BE", "Belgium"),
    BF("BF", "Burkina Faso"),
    BG("BG", "Bulgaria"),
    BH("BH", "Bahrain"),
    BI("BI", "Burundi"),
    BJ("BJ", "Benin"),
    BL("BL", "Saint Barthelemy"),
    BM("BM", "Bermuda"),
    BN("BN", "Brunei"),
    BO("BO", "Bolivia"),
    BQ("BQ", "Caribbean Netherlands"),
    BR("BR", "Brazil"),
    BS("BS", "Bahamas"),
    BT("BT", "Bhutan"),
    BV("BV", "Bouvet Island"),
    BW("BW", "Botswana"),
    BY("BY", "Belarus"),
    BZ("BZ", "Belize"),
    CA("CA", "Canada"),
    CC("CC", "Cocos (Keeling) Islands"),
    CD("CD", "Congo - Kinshasa"),
    CF("CF", "Central African Republic"),
    CG("CG", "Congo - Brazzaville"),
    CH("CH", "Switzerland"),
    CI("CI", "Cote d'Ivoire"),
    CK("CK", "Cook Islands"),
    CL("CL", "Chile"),
    CM("CM", "Cameroon"),
    CN("CN", "China"),
    CO("CO", "Colombia"),
    CR("CR", "Costa Rica"),
    CU("CU", "Cuba"),
    CV("CV", "Cape Verde"),
    CW("CW", "Curacao"),
    CX("CX", "Christmas Island"),
    CY("CY", "Cyprus"),
    CZ("CZ", "Czechia"),
    DE("DE", "Germany"),
    DJ("DJ", "Djibouti"),
    DK("DK", "Denmark"),
    DM("DM", "Dominica"),
    DO("DO", "Dominican Republic"),
    DZ("DZ", "Algeria"),
    EC("EC", "Ecuador"),
    EE("EE", "Estonia"),
    EG("EG", "Egypt"),
    EH("EH", "Western Sahara"),
    ER("ER", "Eritrea"),
    ES("ES", "Spain"),
    ET("ET", "Ethiopia"),
    EU("EU", "European Union"),
    FI("FI", "Finland"),
    FJ("FJ", "Fiji"),
    FK("FK", "Falkland Islands"),
    FM("FM", "Micronesia"),
    FO("FO", "Faroe Islands"),
    FR("FR", "France"),
    GA("GA", "Gabon"),
    /**
     * GB and UK are separate constants with different codes and display names, so fromCode("gb")
     * and fromCode("uk") return different constants.
     */
    GB("GB", "United Kingdom"),
    GD("GD", "Grenada"),
    GE("GE", "Georgia"),
    GF("GF", "French Guiana"),
    GG("GG", "Guernsey"),
    GH("GH", "Ghana"),
    GI("GI", "Gibraltar"),
    GL("GL", "Greenland"),
    GM("GM", "Gambia"),
    GN("GN", "Guinea"),
    GP("GP", "Guadeloupe"),
    GQ("GQ", "Equatorial Guinea"),
    GR("GR", "Greece"),
    GS("GS", "South Georgia and South Sandwich Islands"),
    GT("GT", "Guatemala"),
    GU("GU", "Guam"),
    GW("GW", "Guinea-Bissau"),
    GY("GY", "Guyana"),
    HK("HK", "Hong Kong SAR China"),
    HM("HM", "Heard and McDonald Islands"),
    HN("HN", "Honduras"),
    HR("HR", "Croatia"),
    HT("HT", "Haiti"),
    HU("HU", "Hungary"),
    ID("ID", "Indonesia"),
    IE("IE", "Ireland"),
    IL("IL", "Israel"),
    IM("IM", "Isle of Man"),
    IN("IN", "India"),
    IO("IO", "British Indian Ocean Territory"),
    IQ("IQ", "Iraq"),
    IR("IR", "Iran"),
    IS("IS", "Iceland"),
    IT("IT", "Italy"),
    JE("JE", "Jersey"),
    JM("JM", "Jamaica"),
    JO("JO", "Jordan"),
    JP("JP", "Japan"),
    KE("KE", "Kenya"),
    KG("KG", "Kyrgyzstan"),
    KH("KH", "Cambodia"),
    KI("KI", "Kiribati"),
    KM("KM", "Comoros"),
    KN("KN", "Saint Kitts and Nevis"),
    KP("KP", "North Korea"),
    KR("KR", "South Korea"),
    KW("KW", "Kuwait"),
    KY("KY", "Cayman Islands"),
    KZ("KZ", "Kazakhstan"),
    LA("LA", "Laos"),
    LB("LB", "Lebanon"),
    LC("LC", "Saint Lucia"),
    LI("LI", "Liechtenstein"),
    LK("LK", "Sri Lanka"),
    LR("LR", "Liberia"),
    LS("LS", "Lesotho"),
    LT("LT", "Lithuania"),
    LU("LU", "Luxembourg"),
    LV("LV", "Latvia"),
    LY("LY", "Libya"),
    MA("MA", "Morocco"),
    MC("MC", "Monaco"),
    MD("MD", "Moldova"),
    ME("ME", "Montenegro"),
    MF("MF", "Saint Martin"),
    MG("MG", "Madagascar"),
    MH("MH", "Marshall Islands"),
    MK("MK", "North Macedonia"),
    ML("ML", "Mali"),
    MM("MM", "Myanmar (Burma)"),
    MN("MN", "Mongolia"),
    MO("MO", "Macao SAR China"),
    MP("MP", "Northern Mariana Islands"),
    MQ("MQ", "Martinique"),
    MR("MR", "Mauritania"),
    MS("MS", "Montserrat"),
    MT("MT", "Malta"),
    MU("MU", "Mauritius"),
    MV("MV", "Maldives"),
    MW("MW", "Malawi"),
    MX("MX", "Mexico"),
    MY("MY", "Malaysia"),
    MZ("MZ", "Mozambique"),
    NA("NA", "Namibia"),
    NC("NC", "New Caledonia"),
    NE("NE", "Niger"),
    NF("NF", "Norfolk Island"),
    NG("NG", "Nigeria"),
    NI("NI", "Nicaragua"),
    NL("NL", "Netherlands"),
    NO("NO", "Norway"),
    NP("NP", "Nepal"),
    NR("NR", "Nauru"),
    NU("NU", "Niue"),
    NZ("NZ", "New Zealand"),
    OM("OM", "Oman"),
    PA("PA", "Panama"),
    PE("PE", "Peru"),
    PF("PF", "French Polynesia"),
    PG("PG", "Papua New Guinea"),
    PH("PH", "Philippines"),
    PK("PK", "Pakistan"),
    PL("PL", "Poland"),
    PM("PM", "Saint Pierre and Miquelon"),
    PN("PN", "Pitcairn Islands"),
    PR("PR", "Puerto Rico"),
    PS("PS", "Palestinian Territories"),
    PT("PT", "Portugal"),
    PW("PW", "Palau"),
    PY("PY", "Paraguay"),
    QA("QA", "Qatar"),
    QO("QO", "Outlying Oceania"),
    RE("RE", "Reunion"),
    RO("RO", "Romania"),
    RS("RS", "Serbia"),
    RU("RU", "Russia"),
    RW("RW", "Rwanda"),
    SA("SA", "Saudi Arabia"),
    SB("SB", "Solomon Islands"),
    SC("SC", "Seychelles"),
    SD("SD", "Sudan"),
    SE("SE", "Sweden"),
    SG("SG", "Singapore"),
    SH("SH", "Saint Helena"),
    SI("SI", "Slovenia"),
    SJ("SJ", "Svalbard and Jan Mayen"),
    SK("SK", "Slovakia"),
    SL("SL", "Sierra Leone"),
    SM("SM", "San Marino"),
    SN("SN", "Senegal"),
    SO("SO", "Somalia"),
    SR("SR", "Suriname"),
    SS("SS", "South Sudan"),
    ST("ST", "Sao Tome and Principe"),
    SU("SU", "Soviet Union"),
    SV("SV", "El Salvador"),
    SX("SX", "Sint Maarten"),
    SY("SY", "Syria"),
    SZ("SZ", "Eswatini"),
    TC("TC", "Turks and Caicos Islands"),
    TD("TD", "Chad"),
    TF("TF", "French Southern Territories"),
    TG("TG", "Togo"),
    TH("TH", "Thailand"),
    TJ("TJ", "Tajikistan"),
    TK("TK", "Tokelau"),
    TL("TL", "Timor-Leste"),
    TM("TM", "Turkmenistan"),
    TN("TN", "Tunisia"),
    TO("TO", "Tonga"),
    TR("TR", "Turkey"),
    TT("TT", "Trinidad and Tobago"),
    TV("TV", "Tuvalu"),
    TW("TW", "Taiwan"),
    TZ("TZ", "Tanzania"),
    UA("UA", "Ukraine"),
    UG("UG", "Uganda"),
    UK("UK", "United Kingdom (UK)"),
    UM("UM", "U.S. Outlying Islands"),
    US("US", "United States"),
    UY("UY", "Uruguay"),
    UZ("UZ", "Uzbekistan"),
    VA("VA", "Vatican City"),
    VC("VC", "Saint Vincent and Grenadines"),
    VE("VE", "Venezuela"),
    VG("VG", "British Virgin Islands"),
    VI("VI", "U.S. Virgin Islands"),
    VN("VN", "Vietnam"),
    VU("VU", "Vanuatu"),
    WF("WF", "Wallis and Futuna"),
    WS("WS", "Samoa"),
    XI("XI", "Northern Ireland"),
    XK("XK", "Kosovo"),
    XL("XL", "Latin America"),
    YE("YE", "Yemen"),
    YT("YT", "Mayotte"),
    ZA("ZA", "South Africa"),
    ZM("ZM", "Zambia"),
    ZR("ZR", "Zaire"),
    ZW("ZW", "Zimbabwe");

    /**
     * The byte passed here is the serializer's own format code; CountryStatsData.Format writes
     * each country key through this instance.
     */
    public static final TypedRecordSerializer CODEC = new TypedRecordSerializer((byte) 28);
    /**
     * values() returns a fresh copy of the constants on every call, so caching one array here
     * spares fromCode that copy on each lookup.
     */
    public static final Country[] ALL = values();
    /**
     * COUNTRIES and VALUES are the same array object as ALL, not copies, so a write into any of
     * them changes what fromCode scans and what all three return.
     */
    public static final Country[] COUNTRIES = ALL;
    public static final Country[] VALUES = ALL;

    /**
     * Always lower case, for example "de" for DE; fromCode compares against this form.
     */
    public final String code;
    public final String displayName;

    /**
     * Lower-casing here is what lets fromCode compare with plain equals after lower-casing its
     * argument.
     */
    Country(String code, String displayName) {
        this.code = StringUtils.toLowerLatin(code);
        this.displayName = displayName;
    }

    /**
     * Returns the shared cached array itself, not a copy.
     */
    public static Country[] all() {
        return ALL;
    }

    /**
     * Returns the same array as all().
     */
    public static Country[] getCodes() {
        return ALL;
    }

    /** Returns null for a null or unknown code; the code's case does not matter. */
    public static Country fromCode(String code) {
        // A null code gives null rather than an exception.
        if (code == null) return null;
        // The query is lower-cased the same way as the stored codes, so "De", "DE" and "de" all
        // become "de".
        String lower = StringUtils.toLowerLatin(code);
        // Linear scan in declaration order. A code can match at most one constant because the
        // codes are distinct, so the first match is the only one. For example, "De" becomes "de",
        // which matches DE and returns it; "zz" or a three-letter code matches nothing, so the
        // loop ends and null is returned.
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].code.equals(lower)) {
                return ALL[i];
            }
        }
        return null;
    }

    /**
     * Another name for fromCode, with the same null result for a null or unknown code.
     */
    public static Country of(String code) {
        return fromCode(code);
    }

    /** The two-letter code, in upper case when upper is set. */
    public final String getCode(boolean upper) {
        // Locale.ROOT keeps the result independent of the default locale. Under a Turkish locale,
        // toUpperCase() without it would turn "in" into "İN" with a dotted capital I, and the
        // result would no longer match the constant's code.
        return upper ? this.code.toUpperCase(java.util.Locale.ROOT) : this.code;
    }

    /**
     * The same result as getCode with the same flag.
     */
    public final String format(boolean upper) {
        return this.getCode(upper);
    }

    public final String displayName(boolean upper) {
        return this.getCode(upper);
    }

    /**
     * The full display name, for example "Germany" for DE, rather than the code.
     */
    public final String getName() {
        return this.displayName;
    }

    /**
     * toString gives the display name, while name() still gives the constant identifier, such as
     * "DE". Code that needs the identifier or the code must not rely on toString.
     */
    @Override
    public final String toString() {
        return this.displayName;
    }
}
