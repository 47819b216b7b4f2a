/*
 * Binds each OrderBean to a list_order_item row, showing its creation time, name and amount, and
 * picks the buttons from is_pay. A paid order (is_pay == 1) shows only delete, and any other value
 * shows pay and cancel. Each button tap is forwarded, with the row position and the bound order,
 * to whichever of the three listeners the activity has set. When that listener is unset, the tap
 * does nothing.
 */
package com.zensavik.module.my.orderList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.order.orderPay.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description:「订单列表查询适配器」
 * @typeName：OrderListAdapter.java
 */
public class OrderListAdapter extends CommonBaseAdapter<OrderBean> {
    private OnOrderListener mOnOrderPayListener;
    private OnOrderListener mOnOrderDeleteListener;
    private OnOrderListener mOnOrderCancelListener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder may be reused from convertView, so every view state below is set again on
        // each bind.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_order_item);
        final OrderBean orderBean = list.get(position);

        TextView mTvIsPay = holder.getView(R.id.tv_is_pay);
        final TextView mTvOrderPay = holder.getView(R.id.tv_order_pay);
        final TextView mTvOrderCancel = holder.getView(R.id.tv_order_cancel);
        final TextView mTvOrderDelete = holder.getView(R.id.tv_order_delete);

        if (orderBean != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // created_at holds seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, so 60 becomes 60000 ms, one minute after the epoch. The text is
            // formatted in the device's default time zone.
            String dateText = sdf.format(new Date(orderBean.created_at * 1000L));
            holder.setTextForTextView(R.id.tv_order_time, dateText);
            holder.setTextForTextView(R.id.tv_order_title, orderBean.name);
            holder.setTextForTextView(R.id.tv_order_money, "¥：" + orderBean.money);
            // Both branches set all three buttons, so a recycled row never keeps the visibility it
            // had for a different order.
            if (orderBean.is_pay == 1) {
                mTvIsPay.setText("已完成");
                mTvOrderDelete.setVisibility(View.VISIBLE);
                mTvOrderPay.setVisibility(View.GONE);
                mTvOrderCancel.setVisibility(View.GONE);
            } else {
                mTvIsPay.setText("待付款");
                mTvOrderDelete.setVisibility(View.GONE);
                mTvOrderPay.setVisibility(View.VISIBLE);
                mTvOrderCancel.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on every bind, so a tap reports this row's position and order
            // rather than those of the row the view last showed.
            mTvOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderPayListener != null) {
                        mOnOrderPayListener.onOrder(position, orderBean);
                    }
                }
            });
            mTvOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderCancelListener != null) {
                        mOnOrderCancelListener.onOrder(position, orderBean);
                    }
                }
            });
            mTvOrderDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderDeleteListener != null) {
                        mOnOrderDeleteListener.onOrder(position, orderBean);
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    /**
     * One callback type serves all three buttons; position is the adapter index at the time the
     * row was bound.
     */
    public interface OnOrderListener {
        void onOrder(int position, OrderBean orderBean);
    }

    public void setOnOrderPayListener(OnOrderListener onOrderPayListener) {
        this.mOnOrderPayListener = onOrderPayListener;
    }

    public void setOnOrderDeleteListener(OnOrderListener onOrderDeleteListener) {
        this.mOnOrderDeleteListener = onOrderDeleteListener;
    }

    public void setOnOrderCancelListener(OnOrderListener onOrderCancelListener) {
        this.mOnOrderCancelListener = onOrderCancelListener;
    }
}
