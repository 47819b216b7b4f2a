/*
 * Binds a ConstraintLayout-rooted layout with one ImageView and five TextViews, each exposed as a
 * public final field. inflate creates the tree, attaches it to the parent only on request, and
 * delegates to bind. bind resolves the six children in declaration order and constructs the
 * binding only after all six were found. Any gap ends in a NullPointerException naming the first
 * missing id, and no partial binding is ever returned.
 */
package app.ralnonia;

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

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class ItemRalnoNiaExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView buyTimeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTypeText;

  private ItemRalnoNiaExchangeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView buyTimeText, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView priceTypeText) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.buyTimeText = buyTimeText;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceTypeText = priceTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRalnoNiaExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent. A null
    // parent is fine here unless attachToParent is true, in which case addView throws.
    View root = inflater.inflate(LayoutIds.item_yan_zhi_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRalnoNiaExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Each lookup first stores its id in the outer variable, so that after a break the error
      // path below knows which lookup failed.
      id = ViewIds.iv_goods;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      // Worked case: the image is present but no view carries tv_goods_buy_time. id equals that
      // constant when the block is left, the exception names it, and the count, name, price and
      // price-type lookups never run.
      id = ViewIds.tv_goods_buy_time;
      TextView buyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (buyTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_price_type;
      TextView priceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeText == null) {
        break missingId;
      }

      // All six children are guaranteed non-null at this point. The root cast requires the
      // layout's top element to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ItemRalnoNiaExchangeRecordBinding((ConstraintLayout) rootView, goodsImage,
          buyTimeText, countText, nameText, priceText, priceTypeText);
    }
    // getResourceName throws if the id does not exist in the resources, which would replace the
    // intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
