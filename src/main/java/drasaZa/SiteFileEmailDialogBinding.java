package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yysitemlayout.YYSEditTextItemWithDeleteLayout;
import com.zensavik.dia.R;

/**
 * 站点文件发送邮件弹窗的视图绑定
 */
public final class SiteFileEmailDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final YYSEditTextItemWithDeleteLayout emailInput;

    @NonNull
    public final TextView tvSiteFileSendEmail;

    private SiteFileEmailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
                                       @NonNull YYSEditTextItemWithDeleteLayout emailInput, @NonNull TextView tvSiteFileSendEmail) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.emailInput = emailInput;
        this.tvSiteFileSendEmail = tvSiteFileSendEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteFileEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteFileEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.site_file_email_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteFileEmailDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ib_site_close;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.et_site_file_send_email;
            YYSEditTextItemWithDeleteLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.tv_site_file_send_email;
            TextView tvSiteFileSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteFileSendEmail == null) {
                break missingId;
            }
            return new SiteFileEmailDialogBinding((LinearLayout) rootView, closeButton, emailInput, tvSiteFileSendEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
