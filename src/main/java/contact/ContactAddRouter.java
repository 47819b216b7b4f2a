package contact;

import android.content.Context;
import android.content.Intent;

import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;
import com.zensavik.dia.module.tools.doctormaillist.DoctorMailListAddOrUpdateDoctorActivity;
import com.zensavik.dia.module.tools.doctormaillist.DoctorMailListDetailActivity;

/**
 * Opens the contact editor (a new contact when the bean is null) and the contact detail.
 */
public class ContactAddRouter {

    public static void open(Context context, DoctorMailDetailBean doctorDetail) {
        Intent intent = new Intent(context, DoctorMailListAddOrUpdateDoctorActivity.class);
        if (doctorDetail != null) {
            intent.putExtra("DoctorMailDetailBean", doctorDetail);
        }
        context.startActivity(intent);
    }

    public static void openAdd(Context context, DoctorMailDetailBean doctorDetail) {
        open(context, doctorDetail);
    }

    public static void openDetail(Context context, String contactsId) {
        Intent intent = new Intent(context, DoctorMailListDetailActivity.class);
        intent.putExtra("contactsId", contactsId);
        context.startActivity(intent);
    }
}
