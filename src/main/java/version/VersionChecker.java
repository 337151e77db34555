package version;

/**
 * Compares dotted numeric versions ("2.159.207"). Missing parts count as 0, and the digits at the
 * start of a part are its value ("3rc1" counts as 3).
 */
public class VersionChecker {

    private final String currentVersion;

    public VersionChecker(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * True when the current version is older than the required one.
     */
    public boolean needsUpdate(String requiredVersion) {
        if (requiredVersion == null || requiredVersion.trim().isEmpty()) {
            return false;
        }
        String[] current = currentVersion == null ? new String[0] : currentVersion.trim().split("\\.");
        String[] required = requiredVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(current.length, required.length); i++) {
            long c = i < current.length ? number(current[i]) : 0;
            long r = i < required.length ? number(required[i]) : 0;
            if (c != r) {
                return c < r;
            }
        }
        return false;
    }

    private static long number(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, Math.min(end, 18)));
    }
}
