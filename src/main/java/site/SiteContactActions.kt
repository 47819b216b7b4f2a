/*
 * Collects the actions a site contact screen offers: opening a map, picking a phone number,
 * copying contact text, adding a contact to the address book and previewing a file. Each action
 * returns quietly on null input. The dialog-based actions also do nothing unless the context is a
 * FragmentActivity, because they need its fragment manager. The routing type string decides which
 * contact fields apply: shouldShowAddress and isRecordDrugContact feed copyContact, which hands
 * the built text to copyToClipboard for toast feedback.
 */
package site

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean
import com.zensavik.dia.common.bean.site.ISiteGpsLocation
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.common.bean.site.file.ISiteFile
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import app.router3.RouterJumpUtils
import app.map.picker.MapPickerDialog
import contact.ContactPickerDialog
import contact.ContactSheetDialog

internal object SiteContactActions {
    /**
     * An empty routing type counts as showing the address; only the organization and ethical
     * contact routes hide it.
     */
    fun shouldShowAddress(routingType: String): Boolean {
        if (routingType.isEmpty()) {
            return true
        }
        return routingType != "yysapp://inner/site/organization/contact" &&
            routingType != "yysapp://inner/site/ethical/contact"
    }

    fun isRecordDrugContact(routingType: String): Boolean {
        if (routingType.isEmpty()) {
            return false
        }
        return routingType == "yysapp://inner/site/record/drug/contact"
    }

    fun showMapDialog(context: Context, location: ISiteGpsLocation?) {
        if (location == null) return
        if (context !is FragmentActivity) return
        MapPickerDialog.Factory
            .newInstance("", location.getLatitudeStr(), location.getLongitudeStr())
            .show(context.supportFragmentManager, "SiteCallMapDialogFragment")
    }

    fun showCallPhoneDialog(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) return
        val split = phone.split(",")
        // The string is split on commas and blank entries are dropped but not trimmed, so
        // "123,,456" yields [123, 456] while "123, 456" keeps a leading space on the second entry.
        val list = split.filter { it.isNotEmpty() && it.isNotBlank() }
        if (list.isEmpty()) return
        val phoneList = ArrayList<String>()
        phoneList.addAll(list)
        if (context !is FragmentActivity) return
        ContactPickerDialog.newInstance(phoneList).show(context.supportFragmentManager, "SiteCallPhoneDialogFragment")
    }

    fun copyContact(context: Context, contact: ISiteContact?, routingType: String) {
        if (contact == null) {
            ToastUtils.showCenterToast(context, "复制失败")
            return
        }

        // Fields are appended one per line in a fixed order, and empty ones are skipped.
        val stringBuffer = StringBuilder()
        if (!contact.getName().isNullOrEmpty()) {
            stringBuffer.append(contact.getName()).append("\n")
        }
        if (!contact.getPhone().isNullOrEmpty()) {
            stringBuffer.append(contact.getPhone()).append("\n")
        }

        // Drug record contacts copy only the name and phone.
        if (isRecordDrugContact(routingType)) {
            copyToClipboard(context, stringBuffer.toString())
            return
        }

        if (!contact.getEmail().isNullOrEmpty()) {
            stringBuffer.append(contact.getEmail()).append("\n")
        }
        if (shouldShowAddress(routingType)) {
            if (!contact.getAddress().isNullOrEmpty()) {
                stringBuffer.append(contact.getAddress()).append("\n")
            }
        }
        if (!contact.getResponsibility().isNullOrEmpty()) {
            // Responsibility comes last and gets no trailing newline. If every field is empty, the
            // text is empty and copyToClipboard reports failure.
            stringBuffer.append(contact.getResponsibility())
        }
        copyToClipboard(context, stringBuffer.toString())
    }

    fun addContactToAddressBook(context: Context, contact: ISiteContact?, hospitalId: String, hospitalName: String) {
        if (contact == null) return
        val inviteDoctor = DoctorMailDetailBean()
        inviteDoctor.name = contact.getName()
        inviteDoctor.contact = contact.getPhone()
        inviteDoctor.mobile = ""
        inviteDoctor.email = contact.getEmail()
        // An empty or non-numeric id becomes 0; for example, "12a" gives 0 and "12" gives 12.
        inviteDoctor.hospitalId = if (hospitalId.isNotEmpty() && TextUtils.isDigitsOnly(hospitalId)) hospitalId.toInt() else 0
        inviteDoctor.organization = hospitalName
        // The bean is built before this check, so a context that is not an activity just discards
        // it.
        if (context !is FragmentActivity) return
        ContactSheetDialog.newInstance(inviteDoctor)
            .show(context.supportFragmentManager, "SiteContactAddToolDialogFragment")
    }

    fun copyToClipboard(context: Context, content: String?) {
        if (content.isNullOrEmpty()) {
            ToastUtils.showCenterToast(context, "复制失败")
            return
        }
        // When the copy helper returns false, the same failure toast is shown as for empty
        // content.
        if (SystemUtils.copyContentToClipboard(context, content)) {
            ToastUtils.showCenterToast(context, "复制成功")
        } else {
            ToastUtils.showCenterToast(context, "复制失败")
        }
    }

    fun previewFile(context: Context, file: ISiteFile?) {
        if (file == null) return
        try {
            val parameters = FilePreviewBean(file.getFileName(), file.getFileUrl(), file.getFileImg())
            parameters.from = "md_hospital_detail"
            // The preview route receives the file name, URL, image and a from marker, serialized
            // as JSON. Any exception while building or opening it is logged and swallowed.
            RouterJumpUtils.openRoute(context, "yysapp://inner/site/file/preview", GsonUtils.toJson(parameters), "")
        } catch (e: Exception) {
            Log.d("tck6666", "PreviewFileParametersResolver error:" + e.message)
        }
    }
}
