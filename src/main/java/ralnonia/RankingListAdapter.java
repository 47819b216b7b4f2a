/*
 * Binds leaderboard rows, filling each entry's avatar, nickname, count and rank number into a row
 * inflated from the layout that getLayoutId returns. bindView takes the entry by position from the
 * base adapter's list and reaches child views through its findView helper. Ranks 1 to 3 get a
 * larger number in a color of their own.
 */
package ralnonia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.mine.RankingListBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

public class RankingListAdapter extends BaseListAdapter<RankingListBean.RanksBean> {
    public RankingListAdapter(Context context, List<RankingListBean.RanksBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ralnonia_ranking_list_item;
    }

    @Override
    protected void bindView(View item, int position) {
        RankingListBean.RanksBean ranksBean = list.get(position);
        TextView tvRank = (TextView) findView(item, R.id.tv_level);
        ImageView ivUserAvater = (ImageView) findView(item, R.id.iv_user_avater);
        TextView tvNickName = (TextView) findView(item, R.id.tv_nick_name);
        TextView tvRalnonia = (TextView) findView(item, R.id.tv_ralnonia_count);
        findView(item, R.id.line);
        // Avatars load as circles; a null or empty URL shows the placeholder instead.
        if (!TextUtils.isEmpty(ranksBean.avatar)) {
            ImageLoaderUtil.loadCircleImage(context, ivUserAvater, ranksBean.avatar, R.mipmap.icon_placeholder_small_circle);
        } else {
            ivUserAvater.setImageResource(R.mipmap.icon_placeholder_small_circle);
        }
        tvNickName.setText(ranksBean.nickname);
        // Numbers go through String.valueOf because setText(int) would treat the value as a
        // resource id.
        tvRalnonia.setText(String.valueOf(ranksBean.number));
        tvRank.setText(String.valueOf(ranksBean.rankIndex));
        // Every branch sets both size and color, so a reused row never keeps a top-three style.
        // Rank 2 gets size 32 in the second color, and rank 4 falls to 22 with the theme text
        // color. Sizes are scaled pixels, setTextSize's default unit.
        if (ranksBean.rankIndex == 1) {
            tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_ff4455));
            tvRank.setTextSize(32);
        } else if (ranksBean.rankIndex == 2) {
            tvRank.setTextSize(32);
            tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_ff9545));
        } else if (ranksBean.rankIndex == 3) {
            tvRank.setTextSize(32);
            tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_ffc83e));
        } else {
            tvRank.setTextSize(22);
            tvRank.setTextColor(ContextCompat.getColor(context, R.color.yys_app_theme_text_color));
        }
    }
}
