/*
 * Wraps the study tip layout's logo image and two text views as typed fields so callers need no
 * repeated lookups. inflate merges the layout's children into a required parent, and bind then
 * finds the three views under that parent, which becomes the binding's root. bind can also be
 * called alone on an existing view that already holds those children.
 */
package app.train.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Id;
import app.resources2.Layout;

public final class CourseStudyTipBinding implements ViewBinding {
    public final ImageView ivBookLogo;
    public final TextView tvText1;
    public final TextView tvText2;
    private final View rootView;

    private CourseStudyTipBinding(View rootView, ImageView ivBookLogo, TextView tvText1, TextView tvText2) {
        this.rootView = rootView;
        this.ivBookLogo = ivBookLogo;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }

    /**
     * Each child is searched for in turn; the first one that is absent ends the search, and id
     * still names it for the exception.
     */
    public static CourseStudyTipBinding bind(View view) {
        int id = Id.iv_book_logo;
        ImageView ivBookLogo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBookLogo != null) {
            id = Id.tv_text1;
            TextView tvText1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvText1 != null) {
                id = Id.tv_text2;
                TextView tvText2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvText2 != null) {
                    // The given view is stored untyped as the root, because for this merged layout
                    // it is whatever parent received the children.
                    return new CourseStudyTipBinding(view, ivBookLogo, tvText1, tvText2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Merge layout: inflated directly into the parent, which becomes the root.
    public static CourseStudyTipBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent != null) {
            layoutInflater.inflate(Layout.view_course_study_tip, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
