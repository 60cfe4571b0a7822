/*
 * Groups Country constants into seven continents, each with a short code, a label string and a
 * fixed country array. fromCountry answers the reverse question. It scans the continents in
 * declaration order and, inside each, the countries in array order. It returns the first continent
 * that lists the given country, or null if none does. toString gives the code, so a continent
 * formats as e.g. "EU".
 */
package unnamed;

public enum ContinentCode
{
    /**
     * Listing order matters to fromCountry: a country placed under two continents resolves to the
     * one declared first, and a country under none resolves to null.
     */
    AF("AF", "ContinentAfrica[i18n]: Africa", new Country[] { Country.DZ, Country.AO, Country.BJ, Country.BW, Country.BF, Country.BI, Country.BV, Country.CM, Country.CV, Country.CF, Country.TD, Country.KM, Country.CG, Country.CD, Country.DJ, Country.EG, Country.GQ, Country.EH, Country.ER, Country.ET, Country.GA, Country.GM, Country.GH, Country.GN, Country.GW, Country.CI, Country.KE, Country.LS, Country.LR, Country.LY, Country.MG, Country.MW, Country.ML, Country.MR, Country.MU, Country.YT, Country.MA, Country.MZ, Country.NA, Country.NE, Country.NG, Country.RE, Country.RW, Country.ST, Country.SN, Country.SC, Country.SL, Country.SO, Country.ZA, Country.SS, Country.SH, Country.SD, Country.SZ, Country.TG, Country.TN, Country.UG, Country.ZM, Country.TZ, Country.ZR, Country.ZW }), 
    AN("AN", "ContinentAntarctica[i18n]: Antarctica", new Country[] { Country.AQ, Country.GS, Country.HM, Country.TF }), 
    /**
     * Country.AF in this list is the Country constant, not the continent AF. Likewise Country.AN
     * sits under SA, Country.AS under OC and Country.EU under EU, because the two enums share
     * several two-letter names.
     */
    AS("AS", "ContinentAsia[i18n]: Asia", new Country[] { Country.AF, Country.AM, Country.AZ, Country.BH, Country.BD, Country.BT, Country.BN, Country.KH, Country.CN, Country.CX, Country.CC, Country.IO, Country.GE, Country.HK, Country.IN, Country.ID, Country.IR, Country.IQ, Country.IL, Country.JP, Country.JO, Country.KZ, Country.KW, Country.KG, Country.LA, Country.LB, Country.MO, Country.MY, Country.MV, Country.MN, Country.MM, Country.NP, Country.KP, Country.OM, Country.PK, Country.PS, Country.PH, Country.QA, Country.QO, Country.SA, Country.SG, Country.SU, Country.KR, Country.LK, Country.SY, Country.TW, Country.TJ, Country.TH, Country.TR, Country.TM, Country.AE, Country.UZ, Country.VN, Country.YE }), 
    EU("EU", "ContinentEurope[i18n]: Europe", new Country[] { Country.AL, Country.AD, Country.AT, Country.AX, Country.BY, Country.BE, Country.BA, Country.BG, Country.HR, Country.CY, Country.CZ, Country.DK, Country.EE, Country.EU, Country.FO, Country.FI, Country.FR, Country.DE, Country.GG, Country.GI, Country.GR, Country.HU, Country.IS, Country.IE, Country.IM, Country.IT, Country.JE, Country.LV, Country.LI, Country.LT, Country.LU, Country.MK, Country.MT, Country.MD, Country.MC, Country.ME, Country.NL, Country.NO, Country.PL, Country.PT, Country.RO, Country.RU, Country.SM, Country.RS, Country.SK, Country.SI, Country.SJ, Country.ES, Country.SE, Country.CH, Country.UA, Country.UK, Country.GB, Country.VA, Country.XI, Country.XK }), 
    NA("NA", "ContinentNorthAmerica[i18n]: North America", new Country[] { Country.AI, Country.AG, Country.AW, Country.BL, Country.BS, Country.BB, Country.BZ, Country.BM, Country.VG, Country.CA, Country.KY, Country.CR, Country.CU, Country.CW, Country.DM, Country.DO, Country.SV, Country.GL, Country.GD, Country.GP, Country.GT, Country.HT, Country.HN, Country.JM, Country.MF, Country.MQ, Country.MX, Country.PM, Country.MS, Country.KN, Country.NI, Country.PA, Country.PR, Country.SX, Country.LC, Country.VC, Country.TT, Country.TC, Country.US, Country.VI }), 
    OC("OC", "ContinentOceania[i18n]: Oceania", new Country[] { Country.AS, Country.AU, Country.CK, Country.TL, Country.FM, Country.FJ, Country.PF, Country.GU, Country.KI, Country.MP, Country.MH, Country.NR, Country.NC, Country.NZ, Country.NU, Country.NF, Country.PW, Country.PG, Country.PN, Country.WS, Country.SB, Country.TK, Country.TO, Country.TV, Country.VU, Country.UM, Country.WF }), 
    SA("SA", "ContinentSouthAmerica[i18n]: South America", new Country[] { Country.AN, Country.AR, Country.BO, Country.BQ, Country.BR, Country.CL, Country.CO, Country.EC, Country.FK, Country.GF, Country.GY, Country.PY, Country.PE, Country.SR, Country.UY, Country.VE, Country.XL });
    
    /**
     * values() returns a new array on every call. This one is built once in the static block and
     * shared, so writing into it would change what fromCountry scans.
     */
    public static final ContinentCode[] VALUES;
    public final String code;
    public final String label;
    public final Country[] countries;
    
    /**
     * Uses a linear scan over every continent's list, and identity comparison is enough because
     * enum constants are singletons. Example: Country.DE is found in EU's list, so EU is returned.
     * A null argument matches no entry and returns null.
     */
    public static ContinentCode fromCountry(final Country country) {
        for (int i = 0; i < ContinentCode.VALUES.length; ++i) {
            final Country[] countries = ContinentCode.VALUES[i].countries;
            for (int j = 0; j < countries.length; ++j) {
                if (countries[j] == country) {
                    return ContinentCode.VALUES[i];
                }
            }
        }
        return null;
    }
    
    private ContinentCode(final String code, final String label, final Country[] countries) {
        this.code = code;
        this.label = label;
        this.countries = countries;
    }
    
    /**
     * The code equals the constant's name for every continent here, so valueOf(toString()) gives
     * back the same constant.
     */
    @Override
    public final String toString() {
        return this.code;
    }
    
    static {
        // Enum constants are constructed before this static block runs, so values() already sees
        // all seven.
        VALUES = values();
    }
}
