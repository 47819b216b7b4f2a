/*
 * Binds the two text views of a site detail header layout to final fields. inflate attaches the
 * layout to a required parent and binds that parent, so the parent becomes the root. bind looks up
 * both IDs in order and throws with the name of the first one that is missing.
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
 * widget_site_detail_item_header.xml 레이아웃의 뷰 바인딩 클래스.
 */
public final class SiteDetailItemHeaderBinding implements ViewBinding {
    private final View rootView;

    /** 사이트 전체 정보 */
    public final TextView tvSiteAllInfo;

    /** 사이트 항목 제목 */
    public final TextView tvSiteItemTitle;


    private SiteDetailItemHeaderBinding(
            View rootView,
            TextView tvSiteAllInfo,
            TextView tvSiteItemTitle) {
        this.rootView = rootView;
        this.tvSiteAllInfo = tvSiteAllInfo;
        this.tvSiteItemTitle = tvSiteItemTitle;
    }


    /**
     * 뷰를 매핑하기 위한 메소드.
     */
    public static SiteDetailItemHeaderBinding bind(View view) {
        // Keeps the ID being tried, so if only the title lookup fails, the message names
        // tv_site_item_title and not tv_site_all_info.
        int id;
        {
            id = ViewIds.tv_site_all_info;
            final TextView tvSiteAllInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSiteAllInfo != null) {
                id = ViewIds.tv_site_item_title;
                final TextView tvSiteItemTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSiteItemTitle != null) {
                    // The binding is built only when both views were found, with the bound view as
                    // its root.
                    return new SiteDetailItemHeaderBinding(view, tvSiteAllInfo,
                            tvSiteItemTitle);
                }
            }
        }
        // The numeric ID is converted to its resource name so the exception identifies which view
        // is missing.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * 해당 클래스를 Inflate 하고, bind() 를 호출해주는 메소드.
     */
    public static SiteDetailItemHeaderBinding inflate(LayoutInflater layoutInflater,
                                                      ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are attached to parent, which then acts as the root for bind and for
        // getRoot.
        layoutInflater.inflate(LayoutIds.widget_site_detail_item_header, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
