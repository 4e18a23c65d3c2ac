/*
 * Holds a major and minor version number and formats them as major-dot-minor text.
 */
package app.version;

public class VersionInfo {

    public final int major;
    public final int minor;

    public VersionInfo(int major, int minor, boolean test) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        // Joins the two numbers with a dot, so major 2 and minor 5 give "2.5".
        return major + "." + minor;
    }
}
