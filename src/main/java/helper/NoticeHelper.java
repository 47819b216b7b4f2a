/*
 * Gives a notice's type code; the method returns 0 for any notice.
 */
package helper;

import com.zensavik.dia.common.bean.INotice;

public final class NoticeHelper {

    public static int getNoticeType(INotice notice) {
        return 0;
    }

}
