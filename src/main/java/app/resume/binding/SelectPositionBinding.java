/*
 * Binds the position-selection layout: a dismiss button, a scroll view, two recycler views and an
 * edit text. inflate inflates the layout, attaches it to parent only when asked, and calls bind.
 * bind looks up each child by id and throws a NullPointerException naming the first missing id.
 * contentLayout is taken from the root rather than looked up, so it has no missing-id case.
 */
package app.resume.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.resume.widget.SelectPositionWidthEditText;
import com.zensavik.dia.resume.widget.SelectPositionWidthRecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class SelectPositionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton dismissButton;

  public final LinearLayout contentLayout;

  public final SelectPositionWidthRecyclerView companyList;

  public final SelectPositionWidthEditText otherEditText;

  public final SelectPositionWidthRecyclerView siteList;

  public final NestedScrollView scrollView;

  private SelectPositionBinding(LinearLayout rootView, ImageButton dismissButton,
      LinearLayout contentLayout, SelectPositionWidthRecyclerView companyList,
      SelectPositionWidthEditText otherEditText, SelectPositionWidthRecyclerView siteList,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.contentLayout = contentLayout;
    this.companyList = companyList;
    this.otherEditText = otherEditText;
    this.siteList = siteList;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a parent's layout
   * params.
   */
  public static SelectPositionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectPositionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so with attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_select_position_v3750, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectPositionBinding bind(View rootView) {
    // id records each lookup's id before the search so the exception after the block can name the
    // one that failed.
    int id;
    missingId: {
      id = ResourceIds.ib_select_position_dismiss;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // contentLayout is the root view cast to LinearLayout, not a child. contentLayout and
      // getRoot therefore return the same view, and this step cannot break out.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceIds.ll_select_position_company;
      SelectPositionWidthRecyclerView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
        break missingId;
      }

      id = ResourceIds.ll_select_position_other;
      SelectPositionWidthEditText otherEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherEditText == null) {
        break missingId;
      }

      id = ResourceIds.ll_select_position_site;
      SelectPositionWidthRecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
      if (siteList == null) {
        break missingId;
      }

      id = ResourceIds.nsv_select_position;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView is passed twice, once as the root
      // and once as contentLayout.
      return new SelectPositionBinding((LinearLayout) rootView, dismissButton, contentLayout,
          companyList, otherEditText, siteList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
