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

/**
 * The root is kept as a plain View and never cast, so a parent of any ViewGroup type can be bound.
 */
public final class CourseStudyTipBinding implements ViewBinding {
    public final ImageView ivBookLogo;
    public final TextView tvText1;
    public final TextView tvText2;
    private final View rootView;

    private CourseStudyTipBinding(View view, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.ivBookLogo = imageView;
        this.tvText1 = textView;
        this.tvText2 = textView2;
    }

    /**
     * Lookups go through the direct children of view and return the first match in child order, so
     * a parent already holding one of these ids may yield that view.
     */
    public static CourseStudyTipBinding bind(View view) {
        int i = Id.iv_book_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = Id.tv_text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = Id.tv_text2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new CourseStudyTipBinding(view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Merge layout: inflated directly into the parent, which becomes the root.
    public static CourseStudyTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A merge layout needs a parent to inflate into, so a null parent is rejected with
        // "parent" before inflating.
        if (viewGroup != null) {
            layoutInflater.inflate(Layout.view_course_study_tip, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
