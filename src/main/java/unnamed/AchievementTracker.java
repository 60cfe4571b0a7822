/*
 * Keeps a progress count for each award, loads it from a ConfigStore, checks it against a
 * checksum, saves it back to a file and keeps it in step with the Google Play Games sign-in
 * provider. The constructor reads each "mark_<id>" long and "time" and adds them, together with a
 * hash of each id, into a sum whose hash must equal the layer of the decoded "lock" string; if it
 * does not, every count resets to zero. toBundle computes the same sum to write a new lock, so
 * loading and saving must build it identically. setProgress clamps a value, saves it and pushes it
 * to the provider. syncWithProvider keeps the higher of the local and provider counts. load2
 * defers construction until the provider's achievements have loaded, or builds the tracker at once
 * when there is no provider.
 */
package unnamed;

import com.google.android.gms.games.PlayGames;

public final class AchievementTracker 
{    
    /**
     * Award definitions; each key's value must be a String, since it is cast to String to build
     * the "mark_" keys and the checksum.
     */
    public final Badge[] awards;
    /** The same array as awards, under the name the statistics screens read. */
    public final Badge[] badges;
    /**
     * Progress per award key, boxed as Long; getProgress and syncWithProvider unbox it, so every
     * award needs an entry, which the constructor puts for each award before any read.
     */
    public final KeyedSortedCollection awardStates;
    /**
     * Accumulated playing time read from "time"; it enters the checksum like each award count.
     */
    public long timestamp;    
    /**
     * File that save writes to; when null, save does nothing.
     */
    public final FileNode store;
    
    public AchievementTracker(
      ConfigStore contentResolver, Badge[] awards, FileNode achievementFile) 
    {
        this.awards = awards;
        this.badges = awards;
        this.awardStates = new KeyedSortedCollection(awards.length, 
          (byte)1);
        // Set when no bundle was given: an empty store then yields zero for every count, and the
        // lock check is skipped because there is no lock to compare.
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

            // Checksum input: each award's count plus the hash of its id, then the stored time.
            // With two awards counted 1 and 0 and time 500, it is 1 + hash(a) + 0 + hash(b) + 500.
            long timesum = 0;
            
            for (int i = 0; i < awards.length; i++) 
            {
                ComparableValue awardId = awards[i].key;
                String id = (String)awardId.value;
                long count = bundle.getLong("mark_" + id, 0);

                this.awardStates.put(awardId, count);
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
                
                // A missing lock, or a lock whose decoded layer differs from the recomputed hash,
                // resets the counts; the timestamp keeps its stored value.
                if ((lock == null) || 
                    (checksum != CellKey.decode(lock).layer)) 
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
            // Any exception while reading, such as a lock string that cannot be decoded, also
            // resets every count to zero.
            AppHelpers.error("Error parsing achievements.", ex);

            for (int i = 0; i < awards.length; i++)
            {
                this.awardStates.put(awards[i].key, (long)0);
            }
        }

        // Assigned before syncWithProvider runs, because a sync that adopts higher provider counts
        // calls save, which needs the file.
        this.store = achievementFile;
        
        try
        {
            // Failure here, for example when the user is not signed in yet, is only logged, and
            // the tracker keeps its local counts.
            syncWithProvider();
        }
        catch (Exception ex)
        {
            AppHelpers.debug("Error syncing to provider (maybe not logged in yet).");            
        }
    }
    
    /**
     * Linear search by equals on the award keys; a null or unknown id gives null.
     */
    public final Badge findAward(ComparableValue id) 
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

    /**
     * Unknown ids give 0 without touching awardStates; known ids unbox the Long held in the
     * collection's ProbingObjectMap store.
     */
    public final long getProgress(ComparableValue itemCode) 
    {
        return (this.findAward(itemCode) != null) ? 
          (long)((Long)((ProbingObjectMap)this.awardStates.store).
            get(itemCode)) : 0;
    }

    /** The progress of one award, as getProgress. */
    public final long get(ComparableValue itemCode) 
    {
        return this.getProgress(itemCode);
    }

    /** The progress of one award, as getProgress. */
    public final long getCount(ComparableValue itemCode) 
    {
        return this.getProgress(itemCode);
    }

    /** The progress of one award, as getProgress. */
    public final long countOf(ComparableValue itemCode) 
    {
        return this.getProgress(itemCode);
    }

    /** The progress of one award, as getProgress, under the name the statistics screen reads. */
    public final long count(ComparableValue itemCode) 
    {
        return this.getProgress(itemCode);
    }

    /**
     * Adds played time to the playing time kept under "time" (shown by the statistics screen);
     * like the award values it goes to disk with the next save and counts in the checksum. The
     * "played for" awards that it earns are given by the statistics (StatisticsBase.addPlayingTime).
     */
    public final void addPlayingTime(long millis) 
    {
        // Zero or negative amounts are ignored, so the stored time never decreases.
        if (millis > 0) 
        {
            this.timestamp += millis;
        }
    }

