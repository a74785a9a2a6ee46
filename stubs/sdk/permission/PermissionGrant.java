// Stand-in for the Tencent (QQ) open SDK's privacy flag, which is not available here: whether the
// user agreed that the SDK may read device data.
package permission;

public final class PermissionGrant {
    public static boolean granted;
}
