/*
 * Binds the three text views of a collapsible title-and-content layout to final fields. inflate
 * attaches the layout to a required parent and binds that parent, so the parent is the root. bind
 * checks the three IDs in a fixed order: content, then collapsible, then title. It builds the
 * binding only if all three exist; otherwise it throws, naming the first one that is missing.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * widget_title_content_collapsible.xml 레이아웃의 뷰 바인딩 클래스.
 */
public final class TitleContentCollapsibleBinding implements ViewBinding {
    private final View rootView;

    /** 현장 내용 */
    public final TextView tvSiteContent;

    /** 접고 펼치기 버튼 */
    public final TextView tvSiteContentCollapsible;

    /** 현장 내용 타이틀 */
    public final TextView tvSiteContentTitle;


    private TitleContentCollapsibleBinding(
            View rootView,
            TextView tvSiteContent,
            TextView tvSiteContentCollapsible,
            TextView tvSiteContentTitle) {
        this.rootView = rootView;
        this.tvSiteContent = tvSiteContent;
        this.tvSiteContentCollapsible = tvSiteContentCollapsible;
        this.tvSiteContentTitle = tvSiteContentTitle;
    }


    /**
     * 뷰를 매핑하기 위한 메소드.
     */
    public static TitleContentCollapsibleBinding bind(View view) {
        // Keeps the last ID tried, so the exception below can name the view that was not found.
        int id;
        {
            // For example, if tv_site_content and tv_site_content_collapsible are found but
            // tv_site_content_title is not, id ends as tv_site_content_title and the exception
            // names it.
            id = ViewIds.tv_site_content;
            final TextView tvSiteContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSiteContent != null) {
                id = ViewIds.tv_site_content_collapsible;
                final TextView tvSiteContentCollapsible = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSiteContentCollapsible != null) {
                    id = ViewIds.tv_site_content_title;
                    final TextView tvSiteContentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSiteContentTitle != null) {
                        // The constructor only stores references; reaching it means all three
                        // views were found.
                        return new TitleContentCollapsibleBinding(view, tvSiteContent,
                                tvSiteContentCollapsible, tvSiteContentTitle);
                    }
                }
            }
        }
        // getResourceName converts the numeric ID into a readable resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * 해당 클래스를 Inflate 하고, bind() 를 호출해주는 메소드.
     */
    public static TitleContentCollapsibleBinding inflate(LayoutInflater layoutInflater,
                                                         ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent makes the new views its children, which is what bind(parent) then
        // searches.
        layoutInflater.inflate(LayoutIds.widget_title_content_collapsible, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
