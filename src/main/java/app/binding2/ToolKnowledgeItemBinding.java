/*
 * Binds nine child views of a layout with a ConstraintLayout root: two images, product discount
 * and type widgets, a money widget and four text views. Its single inflate overload takes a parent
 * and an attach flag, builds the view detached and passes it to bind. bind resolves the nine ids
 * in order and throws a NullPointerException naming the first one missing. Otherwise the private
 * constructor stores the views as final non-null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavik.dia.tools.widgets.MoneyWidget;
import com.zensavik.dia.tools.widgets.ProductDiscountsWidget;
import com.zensavik.dia.tools.widgets.ProductTypeWidget;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ToolKnowledgeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  /**
   * The view under tv_product_discounts must be a ProductDiscountsWidget, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProductDiscountsWidget productDiscounts;

  @NonNull
  public final ProductTypeWidget productType;

  @NonNull
  public final TextView toolButton;

  @NonNull
  public final TextView toolVipButton;

  @NonNull
  public final MoneyWidget toolMoney;

  @NonNull
  public final TextView toolsTitle;

  @NonNull
  public final TextView userName;

  /**
   * Reached only from bind, once every view is found.
   */
  private ToolKnowledgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView cover, @NonNull ProductDiscountsWidget productDiscounts,
      @NonNull ProductTypeWidget productType, @NonNull TextView toolButton,
      @NonNull TextView toolVipButton, @NonNull MoneyWidget toolMoney,
      @NonNull TextView toolsTitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.productDiscounts = productDiscounts;
    this.productType = productType;
    this.toolButton = toolButton;
    this.toolVipButton = toolVipButton;
    this.toolMoney = toolMoney;
    this.toolsTitle = toolsTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a parent and attachToParent false, the root gets layout params for that parent but is not
   * added, leaving the caller to attach it.
   */
  @NonNull
  public static ToolKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_tool_knowledge_list, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root with all nine ids; each result is cast to its variable's
   * declared type, so a view of the wrong class under an id throws ClassCastException rather than
   * breaking out.
   */
  @NonNull
  public static ToolKnowledgeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out with id holding that lookup's id; if only tv_tool_btn_vip is
    // absent, the five lookups before it succeed and the message names tv_tool_btn_vip.
    missingId: {
      id = ViewIds.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.tv_product_discounts;
      ProductDiscountsWidget productDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (productDiscounts == null) {
        break missingId;
      }

      id = ViewIds.tv_product_type;
      ProductTypeWidget productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_btn;
      TextView toolButton = ViewBindings.findChildViewById(rootView, id);
      if (toolButton == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_btn_vip;
      TextView toolVipButton = ViewBindings.findChildViewById(rootView, id);
      if (toolVipButton == null) {
        break missingId;
      }

      id = ViewIds.tv_tool_money;
      MoneyWidget toolMoney = ViewBindings.findChildViewById(rootView, id);
      if (toolMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_tools_title;
      TextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException after all lookups passed.
      return new ToolKnowledgeItemBinding((ConstraintLayout) rootView, avatar, cover,
          productDiscounts, productType, toolButton, toolVipButton, toolMoney, toolsTitle,
          userName);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
