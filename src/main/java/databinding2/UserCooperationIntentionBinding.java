/*
 * Binds the activity_user_cooperation_intention screen: a return button, a ViewPager2 and a
 * LorneRelEmptyLayout under a LinearLayout root. Either inflate overload ends in bind, which finds
 * the three children by id and returns a binding only when all exist, else throws naming the first
 * missing id. The one-argument inflate passes no parent and no attach, so the returned root is not
 * placed in any view group.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import cooperation.R;

public final class UserCooperationIntentionBinding implements ViewBinding {
    public final LorneRelEmptyLayout emptyLayout;
    public final ImageButton returnButton;
    public final ViewPager2 pager;
    /**
     * getRoot returns this field typed as LinearLayout; it is never null for a binding built by
     * bind.
     */
    private final LinearLayout rootView;

    private UserCooperationIntentionBinding(LinearLayout rootView, ImageButton returnButton, ViewPager2 pager, LorneRelEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.returnButton = returnButton;
        this.pager = pager;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up ib_return, view_page_2 and yys_empty_layout in that order among the children of
     * rootView. id always holds the id of the last lookup tried, so the exception names the first
     * missing view only.
     */
    public static UserCooperationIntentionBinding bind(View rootView) {

        int id = R.id.ib_return;
        ImageButton returnButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (returnButton != null) {

            int pagerId = R.id.view_page_2;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, pagerId);
            if (pager != null) {

                int emptyLayoutId = R.id.yys_empty_layout;
                LorneRelEmptyLayout emptyLayout = (LorneRelEmptyLayout) ViewBindings.findChildViewById(rootView, emptyLayoutId);
                if (emptyLayout != null) {
                    return new UserCooperationIntentionBinding((LinearLayout) rootView, returnButton, pager, emptyLayout);
                }
                // Return button and pager were found, so only yys_empty_layout is reported.
                id = emptyLayoutId;
            } else {
                id = pagerId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UserCooperationIntentionBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and
        // attachToParent false keeps the next overload from calling addView on null.
        return inflate(inflater, null, false);
    }

    public static UserCooperationIntentionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_cooperation_intention, parent, false);
        // Needs a non-null parent; the one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
