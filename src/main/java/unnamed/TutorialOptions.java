package unnamed;

public final class TutorialOptions {

    public static final TypedRecordSerializer LOOKUP = new TypedRecordSerializer((byte) 21);

    public static TutorialOptions fromContext(Entry entry) {
        // Reads the options held by the entry's parent and passes them through LOOKUP; a null
        // parent throws before LOOKUP runs.
        TutorialOptions navigationItem = entry.parent.tutorialOptions;
        return (TutorialOptions) LOOKUP.apply(navigationItem);
    }

    public Boolean flagCapA;

    public Boolean flagCapB;

    public AiDifficulty config;

    public Boolean flagCapD;

    public InitialDiplomacy profile;

    public Boolean flagCapF;

    public Boolean flagCapG;

    public Boolean flagCapH;

    public TimingLimit settings;

    public Boolean flagBeta;

    public Boolean flagGamma;

    public Boolean flagDelta;

    public Boolean flagEpsilon;

    public Boolean flagZeta;

    public Boolean flagEta;

    public Boolean flagTheta;

    public Boolean flagIota;

    public Boolean flagKappa;

    public Boolean flagLambda;

    public Boolean flagMu;

    public Boolean flagNu;

    public Boolean flagXi;

    public Boolean flagOmicron;

    public Boolean flagPi;

    public Boolean flagRho;

    public Boolean flagSigma;

    public Boolean flagTau;

    public Boolean flagUpsilon;

    public Boolean flagPhi;

    public Boolean flagChi;

    public Boolean flagPsi;

    public Boolean flagOmega;

    public Boolean flagAlphaTwo;

    public Boolean flagBetaTwo;

    public boolean allFlagsOn() {
        // True only when rho, sigma, tau and upsilon are all set and true; any null among them
        // gives false.
        return this.flagRho != null && this.flagRho == true &&
                this.flagSigma != null && this.flagSigma == true &&
                this.flagTau != null && this.flagTau == true &&
                this.flagUpsilon != null && this.flagUpsilon == true;
    }


    public boolean allFlagsOff() {
        // True only when all four are set and false, so a mix, or any null, makes both this and
        // allFlagsOn false.
        return this.flagRho != null && this.flagRho == false &&
                this.flagSigma != null && this.flagSigma == false &&
                this.flagTau != null && this.flagTau == false &&
                this.flagUpsilon != null && this.flagUpsilon == false;
    }
}
