/*
 * Lists a fixed set of animals, each pairing a lowercase key with a translation string. toString
 * turns that string into text for whatever locale is current when it is called, and ALL keeps one
 * array of every constant in declaration order. Code that stores or compares animals should use
 * the constant or its key, since toString output changes with the locale.
 */
package unnamed;

public enum Animal {
    ANT("ant", "AnimalAnt[i18n]: Ant"), 
    APE("ape", "AnimalApe[i18n]: Ape"), 
    BEAR("bear", "AnimalBear[i18n]: Bear"), 
    BEAVER("beaver", "AnimalBeaver[i18n]: Beaver"), 
    BIRD("bird", "AnimalBird[i18n]: Bird"), 
    BULL("bull", "AnimalBull[i18n]: Bull"), 
    BUNNY("bunny", "AnimalBunny[i18n]: Bunny"), 
    CAMEL("camel", "AnimalCamel[i18n]: Camel"), 
    CAT("cat", "AnimalCat[i18n]: Cat"), 
    CHICKEN("chicken", "AnimalChicken[i18n]: Chicken"), 
    CHIMP("chimp", "AnimalChimp[i18n]: Chimp"), 
    COW("cow", "AnimalCow[i18n]: Cow"), 
    CROCODILE("crocodile", "AnimalCrocodile[i18n]: Crocodile"), 
    DOG("dog", "AnimalDog[i18n]: Dog"), 
    DOLPHIN("dolphin", "AnimalDolphin[i18n]: Dolphin"), 
    DRAGON("dragon", "AnimalDragon[i18n]: Dragon"), 
    DUCK("duck", "AnimalDuck[i18n]: Duck"), 
    EAGLE("eagle", "AnimalEagle[i18n]: Eagle"), 
    ELEPHANT("elephant", "AnimalElephant[i18n]: Elephant"), 
    FALCON("falcon", "AnimalFalcon[i18n]: Falcon"), 
    FISH("fish", "AnimalFish[i18n]: Fish"), 
    FLY("fly", "AnimalFly[i18n]: Fly"), 
    FOX("fox", "AnimalFox[i18n]: Fox"), 
    FROG("frog", "AnimalFrog[i18n]: Frog"), 
    GOAT("goat", "AnimalGoat[i18n]: Goat"), 
    HAMSTER("hamster", "AnimalHamster[i18n]: Hamster"), 
    HIPPO("hippo", "AnimalHippo[i18n]: Hippo"), 
    HORSE("horse", "AnimalHorse[i18n]: Horse"), 
    IGUANA("iguana", "AnimalIguana[i18n]: Iguana"), 
    IMPALA("impala", "AnimalImpala[i18n]: Impala"), 
    JAGUAR("jaguar", "AnimalJaguar[i18n]: Jaguar"), 
    KANGAROO("kangaroo", "AnimalKangaroo[i18n]: Kangaroo"), 
    KOALA("koala", "AnimalKoala[i18n]: Koala"), 
    LIZARD("lizard", "AnimalLizard[i18n]: Lizard"), 
    MONKEY("monkey", "AnimalMonkey[i18n]: Monkey"), 
    MOUSE("mouse", "AnimalMouse[i18n]: Mouse"), 
    NIGHTINGALE("nightingale", "AnimalNightingale[i18n]: Nightingale"), 
    OX("ox", "AnimalOx[i18n]: Ox"), 
    PANDA("panda", "AnimalPanda[i18n]: Panda"), 
    PARROT("parrot", "AnimalParrot[i18n]: Parrot"), 
    PENGUIN("penguin", "AnimalPenguin[i18n]: Penguin"), 
    PIG("pig", "AnimalPig[i18n]: Pig"), 
    PONY("pony", "AnimalPony[i18n]: Pony"), 
    QUAIL("quail", "AnimalQuail[i18n]: Quail"), 
    RABBIT("rabbit", "AnimalRabbit[i18n]: Rabbit"), 
    RACOON("racoon", "AnimalRacoon[i18n]: Racoon"), 
    RAT("rat", "AnimalRat[i18n]: Rat"), 
    RAVEN("raven", "AnimalRaven[i18n]: Raven"), 
    RHINO("rhino", "AnimalRhino[i18n]: Rhino"), 
    SHARK("shark", "AnimalShark[i18n]: Shark"), 
    SHEEP("sheep", "AnimalSheep[i18n]: Sheep"), 
    SNAKE("snake", "AnimalSnake[i18n]: Snake"), 
    SPIDER("spider", "AnimalSpider[i18n]: Spider"), 
    SQUIRREL("squirrel", "AnimalSquirrel[i18n]: Squirrel"), 
    TIGER("tiger", "AnimalTiger[i18n]: Tiger"), 
    TURTLE("turtle", "AnimalTurtle[i18n]: Turtle"), 
    URCHIN("urchin", "AnimalUrchin[i18n]: Urchin"), 
    VIPER("viper", "AnimalViper[i18n]: Viper"), 
    WHALE("whale", "AnimalWhale[i18n]: Whale"), 
    WOLF("wolf", "AnimalWolf[i18n]: Wolf"), 
    YAK("yak", "AnimalYak[i18n]: Yak"), 
    ZEBRA("zebra", "AnimalZebra[i18n]: Zebra");
    
    /**
     * Filled once in the static block. Enum.values() builds a new array on each call, so reading
     * ALL avoids that copy. Index order matches ordinal(), so ALL[0] is ANT and ALL[ALL.length -
     * 1] is ZEBRA.
     */
    public static final Animal[] ALL;
    /**
     * For every listed constant this is the constant's name in lowercase, e.g. WOLF has key
     * "wolf".
     */
    public final String key;
    /**
     * Untranslated text handed to translateFor; toString never returns it as it stands.
     */
    public final String label;
    
    private Animal(final String key, final String label) {
        this.key = key;
        this.label = label;
    }
    
    @Override
    public final String toString() {
        // AppLocale.getCurrent() is looked up on every call, so the same constant can print
        // differently before and after a locale change.
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), this.label);
    }
    
    static {
        // Runs after all constants exist, because enum constants are initialised first in textual
        // order, so values() here already holds every entry.
        ALL = values();
    }
}
