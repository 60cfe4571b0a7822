package unnamed;

import com.google.android.gms.games.PlayGames;

/**
 * Keeps award progress, stored under "mark_" keys with a checksum under "lock". A value whose
 * checksum does not match resets all awards to 0.
 */
public final class AchievementTracker 
{    
    public final Award[] awards;
    public final KeyedSortedCollection awardStates;
    public long timestamp;    
    public final FileNode store;
    
    public AchievementTracker(
      ConfigStore contentResolver, Award[] awards, FileNode achievementFile) 
    {
        this.awards = awards;
        this.awardStates = new KeyedSortedCollection(awards.length, 
          (byte)1);
        // A missing store counts as a fresh start: the checksum test is skipped and everything is
        // read as 0.
        boolean invalid = false;
        try 
        {
            ConfigStore bundle;
            if (contentResolver == null)
            {
                bundle = new ConfigStore();
                invalid = true;
            }
            else
            {
                bundle = contentResolver;
            }

            long timesum = 0;
            
            for (int i = 0; i < awards.length; i++) 
            {
                ProgressKey awardId = awards[i].key;
                String id = (String)awardId.name;
                long count = bundle.getLong("mark_" + id, 0);

                this.awardStates.put(awardId, count);
                // Must add up the same way as toBundle, or saved data will fail to verify.
                timesum += count + GameUtils.hash(id);
            }
        
            timesum += 
              (this.timestamp = bundle.getLong("time", 0));
            
            // stored values are only trusted when their checksum matches
            if (!invalid) 
            {
                final String lock = 
                  bundle.getString("lock", null);
                
                final int checksum = 
                  GameUtils.hash("lock:" + timesum);
                
                // A missing or mismatched lock resets progress but leaves timestamp as it was
                // read.
                if ((lock == null) || 
                    (checksum != DrawableFactory.decode(lock).checksum)) 
                {
                    AppHelpers.info(
                      "Achievements: key doesn't match --> resetting awards.");

                    for (int i = 0; i < awards.length; i++)
                    {
                        this.awardStates.put(awards[i].key, (long)0);
                    }
                }
            }
        } 
        catch (final Exception ex) 
        {
            AppHelpers.error("Error parsing achievements.", ex);
        }

        this.store = achievementFile;
        
        // Failing to sync is expected before sign-in, so it only gets logged.
        try
        {
            syncWithProvider();
        }
        catch (Exception ex)
        {
            AppHelpers.debug("Error syncing to provider (maybe not logged in yet).");            
        }
    }
    
    public final Award findAward(ProgressKey id) 
    {
        if (id != null) 
        {
            for (int i = 0; i < this.awards.length; i++) 
            {
                if (id.equals(this.awards[i].key))
                {
                    return this.awards[i];
                }
            }
        }
        
        return null;
    }

    public final long getProgress(ProgressKey itemCode) 
    {
        // Keys that are not awards give 0 instead of causing a failed lookup.
        return (this.findAward(itemCode) != null) ? 
          (long)((Long)((LongMap)this.awardStates.entries).
            get(itemCode)) : 0;
    }

    public final ConfigStore toBundle() 
    {
        ConfigStore contentValues = 
          new ConfigStore(this.awards.length + 8);
        long timesum = 0;
        
        for (int i = 0; i < this.awards.length; i++) 
        {
            ProgressKey awardId = this.awards[i].key;
            long count = getProgress(awardId);
            String id = (String)awardId.name;
            contentValues.putLong("mark_" + id, count);
            timesum += count + GameUtils.hash(id);
        }
            
        contentValues.putLong("time", this.timestamp);
        timesum += this.timestamp;
        // Example: two awards with counts 1 and 0 and time 5 hash "lock:" followed by (1 + h1 + 0
        // + h2 + 5).
        final int checksum = GameUtils.hash("lock:" + timesum);
            
        contentValues.putString("lock", 
          DrawableFactory.encode(
            new CellKey(TimeUuid.next(), checksum)));

        return contentValues;
    }

    public final void save() 
    {
        if (this.store != null) 
        {
            try 
            {
                this.toBundle().save(this.store);
            } 
            catch (final Exception ex) 
            {
                AppHelpers.error(
                  "Cannot save \"" + this.store + "\".", ex);
            }
        }
    }

