/*
 * Holds the player restrictions, rules, sponsorship cart and reporter of a game setup, built
 * through create, and checks them in validate. validate runs its checks in a fixed order and stops
 * at the first failure: the restriction combination, rank and level ranges, player and clan
 * counts, the strict-versus-enabled rule, award sizes, sponsoring amounts, betting costs, and
 * finally the winnings odds of each bet. Failures pass a message to ExceptionHelper.throwUnchecked
 * and return. The two betting-cost checks are the exception: they throw LocalizedException2
 * themselves.
 */
package unnamed;

public class GameOptionsValidator {
   public static final TagSerializer TAG;
   public static final TagSerializer CODEC;
   public PlayerRestriction requirements;
   public Rules rules;
   public PurchaseCart sponsorship;
   public ConstantsHolder reporter;
   /** The sponsorship cart under the name that the offer pricing reads it by; create sets both. */
   public PurchaseCart items;

   public static GameOptionsValidator create(PlayerRestriction requirements, Rules rules, PurchaseCart sponsorship, ConstantsHolder reporter) {
      GameOptionsValidator validator = new GameOptionsValidator();
      validator.requirements = requirements;
      validator.rules = rules;
      validator.sponsorship = sponsorship;
      // items and sponsorship start as the same cart, so the offer pricing and the validator read
      // one object.
      validator.items = sponsorship;
      validator.reporter = reporter;
      return validator;
   }

   /**
    * Brings the sponsorship cart into its final form before the rule is checked or stored, under
    * the name that the admin editors (SettingsPage readQuickJoinEntry / readEvent) call: items
    * names the cart again and the cart copies its prize list and map flag into its aliases.
    */
   public final void sanitize() {
      items = sponsorship;
      sponsorship.adoptAliases();
   }

