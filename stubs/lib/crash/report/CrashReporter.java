/* Stand-in for a crash-reporting service: sends nothing. */
package lib.crash.report;

/** Never sends any report, so turning it on or off changes nothing. */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    /** Returns the single instance. */
    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
    }
}
