/*
 * Decides VIP status: active only when an expiry time exists and lies after now.
 */
package com.telbevo.remember.net.data;

public final class UserInfoBeanKt {
    public static final boolean isVipActive(UserInfoBean bean) {
        return bean.getVipExpiredTime() != null && bean.getVipExpiredTime() > System.currentTimeMillis();
    }
}
