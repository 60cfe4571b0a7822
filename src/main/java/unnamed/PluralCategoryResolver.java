/*
 * Maps a plural tag to a category key for a language. The resolver with value 0 (CARDINAL) picks a
 * rule set by the language's position in its enum and lets that set map the tag; every other
 * value, ORDINAL included, passes the tag through. A null tag always yields "other".
 */
package unnamed;

/**
 * Tells us what kind of plural the given language knows about.
 */
public final class PluralCategoryResolver extends ClientSession {

    /**
     * The two shared instances; ORDINAL's value 1 takes the pass-through branch of
     * resolveCategory.
     */
    public static final PluralCategoryResolver ORDINAL = new PluralCategoryResolver((byte) 1);
    public static final PluralCategoryResolver CARDINAL = new PluralCategoryResolver((byte) 0);

    /**
     * Chooses the branch in resolveCategory: 0 applies the language rules, anything else returns
     * the tag unchanged.
     */
    public final byte value;

    public PluralCategoryResolver(byte value) {
        this.value = value;
    }

    /**
     * For the value-0 resolver, a null language, or one with no language set, keeps
     * PluralCategory.FALLBACK, so the result is its key whatever the tag.
     */
    @Override
    public String resolveCategory(AppLocale language, String tag) {
        String _tag;
        switch (value) {
            case 0:
                // Checked before the language switch, so a null tag never reaches a rule set's
                // findResource.
                if (tag == null) {
                    _tag = "other";
                    break;
                }

                PluralCategory type = PluralCategory.FALLBACK;
                if (language != null && language.language != null) {
                    // The cases are enum ordinals, so inserting, removing or reordering constants
                    // of the language enum moves languages between rule sets without any error.
                    // Each group shares one rule set and calls its findResource with the tag; for
                    // example ordinal 7 with tag t returns
                    // PluralRule.ONE_FEW_MANY.findResource(t).key.
                    switch (language.language.ordinal()) {
                        case 3:
                        case 14:
                        case 18:
                        case 22:
                        case 31:
                        case 32:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 44:
                        case 46:
                        case 48:
                        case 51:
                        case 53:
                        case 55:
                        case 56:
                        case 71:
                        case 72:
                        case 87:
                        case 92:
                        case 104:
                        case 105:
                        case 106:
                        case 111:
                        case 113:
                        case 115:
                        case 116:
                        case 122:
                        case 123:
                        case 125:
                        case 128:
                        case 129:
                        case 131:
                        case 146:
                        case 147:
                        case 152:
                        case 153:
                        case 154:
                        case 155:
                        case 159:
                        case 170:
                        case 182:
                            type = CountType.ONE.findResource(tag);
                            break;
                        case 4:
                        case 5:
                        case 15:
                        case 57:
                        case 95:
                        case 100:
                        case 158:
                        case 160:
                        case 175:
                            type = CountType.ZERO_OR_ONE.findResource(tag);
                            break;
                        case 7:
                            type = PluralRule.ONE_FEW_MANY.findResource(tag);
                            break;
                        case 11:
                        case 17:
                        case 19:
                        case 34:
                        case 42:
                        case 61:
                        case 65:
                        case 67:
                        case 74:
                        case 75:
                        case 76:
                        case 82:
                        case 83:
                        case 84:
                        case 107:
                        case 109:
                        case 140:
                        case 157:
                        case 162:
                        case 163:
                        case 173:
                        case 176:
                        case 179:
                        case 181:
                            type = CountType.ZERO.findResource(tag);
                            break;
                        case 13:
                        case 21:
                        case 59:
                        case 134:
                        case 148:
                        case 169:
                            type = PluralRule.ONE_FEW.findResource(tag);
                            break;
                        case 20:
                            type = PluralRule.ONE_TWO_FEW.findResource(tag);
                            break;
                        case 27:
                        case 142:
                            type = PluralRule.ONE_MANY.findResource(tag);
                            break;
                        case 30:
                            type = PluralRule.ZERO_ONE_MANY.findResource(tag);
                            break;
                        case 43:
                        case 47:
                            type = PluralRule.ONE_TWO.findResource(tag);
                            break;
                        case 49:
                        case 139:
                            type = CountType.TWO.findResource(tag);
                            break;
                        case 97:
                            type = PluralRule.ONE_TWO_FEW_MANY.findResource(tag);
                            break;
                        case 99:
                            type = PluralRule.ZERO_ONE_TWO_FEW_MANY.findResource(tag);
                            break;
                        case 103:
                            type = PluralRule.ONE_TWO_MANY.findResource(tag);
                            break;
                        case 108:
                            type = PluralRule.ZERO_ONE_FEW.findResource(tag);
                            break;
                        case 127:
                            type = PluralRule.ZERO_ONE_TWO.findResource(tag);
                            break;
                        case 133:
                            type = PluralRule.ZERO_ONE_FEW_MANY.findResource(tag);
                            break;
                        case 143:
                            type = PluralRule.ZERO_ONE_TWO_FEW.findResource(tag);
                            break;
                        // An ordinal without a case is logged and keeps FALLBACK instead of
                        // failing, so such a language still returns the fallback key.
                        default:
                            UiFactory.logUnknownError("No plural rule defined for " + language.language);
                            break;
                    }
                }
                // type is either FALLBACK or the result of the chosen rule set's findResource for
                // the tag; its key is what callers receive.
                _tag = type.key;
                break;
            // Non-zero values ignore the language entirely: "few" comes back as "few" for any
            // language.
            default:
                _tag = tag == null ? "other" : tag;
                break;
        }
        return _tag;
    }
}