    public final ConfigStore toBundle() 
    {
        // Room for one entry per award plus "time" and "lock".
        ConfigStore contentValues = 
          new ConfigStore(this.awards.length + 8);
        long timesum = 0;
        
        // Must match the constructor's sum exactly; otherwise the next load would reject the lock
        // and reset all awards.
        for (int i = 0; i < this.awards.length; i++) 
        {
            ComparableValue awardId = this.awards[i].key;
            long count = getProgress(awardId);
            String id = (String)awardId.value;
            contentValues.putLong("mark_" + id, count);
            timesum += count + GameUtils.hash(id);
        }
            
        contentValues.putLong("time", this.timestamp);
        timesum += this.timestamp;
        final int checksum = GameUtils.hash("lock:" + timesum);
            
        // The lock carries the checksum as the layer of a CellKey, paired with a freshly generated
        // TimeUuid value; the constructor decodes it and compares only the layer.
        contentValues.putString("lock", 
          DrawableFactory.encode(
            new CellKey(TimeUuid.generateDefault(), checksum)));

        return contentValues;
    }

    /**
     * Write errors are logged, not thrown, so callers such as setProgress carry on.
     */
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

    public final void setProgress(ComparableValue id, long value) 
    {
        Badge award = this.findAward(id);

        // Unknown awards are ignored. The test compares the raw value before clamping, so setting
        // 5 on an AWARD already at 1 still clamps to 1, saves and pushes again.
        if (award != null && value != this.getProgress(id)) 
        {
            if (value < 0) 
            {
                value = 0;
            }

            // AWARD is limited to 0 or 1, QUOTA to award.type.value (a QUOTA of 10 given 15 stores
            // 10), and WORTH has no upper limit.
            switch (award.type) 
            {
                case AWARD: 
                {
                    if (value > 1) 
                    {
                        value = 1;
                    }

                    break;
                }
                case QUOTA: 
                {
                    if (value > award.type.value) 
                    {
                        value = award.type.value;
                    }

                    break;
                }
                case WORTH: 
                {
                    break;
                }
                default:
                {
                    // An unsupported type is reported and nothing is stored, saved or sent.
                    Failures.fail(award.type, "Award type not implemented: ");
                    
                    return;
                }
            }

            // The local store and file are updated first; a provider error afterwards is only
            // logged, so local progress survives it.
            this.awardStates.put(award.key, value);

            this.save();

            GoogleSignInProvider netProvider = 
              GameContext.instance().primaryProvider;
            
            if (netProvider != null) 
            {
                try 
                {
                    netProvider.updateAchievement(award, value);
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
     * For each award, compares the local count with the provider's cached step count. A higher
     * local count is pushed to the provider; a higher provider count is adopted locally, and one
     * save follows the loop if anything changed. Any exception becomes a WrappedIoException.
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
                    final Badge award = awards[i];
                    final ComparableValue awardId = awards[i].key;
                    long oldCount = (long)
                      ((Long)((ProbingObjectMap)bundle.store).get(awardId));
    
                    long newCount = 0;
                    
                    // The provider-side id comes from the award for this provider's info;
                    // stepCache is read while holding statLock.
                    String awardId2 = 
                      award.idFor(cachedProvider.info);
    
                    synchronized (cachedProvider.statLock) 
                    {
                        newCount = cachedProvider.stepCache
                          .getOrDefault(awardId2, 0);
                    }
    
                    // AWARD steps are reduced to 0 or 1; an unsupported type is reported and
                    // counted as 0, so a positive local count is pushed.
                    switch (award.type) 
                    {
                        case AWARD: 
                        {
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
                        case QUOTA:
                        case WORTH:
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
    
                    // Local 3 and provider 5 sets local to 5; local 5 and provider 3 sends 5 to
                    // the provider.
                    if (oldCount != newCount) 
                    {
                        if (oldCount > newCount) 
                        {
                            cachedProvider.updateAchievement(award, oldCount);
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
     * With a provider, wraps the arguments in a ContinuationTask and either starts an achievements
     * load or joins one already waiting. Without a provider, builds the tracker at once, stores it
     * in note.value and hands it to the listener.
     */
    public static final void load2(
      final ProgressListener listener, ValueHolder3 note, 
        ConfigStore gameStateBundle, Badge[] awards, FileNode achievementFile)
    {
        GoogleSignInProvider networkProvider =
          GameContext.instance().primaryProvider;
        
        if (networkProvider != null) 
        {
            Callback4 callback = 
              new ContinuationTask(listener, note, 
                gameStateBundle, awards, achievementFile, (byte)1);
            
            if (networkProvider.credentialManager != null) 
            {
                boolean load = false;
                
                // The first caller becomes pendingRequest and starts the load; later callers are
                // chained with the existing request into a TaskCallback3, so one load completes
                // them all.
                synchronized (networkProvider.pendingLock) 
                {
                    if (networkProvider.pendingRequest == null) 
                    {
                        networkProvider.pendingRequest = callback;
                        load = true;
                    } 
                    else 
                    {
                        networkProvider.pendingRequest =
                        new TaskCallback3(
                          new Callback4[] {
                            networkProvider.pendingRequest, callback }, (byte)1);
                    }
                }
    
                // only the first waiting callback starts loading
                if (load) 
                {
                    try 
                    {
                        // Loads achievements without forcing a reload; CallbackHandler2 of kind 2
                        // on the provider handles completion.
                        PlayGames
                            .getAchievementsClient(networkProvider.platform)
                            .load(false)
                            .addOnCompleteListener(new CallbackHandler2
                              (networkProvider, (byte)2));
                    } 
                    catch (Exception ex) 
                    {
                        AppHelpers.error("AndroidProviderGoogle: error creating achievements client.", ex);
    
                        // Passes the error text to the pending callbacks, including this one, so
                        // they are not left waiting for a load that never started.
                        networkProvider.dispatchPending(String.valueOf(ex));
                    }
                }
            } 
            else 
            {
                // Without a credential manager, the callback fails at once and nothing is queued.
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
