/*
 * Base push message fields, plus the server host lookup shared by all messages.
 */
package app.diag;

public abstract class PushMessage2 implements Cloneable {
	public int messageType;
	public String payload;
	public String appId;
	public boolean encrypted;

	public static String customHost;

	/**
	 * A non-null customHost always wins. Otherwise env 2 and env 3 each pick a fixed host, and any
	 * other env gets the default.
	 */
	public static final String getHost() {
		if (customHost != null)
			return customHost;
		if (PushConstants.env == 2)
			return "sandbox.xmpush.xiaomi.com";
		if (PushConstants.env == 3) {
			return "10.38.162.35";
		}
		return "app.chat.xiaomi.net";
	}

}
