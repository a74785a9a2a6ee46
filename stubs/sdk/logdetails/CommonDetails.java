// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package logdetails;

public class CommonDetails {
    public String appName;
    public String appVersion;
    public telemetry.TagList languages;
    public boolean enabled;
    public String countryCode;
    public String label;
    public String instanceId;
    public int logSource;
    public String sdkVersion;
}
