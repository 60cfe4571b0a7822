package unnamed;

/**
 * Earnings and penalty figures for display; the entry lists are built on first request and cached,
 * so later field changes do not show.
 */
public final class EarningsSummary {
   public static final TypedCodec3 FORMAT = new TypedCodec3((byte)21);
   public long adjustedTotal;
   public EarningsEntry[] cachedEarnings;
   public EarningsEntry[] cachedPenalties;
   public long baseAmount;
   public long loginBonus;
   public long loginOnMondayBonus;
   public long translationBonus;
   public long sponsoredPlayBonus;
   public long usernameChangeCost;
   public long gameCount;
   public long hourCount;
   public long tipTotal;
   public long bonusTotal;
   public long refundTotal;
   public long creatingGameCost;
   public long penaltyTotal;
   public long dailyLimit;
   public long weeklyLimit;
   public long maxPayout;
   public long minPayout;
   public long reserve;
   public long surplus;
   public long taxTotal;
   public long feeTotal;
   public long valueTotal;
   public long weight;
   public long xpTotal;
   public long yieldTotal;
   public long zoneTotal;
   /**
    * The coins a new post or game costs (gameCount, as the coin field of a new game reckons it),
    * under the name the coin-cost notice of a post reads it by (VisibilityBinding); the codec
    * sets it with gameCount.
    */
   public long createCost;
   /**
    * The coins a link in a post costs (hourCount, as AppHelpers.getUrlDelay reckons it), under the
    * name the coin-cost notice reads it by; the codec sets it with hourCount.
    */
   public long linkCost;
   /**
    * The coins a change of username costs (usernameChangeCost), under the name the rename check
    * (TaggedCallback3 default kind) reads it by; create and the codec set it with usernameChangeCost.
    */
   public long renameCost;
   /**
    * How long after a username change another change stays free [ms]: the long the codec reads
    * before usernameChangeCost (sponsoredPlayBonus; one day, 86400000, in streams before version 2
    * and in the built-in defaults of Inventory.loadConfig). The rename check reads it by this name.
    */
   public long renameInterval;

   public static EarningsSummary create(long baseAmount, long loginBonus, long translationBonus, long sponsoredPlayBonus, long usernameChangeCost, long dailyLimit, long weeklyLimit, long maxPayout, long minPayout, long reserve, long surplus, long taxTotal, long feeTotal, long valueTotal, long weight, long xpTotal, long yieldTotal, long zoneTotal, long adjustedTotal) {
      EarningsSummary summary = new EarningsSummary();
      summary.baseAmount = baseAmount;
      summary.loginBonus = loginBonus;
      // Fields not passed to create start at zero, so their entries stay hidden until set
      // directly.
      summary.loginOnMondayBonus = 0L;
      summary.translationBonus = translationBonus;
      summary.sponsoredPlayBonus = sponsoredPlayBonus;
      summary.usernameChangeCost = usernameChangeCost;
      summary.renameCost = usernameChangeCost;
      summary.renameInterval = sponsoredPlayBonus;
      summary.gameCount = 0L;
      summary.hourCount = 0L;
      summary.tipTotal = 0L;
      summary.bonusTotal = 0L;
      summary.refundTotal = 0L;
      summary.creatingGameCost = 0L;
      summary.penaltyTotal = 0L;
      summary.dailyLimit = dailyLimit;
      summary.weeklyLimit = weeklyLimit;
      summary.maxPayout = maxPayout;
      summary.minPayout = minPayout;
      summary.reserve = reserve;
      summary.surplus = surplus;
      summary.taxTotal = taxTotal;
      summary.feeTotal = feeTotal;
      summary.valueTotal = valueTotal;
      summary.weight = weight;
      summary.xpTotal = xpTotal;
      summary.yieldTotal = yieldTotal;
      summary.zoneTotal = zoneTotal;
      summary.adjustedTotal = adjustedTotal;
      return summary;
   }

   public final EarningsEntry[] getEarnings() {
      EarningsEntry[] entries = this.cachedEarnings;
      if (entries == null) {
         ObjectList list = new ObjectList(8, 0);
         if (this.loginBonus > 0L) {
            list.add(new EarningsEntry("LoginPerDay[i18n]: Login (per day)", "+" + this.loginBonus, false));
         }

         // The Monday entry shows the combined total, e.g. login 10 plus Monday 5 shows +15.
         if (this.loginOnMondayBonus > 0L) {
            list.add(new EarningsEntry("LoginOnMonday[i18n]: Login on Monday", "+" + (this.loginBonus + this.loginOnMondayBonus), false));
         }

         if (this.translationBonus > 0L) {
            list.add(new EarningsEntry("TranslationPerWord[i18n]: Translation (per word)", "+" + this.translationBonus, false));
         }

         // The sponsored plays entry is always added, with no amount and the flag true.
         list.add(new EarningsEntry("SponsoredPlays[i18n]: Sponsored Plays", null, true));
         entries = (EarningsEntry[])list.toArray(EarningsEntry.class);
         this.cachedEarnings = entries;
      }

      return entries;
   }

   /** The earnings rows, as the coin info panel lists them under income. */
   public final EarningsEntry[] getIncome() {
      return getEarnings();
   }

   /** The penalty rows, as the coin info panel lists them under expenses. */
   public final EarningsEntry[] getExpenses() {
      return getPenalties();
   }

   public final EarningsEntry[] getPenalties() {
      EarningsEntry[] entries = this.cachedPenalties;
      if (entries == null) {
         ObjectList list = new ObjectList(8, 0);
         long amount = this.creatingGameCost;
         if (amount > 0L) {
            // Amounts are stored positive and shown negated, e.g. 50 shows as -50; zero or
            // negative costs are omitted.
            list.add(new EarningsEntry("CreatingAGame[i18n]: Creating a Game", String.valueOf(-amount), false));
         }

         amount = this.usernameChangeCost;
         if (amount > 0L) {
            list.add(new EarningsEntry("UsernameChange[i18n]: Username Change", String.valueOf(-amount), true));
         }

         entries = (EarningsEntry[])list.toArray(EarningsEntry.class);
         this.cachedPenalties = entries;
      }

      return entries;
   }
}
