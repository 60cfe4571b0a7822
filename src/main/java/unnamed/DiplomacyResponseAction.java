/*
 * Records one player's answer to a diplomatic request and carries it out when the step is
 * post-processed. createAction checks that the request is still open and that the actor is its
 * receiver, then stores only keys. postProcess turns those keys back into the live request through
 * getRequest and hands it to resolveRequest. resolveRequest settles escrowed resources, grants
 * each party's bonus, rewrites both parties' stances according to the topic, and finally stamps
 * the request and the sender's copy of it as accepted or rejected. Stances are written in pairs,
 * one for each side, with both levels set to the same value.
 */
package unnamed;

public final class DiplomacyResponseAction extends ProcessingStep {
   /**
    * Key of the request entry inside the event queue of the nation named by targetRef; getRequest
    * uses the two together.
    */
   public UnsignedByte requestRef;
   public UnsignedByte targetRef;
   /**
    * Copied unchanged from createAction and handed to resolveRequest; a forced answer requires the
    * request's topic to be satisfied when the action is created.
    */
   public boolean forced;
   public boolean accepted;

   @Override
   public final int getPriority() {
      return 502;
   }

   @Override
   public final void preProcess(GameWorld game) {
   }

   @Override
   public final void postProcess(GameWorld game) {
      // The request comes from getRequest, whose result is passed on without a null check, so the
      // entry must still exist when the step runs.
      resolveRequest(game, this.getRequest(game), this.forced, this.accepted);
   }

   /**
    * Returns null rather than an action whenever the request cannot be answered: it must be a
    * REQUEST with both parties set, a SUBMIT_DEMAND is refused once the receiver has a protector
    * and a SUBMIT_OFFER once the sender has one, a forced answer needs the topic satisfied for the
    * actor, and only the request's secondary may answer. The stored target is free, not actor, so
    * the entry is later looked up in free's queue.
    */
   public static DiplomacyResponseAction createAction(PlayerState actor, GameWorld game, DiplomacyPrerequisite request, PlayerState free, boolean forced, boolean accepted) {
      if (request == null
         || request.primary == null
         || request.secondary == null
         || request.scope != MessageKind.REQUEST
         || request.kind == DiplomacyTopic.SUBMIT_DEMAND && request.secondary.diplomacy.hasProtector()
         || request.kind == DiplomacyTopic.SUBMIT_OFFER && request.primary.diplomacy.hasProtector()
         || forced && !request.isTopicSatisfied(game, actor)
         || !actor.equals(request.secondary)) {
         return null;
      } else {
         DiplomacyResponseAction action = new DiplomacyResponseAction();
         // request.first keys the copy in the target's queue; the sender's copy is found later
         // through request.second.
         action.requestRef = request.first;
         action.targetRef = free.entityRef;
         action.forced = forced;
         action.accepted = accepted;
         return action;
      }
   }

