/*
 * Gives typed access to the nine views of a contact item layout, so callers don't have to search
 * the hierarchy themselves. inflate adds the layout to a required parent and passes that parent to
 * bind, which makes the parent the root that getRoot returns. bind resolves each view by ID in a
 * fixed order and builds the object only when all of them are found; otherwise it throws, naming
 * the first ID that failed. The constructor is private and only bind calls it, so every view field
 * of a built binding is non-null.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import com.zensavik.dia.site.base.widget.NameAndTagWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * widget_site_contacts_item.xml 레이아웃의 뷰 바인딩 클래스.
 */
public final class SiteContactItemBinding implements ViewBinding {
    /**
     * 루트 레이아웃
     */
    private final View rootView;

    /**
     * 이름과 태그를 보여주는 위젯
     */
    public final NameAndTagWidget contactNameAndTagWidget;

    /**
     * 연락처 설명 레이아웃
     */
    public final LinearLayout contactDescLayout;

    /**
     * 연락처 주소
     */
    public final TextView tvContactAddress;

    /**
     * 복사 텍스트
     */
    public final TextView tvContactCopy;

    /**
     * 연락처 이메일
     */
    public final TextView tvContactEmail;


    /**
     * 연락처 전화번호
     */
    public final TextView tvContactPhone;


    /**
     * 연락처 프로젝트
     */
    public final TextView tvContactProject;

    /**
     * 접고 펼치기 텍스트
     */
    public final TextView tvExpand;

    /**
     * 라인
     */
    public final View viewLine;


    private SiteContactItemBinding(
            View rootView,
            NameAndTagWidget contactNameAndTagWidget,
            LinearLayout contactDescLayout,
            TextView tvContactAddress,
            TextView tvContactCopy,
            TextView tvContactEmail,
            TextView tvContactPhone,
            TextView tvContactProject,
            TextView tvExpand,
            View viewLine) {
        this.rootView = rootView;
        this.contactNameAndTagWidget = contactNameAndTagWidget;
        this.contactDescLayout = contactDescLayout;
        this.tvContactAddress = tvContactAddress;
        this.tvContactCopy = tvContactCopy;
        this.tvContactEmail = tvContactEmail;
        this.tvContactPhone = tvContactPhone;
        this.tvContactProject = tvContactProject;
        this.tvExpand = tvExpand;
        this.viewLine = viewLine;
    }


    /**
     * 뷰를 매핑하기 위한 메인 메소드.
     */
    public static SiteContactItemBinding bind(View view) {
        // Holds the ID currently being looked up. It keeps the failing ID when a lookup returns
        // null, so the error at the end reports the right view.
        int id;
        {
            // Lookups run in this order and stop at the first miss. For example, if
            // tv_contact_email is absent, the address and copy lookups have already succeeded, the
            // remaining lookups never run, and id still equals the email ID.
            id = ViewIds.contact_name_and_tag_widget;
            // The cast assumes the layout declares this ID on a NameAndTagWidget. A view of
            // another type raises ClassCastException instead of the missing-view error.
            final NameAndTagWidget contactNameAndTagWidget = (NameAndTagWidget) ViewBindings.findChildViewById(view, id);
            if (contactNameAndTagWidget != null) {
                id = ViewIds.ll_contact_desc;
                final LinearLayout contactDescLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (contactDescLayout != null) {
                    id = ViewIds.tv_contact_address;
                    final TextView tvContactAddress = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvContactAddress != null) {
                        id = ViewIds.tv_contact_copy;
                        final TextView tvContactCopy = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvContactCopy != null) {
                            id = ViewIds.tv_contact_email;
                            final TextView tvContactEmail = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvContactEmail != null) {
                                id = ViewIds.tv_contact_phone;
                                final TextView tvContactPhone = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvContactPhone != null) {
                                    id = ViewIds.tv_contact_project;
                                    final TextView tvContactProject = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvContactProject != null) {
                                        id = ViewIds.tv_expand;
                                        final TextView tvExpand = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvExpand != null) {
                                            id = ViewIds.view_line;
                                            // The divider line is kept as a plain View, so no cast
                                            // is needed and any view type with this ID is
                                            // accepted.
                                            final View viewLine = ViewBindings.findChildViewById(view, id);
                                            if (viewLine != null) {
                                                // Reached only when all nine lookups returned
                                                // non-null views; the bound view itself becomes the
                                                // root.
                                                return new SiteContactItemBinding(view,
                                                        contactNameAndTagWidget,
                                                        contactDescLayout, tvContactAddress,
                                                        tvContactCopy, tvContactEmail, tvContactPhone,
                                                        tvContactProject, tvExpand,
                                                        viewLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        final String missingId = view.getResources().getResourceName(id);
        // A layout that lacks one of these IDs fails here, when it is bound, rather than later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * 해당 클래스를 Inflate 하고, bind() 를 호출해주는 메소드.
     */
    public static SiteContactItemBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the root is non-null and no attach flag is given, LayoutInflater attaches the
        // inflated views to parent as its children.
        layoutInflater.inflate(LayoutIds.widget_site_contacts_item, parent);
        // Binding parent means getRoot returns the parent, and the lookups search all of its
        // children, not only the ones just inflated.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
