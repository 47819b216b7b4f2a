/*
 * Both static methods accept an IUserFollow and a value, yet leave the object untouched and return
 * nothing.
 */
package app.follow2;

import com.zensavik.dia.core.bean.v3910.IUserFollow;

public final class UserFollowHelper {

    // Intentionally does nothing.
    public static void setFollowRemark(IUserFollow data, String followRemark) {
    }

    // Intentionally does nothing.
    public static void setFollowStatus(IUserFollow data, int followStatus) {
    }
}