   public final void validate() throws LocalizedException2 {
      PlayerRestriction requirements = this.requirements;
      // The checks run only when the ranking bounds or the rating bounds are both unset; setting a
      // bound of each kind skips everything and reaches the message at the end, e.g. minRank 3
      // together with minLevel set.
      if (requirements.minRank == null && requirements.maxRank == null || requirements.minLevel == null && requirements.maxLevel == null) {
         // Equal bounds fail too: minRank 5 with maxRank 5 is rejected, while a single bound on
         // its own is never compared.
         if (requirements.minRank != null && requirements.maxRank != null && requirements.minRank >= requirements.maxRank) {
            ExceptionHelper.throwUnchecked("RequiredMinRankingLessThanMaxETC[i18n]: Required min. ranking needs to be less than max. ranking.");
            return;
         }

         // As the ranking check above: the throw fires unless min is less than max.
         if (requirements.minLevel != null && requirements.maxLevel != null && !requirements.minLevel.isLess(requirements.maxLevel)) {
            ExceptionHelper.throwUnchecked("RequiredMinRatingLessThanMaxETC[i18n]: Required min. rating needs to be less than max. rating.");
            return;
         }

         // Only both limits at exactly 0 fail; a max of 0 with a min of 2, or one limit unset,
         // passes here.
         if (requirements.minLimit != null && requirements.maxLimit != null && requirements.minLimit == 0L && requirements.maxLimit == 0L) {
            ExceptionHelper.throwUnchecked("RequiredPlayersIsNoneETC[i18n]: Required number of players is set to 0.");
            return;
         }

         // A clan limit of 0 is allowed only while clanMode is on.
         if (requirements.clanLimit != null && requirements.clanLimit == 0L && !requirements.clanMode) {
            ExceptionHelper.throwUnchecked(
               "RequiredNumberOfClanPlayersIs0ETC[i18n]: Required number of clan players needs to be greater than 0."
            );
            return;
         }

         Rules rules = this.rules;
         // A strict rule set must also be enabled.
         if (rules.strict && !rules.enabled) {
            ExceptionHelper.throwUnchecked("Ranked games always need to be rated.");
            return;
         }

         // Two passes cover four award lists. Pass 0 checks pending as play awards and completed
         // as game awards; pass 1 checks active and archived the same way. An entry's timestamp is
         // the award size and must be 0 or more.
         for (int idx = 0; idx < 2; idx++) {
            boolean first = idx == 0;
            ObjectList awards = first ? rules.pending : rules.active;

            for (int idx2 = 0; idx2 < awards.size; idx2++) {
               EventLog award = first ? (EventLog)rules.pending.get(idx2) : (EventLog)rules.active.get(idx2);

               for (int i = 0; i < award.entries.size; i++) {
                  if (((TimedEntry3)award.entries.get(i)).timestamp < 0L) {
                     ExceptionHelper.throwUnchecked("Play Award size needs to be positive or 0.");
                     return;
                  }
               }
            }

            awards = first ? rules.completed : rules.archived;

            for (int idx2 = 0; idx2 < awards.size; idx2++) {
               EventLog award = first ? (EventLog)rules.completed.get(idx2) : (EventLog)rules.archived.get(idx2);

               for (int i = 0; i < award.entries.size; i++) {
                  if (((TimedEntry3)award.entries.get(i)).timestamp < 0L) {
                     ExceptionHelper.throwUnchecked("Game Award size needs to be positive or 0.");
                     return;
                  }
               }
            }
         }

         PurchaseCart sponsoring = this.sponsorship;

         // Every item of each cart entry, and below of each reserved holder, must have a timestamp
         // (the sponsoring amount) of 0 or more.
         for (int idx = 0; idx < sponsoring.entries.size; idx++) {
            ItemHolder offset = sponsoring.entryAt(idx);

            for (int i = 0; i < offset.items.size; i++) {
               if (offset.getItem(i).timestamp < 0L) {
                  ExceptionHelper.throwUnchecked("Play sponsoring amount needs to be positive or 0.");
                  return;
               }
            }
         }

         for (int idx = 0; idx < sponsoring.reserved.size; idx++) {
            ItemHolder entry = (ItemHolder)sponsoring.reserved.get(idx);

            for (int i = 0; i < entry.items.size; i++) {
               if (entry.getItem(i).timestamp < 0L) {
                  ExceptionHelper.throwUnchecked("Game sponsoring amount needs to be positive or 0.");
                  return;
               }
            }
         }

         // Each counts row is an AlbumFraction array whose first element names the product; the
         // cart's amount for that key must be above 0, and a 0 amount and a negative amount are
         // reported with different messages.
         for (int idx = 0; idx < sponsoring.counts.size; idx++) {
            AlbumFraction[] offset = (AlbumFraction[])sponsoring.counts.get(idx);
            if (sponsoring.amountFor(offset[0].key) == 0L) {
               throw new LocalizedException2("Product needs a cost for betting: " + offset[0].key, null);
            }

            if (sponsoring.amountFor(offset[0].key) < 0L) {
               throw new LocalizedException2("Product betting amount needs to be larger than 0: " + offset[0].key, null);
            }
         }

         for (int idx = 0; idx < sponsoring.counts.size; idx++) {
            AlbumFraction[] offset = (AlbumFraction[])sponsoring.counts.get(idx);
            // odds starts from the first element's ratio through Fraction.of. A missing or
            // negative ratio falls through to the "factor" failure below. The sign test reads the
            // numerator against the denominator's sign, so -1/-2 counts as non-negative.
            Fraction odds = offset[0].ratio != null ? Fraction.of(offset[0].ratio.numerator, offset[0].ratio.denominator) : null;
            if (odds != null && (odds.denominator >= 0L ? odds.numerator >= 0L : -odds.numerator >= 0L)) {
               for (int i = 1; i < offset.length; i++) {
                  Fraction p = offset[i].ratio;
                  Fraction adjusted = odds;
                  long numerator = adjusted.numerator;
                  long denominator = adjusted.denominator;
                  // Adds ratio p to the running sum by cross-multiplying; for 1/4 plus 1/2 this
                  // gives 6/8.
                  adjusted.numerator = numerator * p.denominator + denominator * p.numerator;
                  adjusted.denominator = denominator * p.denominator;

                  // reduce the sum by the greatest common divisor of numerator and denominator
                  long a = MathUtil.abs(adjusted.numerator);
                  long b = MathUtil.abs(adjusted.denominator);
                  long gcd;
                  // Euclid's algorithm on the absolute values: for 6 and 8 the pairs run (6,8),
                  // (8,6), (6,2), (2,0), leaving gcd 2, so 6/8 becomes 3/4.
                  while (true) {
                     gcd = a;
                     a = b;
                     if (a <= 0L) {
                        break;
                     }
                     b = gcd % a;
                  }

                  adjusted.numerator /= gcd;
                  adjusted.denominator /= gcd;
               }

               // Fails when the reduced sum is above 1, with the denominator's sign taken into
               // account: 3/4 passes, exactly 1 passes and 5/4 fails.
               if (odds.denominator >= 0L ? odds.numerator > odds.denominator : -odds.numerator > -odds.denominator) {
                  ExceptionHelper.throwUnchecked("Total winnings add up to more than 100%.");
                  return;
               }
               continue;
            }

            ExceptionHelper.throwUnchecked("Total winnings factor needs to be larger or equal to 0.");
            return;
         }

         // getClass is called only for its language effect: a null reporter ends validation with a
         // NullPointerException once every other check has passed.
         this.reporter.getClass();
         return;
      }

      ExceptionHelper.throwUnchecked(
         "RequiredRankingAndRatingCannotBeUsedTogetherETC[i18n]: Ranking and rating restrictions cannot be both used at the same time."
      );
   }

   static {
      // CODEC is the same TagSerializer instance as TAG, not a second one.
      TAG = new TagSerializer((byte)21);
      CODEC = TAG;
   }
}
