package drasaZa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zensavik.dia.R;
import com.zensavik.dia.site.base.widget.SiteSearchCommonWidget;
import com.zensavik.dia.ui.widget.tab.SiteTabWidget;

public final class FileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SiteSearchCommonWidget siteSearchCommonWidget;

  @NonNull
  public final SiteTabWidget tabWidget;

  @NonNull
  public final ViewPager viewPager;

  private FileListBinding(@NonNull LinearLayout rootView, @NonNull SiteSearchCommonWidget siteSearchCommonWidget, @NonNull SiteTabWidget tabWidget, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.siteSearchCommonWidget = siteSearchCommonWidget;
    this.tabWidget = tabWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.site_search_common_widget;
      SiteSearchCommonWidget siteSearchCommonWidget = ViewBindings.findChildViewById(rootView, id);
      if (siteSearchCommonWidget == null) {
        break missingId;
      }

      id = R.id.tab_widget;
      SiteTabWidget tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FileListBinding((LinearLayout) rootView, siteSearchCommonWidget, tabWidget, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