    public final void setProgress(ProgressKey id, long value) 
    {
        Award award = this.findAward(id);

        // Writing the current value again does nothing and causes no save or submit.
        if (award != null && value != this.getProgress(id)) 
        {
            // Values are clamped: never below 0, SINGLE at most 1, LIMITED at most its limit,
            // IMPROVE with no upper bound.
            if (value < 0) 
            {
                value = 0;
            }

            switch (award.type) 
            {
                case SINGLE: 
                {
                    if (value > 1) 
                    {
                        value = 1;
                    }

                    break;
                }
                case LIMITED: 
                {
                    if (value > award.type.limit) 
                    {
                        value = award.type.limit;
                    }

                    break;
                }
                case IMPROVE: 
                {
                    break;
                }
                default:
                {
                    Failures.fail(award.type, "Award type not implemented: ");
                    
                    return;
                }
            }

            this.awardStates.put(award.key, value);

            // Saved to disk before it goes to the provider, so a provider error does not lose the
            // value.
            this.save();

            GoogleSignInProvider netProvider = 
              GameContext.instance().primaryProvider;
            
            if (netProvider != null) 
            {
                try 
                {
                    netProvider.submit(award, value);
                } 
                catch (final Exception ex) 
                {
                    AppHelpers.warn(
                    "Error syncing to provider (maybe not logged in yet).", ex);
                }
            }
        } 
    }

    /**
     * Merges in both directions. A higher local value is pushed to the provider; a higher provider
     * value replaces the local one and is saved.
     */
    public final void syncWithProvider()
      throws WrappedIoException 
    {
        KeyedSortedCollection bundle = 
          this.awardStates;       
        GoogleSignInProvider cachedProvider = GameContext.instance().primaryProvider;

        if (cachedProvider != null) 
        {
            boolean changed = false;

            try 
            {
                for (int i = 0; i < awards.length; i++) 
                {
                    final Award award = awards[i];
                    final ProgressKey awardId = awards[i].key;
                    // Assumes every award already has an entry, which the constructor puts in.
                    long oldCount = (long)
                      ((Long)((LongMap)bundle.entries).get(awardId));
    
                    long newCount = 0;
                    
                    String awardId2 = 
                      award.idFor(cachedProvider.platform);
    
                    synchronized (cachedProvider.statsLock) 
                    {
                        newCount = cachedProvider.stats
                          .get(awardId2, 0);
                    }
    
                    switch (award.type) 
                    {
                        case SINGLE: 
                        {
                            // Any positive provider count for a SINGLE award means 1.
                            if (newCount > 0) 
                            {
                                newCount = 1;
                            } 
                            else 
                            {
                                newCount = 0;
                            }
    
                            break;
                        }
                        case LIMITED:
                        case IMPROVE:
                        {
                            break;
                        }
                        default:
                        {
                            Failures.report(award.type, "Award type not implemented: ");
                    
                            newCount = 0;
                            
                            break;
                        }
                    }
    
                    if (oldCount != newCount) 
                    {
                        if (oldCount > newCount) 
                        {
                            cachedProvider.submit(award, oldCount);
                        } 
                        else
                        {
                            bundle.put(award.key, newCount);
                            changed = true;
                        }
                    }
                }
                
                if (changed) 
                {
                    this.save();
                }
            } 
            catch (Exception ex)
            {
                throw new WrappedIoException(ex, 
                 "Error syncing achievements with provider.", null);
            }
        }
        else
        {
            AppHelpers.debug(
              "No provider available to sync achievements/awards.");
        }
    }
    
    /**
     * With no provider, the tracker is built at once. Otherwise callbacks queue up, and one
     * achievements load serves them all.
     */
    public static final void load2(
      final ListenerLike listener, ProviderCommonB note, 
        ConfigStore gameStateBundle, Award[] awards, FileNode achievementFile)
    {
        GoogleSignInProvider networkProvider =
          GameContext.instance().primaryProvider;
        
        if (networkProvider != null) 
        {
            Callback4 callback = 
              new ContinuationTask(listener, note, 
                gameStateBundle, awards, achievementFile, (byte)1);
            
            if (networkProvider.signInClient != null) 
            {
                boolean load = false;
                
                synchronized (networkProvider.pendingLock) 
                {
                    if (networkProvider.pending == null) 
                    {
                        networkProvider.pending = callback;
                        load = true;
                    } 
                    else 
                    {
                        // Later callers are chained onto the pending callback rather than starting
                        // a second load.
                        networkProvider.pending =
                        new TaskCallback3(
                          new Callback4[] {
                            networkProvider.pending, callback }, (byte)1);
                    }
                }
    
                // only the first waiting callback starts loading
                if (load) 
                {
                    try 
                    {
                        PlayGames
                            .getAchievementsClient(networkProvider.activity)
                            .load(false)
                            .addOnCompleteListener(new CallbackHandler2
                              (networkProvider, (byte)2));
                    } 
                    catch (Exception ex) 
                    {
                        AppHelpers.error("AndroidProviderGoogle: error creating achievements client.", ex);
    
                        // Fails the whole pending chain, not only this callback.
                        networkProvider.fail(String.valueOf(ex));
                    }
                }
            } 
            else 
            {
                callback
                .fail(
                  new WrappedIoException(
                    "AndroidProviderGoogle: cannot load stats (not initialized).", null));
            }
        } else {
            listener.onLoaded(note.value = new AchievementTracker(gameStateBundle, awards, achievementFile));
        }
    }
}
