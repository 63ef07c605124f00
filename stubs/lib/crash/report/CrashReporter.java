/* Stand-in for a crash-reporting service: keeps the enabled flag and sends nothing. */
package lib.crash.report;

/** Holds whether crash reporting is enabled; never sends any report. */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private volatile boolean enabled;

    private CrashReporter() {
    }

    /** Returns the single instance. */
    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Turns crash reporting on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Returns whether crash reporting is on. */
    public boolean isEnabled() {
        return enabled;
    }
}