   /**
    * Settles a request and records the outcome in its scope. A dead sender or receiver rejects it
    * outright; an enforced topic is skipped as a rejection when either side already has an
    * accepted response from the other this turn. Otherwise it goes through only if both parties
    * are alive, any third party is alive and the accept flag is set; any other case is a rejection
    * that refunds resource A to the sender.
    */
   public static void resolveRequest(GameWorld game, DiplomacyPrerequisite request, boolean accept, boolean forced) {
      PlayerState sender = request.primary;
      // A dead sender means rejection with no refund, unlike the skipped-response branch below.
      if (sender.alive) {
         PlayerState receiver = request.secondary;
         if (receiver.alive) {
            // Allows enforced topics one accepted exchange per pair per turn, checking both queues
            // because either side may have answered the other.
            if (!request.kind.isEnforced
               || !sender.eventQueue.hasAcceptedResponse(receiver, game.clock.turn) && !request.secondary.eventQueue.hasAcceptedResponse(request.primary, game.clock.turn)) {
               PlayerState source = request.primary;
               PlayerState destination = request.secondary;
               RouteState data = request.parameters;
               StateKey resourceA = data.startPoint;
               int resourceACount = data.startIndex;
               StateKey resourceB = data.endPoint;
               int resourceBCount = data.endIndex;
               PlayerState thirdState = data.owner;
               Province region = data.path;
               // Example: accept set, both parties alive and no third party gives valid; the same
               // with a dead third party gives false and takes the refund branch.
               boolean valid = source != null && source.alive && destination != null && destination.alive ? accept : false;
               if (thirdState != null && !thirdState.alive ? false : valid) {
                  // Resource A, already taken from the sender, goes to the receiver while resource
                  // B moves from receiver to sender; with A = 50 and B = 20 the receiver gains 50
                  // and loses 20, and the sender gains 20.
                  destination.setGold(resourceA, destination.getGold(resourceA) + resourceACount);
                  destination.setGold(resourceB, destination.getGold(resourceB) - resourceBCount);
                  source.setGold(resourceB, source.getGold(resourceB) + resourceBCount);
                  // Read before the bonuses are applied, so the topic checks below compare against
                  // the stance as it stood before this response.
                  DiplomaticStance oldStance = source.diplomacy.getRelation(destination);
                  // cursorX, cursorY and cursorZ are the bonuses for sender, receiver and third
                  // party; the third is skipped when there is no third party.
                  source.applyBonus(game, data.cursorX, null);
                  destination.applyBonus(game, data.cursorY, null);
                  if (thirdState != null) {
                     thirdState.applyBonus(game, data.cursorZ, null);
                  }

                  DiplomacyTopic topic = request.kind;
                  if (topic != null) {
                     // Dispatches on the ordinal, so the case numbers depend on the declaration
                     // order of DiplomacyTopic's constants; a null topic skips every stance
                     // change.
                     switch (topic.ordinal()) {
                        // Alliance: both sides become ALLIANCE with level 0, unless the sender
                        // already held that stance, in which case nothing changes.
                        case 0:
                           if (oldStance != DiplomaticStance.ALLIANCE) {
                              source.diplomacy.setRelation(destination, DiplomaticStance.ALLIANCE, false);
                              source.diplomacy.setLevel(0, destination);
                              destination.diplomacy.setRelation(source, DiplomaticStance.ALLIANCE, true);
                              destination.diplomacy.setLevel(0, source);
                           }
                           break;
                        // Peace: the same pattern with AT_PEACE.
                        case 1:
                           if (oldStance != DiplomaticStance.AT_PEACE) {
                              source.diplomacy.setRelation(destination, DiplomaticStance.AT_PEACE, false);
                              source.diplomacy.setLevel(0, destination);
                              destination.diplomacy.setRelation(source, DiplomaticStance.AT_PEACE, true);
                              destination.diplomacy.setLevel(0, source);
                           }
                           break;
                        // The receiver switches protector: any current protector of the receiver
                        // ends up at war with it at level 0, then the sender's stance becomes
                        // PROTECTORATE and the receiver's PROTECTOR.
                        case 2: {
                           if (oldStance != DiplomaticStance.PROTECTORATE) {
                              PlayerState oldProtector = destination.diplomacy.getProtector();
                              if (oldProtector != null) {
                                 destination.diplomacy.setRelation(oldProtector, DiplomaticStance.AT_WAR, false);
                                 destination.diplomacy.setLevel(0, oldProtector);
                                 oldProtector.diplomacy.setRelation(destination, DiplomaticStance.AT_WAR, true);
                                 oldProtector.diplomacy.setLevel(0, destination);
                              }

                              source.diplomacy.setRelation(destination, DiplomaticStance.PROTECTORATE, false);
                              source.diplomacy.setLevel(0, destination);
                              destination.diplomacy.setRelation(source, DiplomaticStance.PROTECTOR, true);
                              destination.diplomacy.setLevel(0, source);
                              // With war propagation on, wars between the receiver and any nation
                              // whose protector is the sender are set to NEUTRAL on both sides
                              // with level 0.
                              if (game.settings.propagateWars) {
                                 for (int i = 0; i < game.getNationCount(); i++) {
                                    PlayerState distant = game.getNation(i);
                                    if (!destination.equals(distant)
                                       && destination.diplomacy.getRelation(distant) == DiplomaticStance.AT_WAR
                                       && source.equals(distant.diplomacy.getProtector())) {
                                       destination.diplomacy.setRelation(distant, DiplomaticStance.NEUTRAL, false);
                                       destination.diplomacy.setLevel(0, distant);
                                       distant.diplomacy.setRelation(destination, DiplomaticStance.NEUTRAL, false);
                                       distant.diplomacy.setLevel(0, destination);
                                    }
                                 }
                              }
                           }
                           break;
                        }
                        // Mirror of the previous case with roles swapped: the sender's current
                        // protector goes to war with it, the sender takes PROTECTOR and the
                        // receiver PROTECTORATE, and propagation neutralises the sender's wars
                        // with nations the receiver protects.
                        case 3: {
                           if (oldStance != DiplomaticStance.PROTECTOR) {
                              PlayerState oldProtector = source.diplomacy.getProtector();
                              if (oldProtector != null) {
                                 source.diplomacy.setRelation(oldProtector, DiplomaticStance.AT_WAR, false);
                                 source.diplomacy.setLevel(0, oldProtector);
                                 oldProtector.diplomacy.setRelation(source, DiplomaticStance.AT_WAR, true);
                                 oldProtector.diplomacy.setLevel(0, source);
                              }

                              source.diplomacy.setRelation(destination, DiplomaticStance.PROTECTOR, false);
                              source.diplomacy.setLevel(0, destination);
                              destination.diplomacy.setRelation(source, DiplomaticStance.PROTECTORATE, true);
                              destination.diplomacy.setLevel(0, source);
                              if (game.settings.propagateWars) {
                                 for (int i = 0; i < game.getNationCount(); i++) {
                                    PlayerState distant = game.getNation(i);
                                    if (!source.equals(distant)
                                       && source.diplomacy.getRelation(distant) == DiplomaticStance.AT_WAR
                                       && destination.equals(distant.diplomacy.getProtector())) {
                                       source.diplomacy.setRelation(distant, DiplomaticStance.NEUTRAL, false);
                                       source.diplomacy.setLevel(0, distant);
                                       distant.diplomacy.setRelation(source, DiplomaticStance.NEUTRAL, false);
                                       distant.diplomacy.setLevel(0, source);
                                    }
                                 }
                              }
                           }
                           break;
                        }
                        // Cases 4 to 9 all set CEASE_FIRE both ways and differ only in the level,
                        // from -2 for case 4 down to -7 for case 9, so case 6 gives -4.
                        case 4:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-2, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-2, source);
                           break;
                        case 5:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-3, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-3, source);
                           break;
                        case 6:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-4, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-4, source);
                           break;
                        case 7:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-5, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-5, source);
                           break;
                        case 8:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-6, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-6, source);
                           break;
                        case 9:
                           source.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, false);
                           source.diplomacy.setLevel(-7, destination);
                           destination.diplomacy.setRelation(source, DiplomaticStance.CEASE_FIRE, true);
                           destination.diplomacy.setLevel(-7, source);
                           break;
                        // These topics change no stances; only the resource transfer and bonuses
                        // above apply.
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                           break;
                        // Acts on the receiver's relation to the third party: a friendly stance
                        // becomes CEASE_FIRE with the negated stance priority as level (priority 3
                        // gives -3), a NEUTRAL one becomes war at level 0 plus the receiver's war
                        // bonus, and any other stance is left alone.
                        case 14:
                           if (thirdState != null) {
                              DiplomaticStance thirdStatus = destination.diplomacy.getRelation(thirdState);
                              if (thirdStatus.isFriendly) {
                                 DiplomaticStance oldFriendly = destination.diplomacy.getRelation(thirdState);
                                 if (oldFriendly.isFriendly) {
                                    int oldPriority = -oldFriendly.priority;
                                    destination.diplomacy.setRelation(thirdState, DiplomaticStance.CEASE_FIRE, false);
                                    destination.diplomacy.setLevel(oldPriority, thirdState);
                                    thirdState.diplomacy.setRelation(destination, DiplomaticStance.CEASE_FIRE, true);
                                    thirdState.diplomacy.setLevel(oldPriority, destination);
                                    break;
                                 }

                                 // The return skips the scope update and logging below, leaving
                                 // the request's scope as it was.
                                 Errors.throwMessage("not cancelable!");
                                 return;
                              }

                              if (thirdStatus == DiplomaticStance.NEUTRAL) {
                                 destination.diplomacy.setRelation(thirdState, DiplomaticStance.AT_WAR, false);
                                 destination.diplomacy.setLevel(0, thirdState);
                                 thirdState.diplomacy.setRelation(destination, DiplomaticStance.AT_WAR, true);
                                 thirdState.diplomacy.setLevel(0, destination);
                                 destination.applyBonus(game, AttackOrder.findWarBonus(game, destination, thirdState), null);
                              }
                           }
                           break;
                        // Gives the region to the sender; under auto-resolve every army in it is
                        // removed first, last one each time, so removePieceTree must shrink
                        // region.neighbors or the loop never ends.
                        case 15:
                           if (game.settings.isAutoResolve()) {
                              while (region.neighbors.size > 0) {
                                 Effect army = region.getArmy(region.neighbors.size - 1);
                                 game.removePieceTree(army);
                              }
                           }

                           region.setOwner(source);
                           break;
                        // Same as the previous case, but the receiver takes the region.
                        case 16:
                           if (game.settings.isAutoResolve()) {
                              while (region.neighbors.size > 0) {
                                 Effect army = region.getArmy(region.neighbors.size - 1);
                                 game.removePieceTree(army);
                              }
                           }

                           region.setOwner(destination);
                           break;
                        default:
                           // The return after the throw helper skips the scope update and logging,
                           // like the not-cancelable case.
                           ThrowHelper.throwWithMessage(topic, "Topic not implemented: ");
                           return;
                     }
                  }
               } else {
                  // Rejected after the checks: resource A goes back to the sender, and resource B
                  // was never moved.
                  accept = false;
                  source.setGold(resourceA, source.getGold(resourceA) + resourceACount);
               }
            } else {
               // A skipped response is a rejection: resource A, escrowed when the request was sent,
               // goes back to the sender.
               accept = false;
               sender.setGold(request.parameters.startPoint, sender.getGold(request.parameters.startPoint) + request.parameters.startIndex);
            }
         } else {
            // A dead receiver also rejects without a refund.
            accept = false;
         }
      } else {
         accept = false;
      }

      // The request and the sender's copy, keyed by request.second, get the same outcome; the copy
      // may be absent.
      request.scope = accept ? MessageKind.RESPONSE_ACCEPTED : MessageKind.RESPONSE_REJECTED;
      DiplomacyPrerequisite request2 = (DiplomacyPrerequisite)request.primary.eventQueue.findEntryByKey(request.second);
      if (request2 != null) {
         request2.scope = accept ? MessageKind.RESPONSE_ACCEPTED : MessageKind.RESPONSE_REJECTED;
      }

      // Only a non-forced response marks the entry in the receiver's transaction log.
      if (!forced) {
         TransactionLog.markEntry(request.secondary, request, true);
      }
   }

   /**
    * Finds the nation named by targetRef, then the entry keyed by requestRef in its queue; the
    * nation is used without a null check.
    */
   public final DiplomacyPrerequisite getRequest(GameWorld game) {
      PlayerState state = game.findNationById(this.targetRef);
      return (DiplomacyPrerequisite)state.eventQueue.findEntryByKey(this.requestRef);
   }

   public static final RecordCodec2 codec = new RecordCodec2((byte)16);
}
