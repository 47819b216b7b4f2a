package com.lornerel.platform.notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.notice.R;

/**
 * View binding for activity_notice_dialog. The root must be a LinearLayout that contains ib_close
 * and iv_notice_bg.
 */
public final class ActivityNoticeDialogBinding implements ViewBinding {

    /**
     * الجذر الأصلي لهذه الرؤية (View).
     */
    private final LinearLayout rootView;

    /**
     * زر مخصص لإغلاق الإشعار المنبثق (ImageButton).
     */
    public final ImageButton ibClose;

    /**
     * الصورة الأساسية لخلفية الإشعار (ImageView).
     */
    public final ImageView ivNoticeBg;

    /**
     * مُنشئ خاص، مرتبط مباشرة بالـ View.
     */
    private ActivityNoticeDialogBinding(LinearLayout rootView, ImageButton ibClose,
                                        ImageView ivNoticeBg) {
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.ivNoticeBg = ivNoticeBg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * يربط (Bind) تخطيط (Layout) "activity_notice_dialog" بالكائنات المرتبطة به.
     * تُستخدم هذه الدالة عندما يكون تخطيط (Layout) .xml قد تم نفخه بالفعل.
     * @param rootView الجذر الأصلي للتخطيط.
     * @return كائن ربط جديد.
     * @throws NullPointerException عند غياب عنصر مطلوب.
     */
    public static ActivityNoticeDialogBinding bind(View rootView) {
        // معرف (ID) العنصر المفقود.
        int missingId = 0;

        // محاولة العثور على ImageButton بالمعرف (ID) ib_close.
        ImageButton ibClose = ViewBindings.findChildViewById(rootView, R.id.ib_close);
        // The views are checked in declaration order, so only the first missing ID is reported.
        if (ibClose == null) {
            missingId = R.id.ib_close; // تحديد معرف العنصر المفقود.
        } else {
            // محاولة العثور على ImageView بالمعرف (ID) iv_notice_bg.
            ImageView ivNoticeBg = ViewBindings.findChildViewById(rootView, R.id.iv_notice_bg);
            if (ivNoticeBg == null) {
                missingId = R.id.iv_notice_bg; // تحديد معرف العنصر المفقود.
            } else {
                // الحالة الناجحة: جميع العناصر تم العثور عليها.
                return new ActivityNoticeDialogBinding((LinearLayout) rootView, ibClose, ivNoticeBg);
            }
        }

        // الحالة الفاشلة: رمي استثناء عند غياب عنصر مطلوب.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    /**
     * يقوم بنفخ (Inflate) تخطيط (Layout) دون أب (Parent) وربطه.
     * @param inflater نافخ التخطيط (LayoutInflater).
     * @return كائن ربط جديد.
     */
    public static ActivityNoticeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * يقوم بنفخ (Inflate) تخطيط (Layout) مع تحديد الأب (Parent).
     * @param inflater نافخ التخطيط (LayoutInflater).
     * @param parent الأب الذي سيتم إرفاق التخطيط به.
     * @param attachToParent يحدد ما إذا كان يجب إرفاق التخطيط بالأب فوراً.
     * @return كائن ربط جديد.
     */
    public static ActivityNoticeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // نفخ التخطيط من ملف النموذج XML.
        View root = inflater.inflate(R.layout.activity_notice_dialog, parent, false);
        // The layout is inflated without attaching and then added by hand. When attachToParent is
        // true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
