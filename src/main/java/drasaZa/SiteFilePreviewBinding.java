package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;
import com.zensavik.dia.R;

/**
 * 站点文件预览页的视图绑定
 */
public final class SiteFilePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LorneRelTitleWithRightBtnLayout titleSiteFile;

    @NonNull
    public final FrameLayout flSiteFileContent;

    @NonNull
    public final ProgressBar pbSiteFileLoading;

    @NonNull
    public final LinearLayout llSiteFileBottom;

    @NonNull
    public final TextView tvSiteFileOpenBrowser;

    @NonNull
    public final TextView btnSiteFileSendEmail;

    private SiteFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull LorneRelTitleWithRightBtnLayout titleSiteFile,
                                   @NonNull FrameLayout flSiteFileContent, @NonNull ProgressBar pbSiteFileLoading,
                                   @NonNull LinearLayout llSiteFileBottom, @NonNull TextView tvSiteFileOpenBrowser,
                                   @NonNull TextView btnSiteFileSendEmail) {
        this.rootView = rootView;
        this.titleSiteFile = titleSiteFile;
        this.flSiteFileContent = flSiteFileContent;
        this.pbSiteFileLoading = pbSiteFileLoading;
        this.llSiteFileBottom = llSiteFileBottom;
        this.tvSiteFileOpenBrowser = tvSiteFileOpenBrowser;
        this.btnSiteFileSendEmail = btnSiteFileSendEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_site_file_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteFilePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_site_file;
            LorneRelTitleWithRightBtnLayout titleSiteFile = ViewBindings.findChildViewById(rootView, id);
            if (titleSiteFile == null) {
                break missingId;
            }
            id = R.id.fl_site_file_content;
            FrameLayout flSiteFileContent = ViewBindings.findChildViewById(rootView, id);
            if (flSiteFileContent == null) {
                break missingId;
            }
            id = R.id.pb_site_file_loading;
            ProgressBar pbSiteFileLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbSiteFileLoading == null) {
                break missingId;
            }
            id = R.id.ll_site_file_bottom;
            LinearLayout llSiteFileBottom = ViewBindings.findChildViewById(rootView, id);
            if (llSiteFileBottom == null) {
                break missingId;
            }
            id = R.id.tv_site_file_open_browser;
            TextView tvSiteFileOpenBrowser = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteFileOpenBrowser == null) {
                break missingId;
            }
            id = R.id.btn_site_file_send_email;
            TextView btnSiteFileSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnSiteFileSendEmail == null) {
                break missingId;
            }
            return new SiteFilePreviewBinding((LinearLayout) rootView, titleSiteFile, flSiteFileContent, pbSiteFileLoading,
                    llSiteFileBottom, tvSiteFileOpenBrowser, btnSiteFileSendEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
