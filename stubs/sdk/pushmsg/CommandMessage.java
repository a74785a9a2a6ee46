// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package pushmsg;

public class CommandMessage extends com.heytap.msp.push.mode.BaseMode {
    public int code;
    public int command;
    public String content;
    public String appPackage;
    public String miniProgramPkg;

    @Override
    public int getType() {
        return 4105;
    }
}
