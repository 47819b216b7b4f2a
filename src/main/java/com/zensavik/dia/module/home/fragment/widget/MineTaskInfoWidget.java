/*
 * Builds the "我的抢单" card: a header with a bold title on the left and an orange "查看全部" link on the
 * right, then a row of three equal columns, each a large count above a grey label. Each clickable
 * part calls openTaskList with a state code, which is both the page argument of the task list
 * route and an input to the URL that GlobalData's config builds for it. setTaskData brings in the
 * counts: it reads one comma-separated string and fills the three columns in order, using "0" for
 * missing values.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;

import app.router3.RouterJumpUtils;

import app.ui.listener.DebouncedClickListener;

/*
 *页面功能：我的任务
 */

public class MineTaskInfoWidget extends LinearLayout {

//通用参数
    // 图片和文字的间距
    private int iconPadding;

    /**
     * 15dp, used for the title's margins, the link's side padding and the item row's bottom
     * padding.
     */
    private int padding;
    /**
     * 16dp top and bottom padding on the link, which makes its tap area taller than its text.
     */
    private int verticalPadding;

    public MineTaskInfoWidget(Context context) {
        this(context, null);
    }

    public MineTaskInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineTaskInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconPadding = ScreenUtils.dp2px(context, 5);
        padding = ScreenUtils.dp2px(context, 15);
        verticalPadding=ScreenUtils.dp2px(context,16);
        setOrientation(VERTICAL);
        // The header is added first so it sits above the count row in this vertical layout.
        addHeader();
        itemsLayout = ViewCreateUtils.createLinearLayout(getContext(), HORIZONTAL,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemsLayout.setPadding(0, 0, 0, padding);
        addView(itemsLayout);
        // Call order sets column order, which setTaskData relies on: first value to in-progress,
        // second to picked, third to finished.
        addInProgressItem();//一进行中
        addPickedItem();//二已选中
        addFinishedItem();//三已完成
    }

//view元素
    private LinearLayout itemsLayout;

    private void addInProgressItem() {
        // Vertical column with width 0 and weight 1, so the three columns share the row in equal
        // thirds and centre the count above its label.
        LinearLayout itemLayout = ViewCreateUtils.createLinearLayout(getContext(), VERTICAL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemLayout.setGravity(Gravity.CENTER);
        itemsLayout.addView(itemLayout);

        inProgressCount = ViewCreateUtils.createTextView(getContext(), "0", 0xff222222, 20, true);
        itemLayout.addView(inProgressCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView inProgressLabel = ViewCreateUtils.createTextView(getContext(), "进行中", 0xff999999, 13);
        itemLayout.addView(inProgressLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemLayout.setOnClickListener(new DebouncedClickListener() {
            // State 2 opens the in-progress page.
            @Override
            protected void onSafeClick(View v) { openTaskList(2); }
        });

    }

    private void addPickedItem() {
        LinearLayout itemLayout = ViewCreateUtils.createLinearLayout(getContext(), VERTICAL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemLayout.setGravity(Gravity.CENTER);
        itemsLayout.addView(itemLayout);

        pickedCount = ViewCreateUtils.createTextView(getContext(), "0", 0xff222222, 20, true);
        itemLayout.addView(pickedCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView pickedLabel = ViewCreateUtils.createTextView(getContext(), "已选中", 0xff999999, 13);
        itemLayout.addView(pickedLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // State 3 opens the picked page.
                openTaskList(3);
            }
        });
    }

    private void addFinishedItem() {
        LinearLayout itemLayout = ViewCreateUtils.createLinearLayout(getContext(), VERTICAL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemLayout.setGravity(Gravity.CENTER);
        itemsLayout.addView(itemLayout);

        finishedCount = ViewCreateUtils.createTextView(getContext(), "0", 0xff222222, 20, true);
        itemLayout.addView(finishedCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView finishedLabel = ViewCreateUtils.createTextView(getContext(), "已结束", 0xff999999, 13);
        itemLayout.addView(finishedLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // State 4 opens the finished page.
                openTaskList(4);
            }
        });

    }

    private TextView pickedCount;
    private TextView inProgressCount;
    private TextView finishedCount;

    private void addHeader() {
        ViewGroup headerLayout = ViewCreateUtils.createFrameLayout(getContext(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(headerLayout);
        TextView headKeyTv = ViewCreateUtils.createTextView(getContext(), "我的抢单", 0xff222222, 14, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = params.leftMargin = params.bottomMargin = padding;
        headerLayout.addView(headKeyTv, params);
        TextView seeAllTv = ViewCreateUtils.createTextView(getContext(), "查看全部", 0xffed5824, 13, true);
        seeAllTv.setPadding(padding, verticalPadding, padding, verticalPadding);
        seeAllTv.setCompoundDrawablePadding(iconPadding);
        seeAllTv.setGravity(Gravity.CENTER_VERTICAL);
        seeAllTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.arrow_right_ffed5824), null);
        // END gravity pins the link to the right edge of the header frame, opposite the title.
        headerLayout.addView(seeAllTv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        seeAllTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // State 1 opens the list on its all-tasks page.
                openTaskList(1);
            }
        });

    }

//外部方法

    public void setTaskData(String taskState){
        // Null or empty input sets all three counts to "0".
        if(!TextUtils.isEmpty(taskState)){
            // Without a comma the whole string becomes the in-progress count, e.g. "7" shows 7, 0,
            // 0.
            if(taskState.contains(",")){
                // split drops trailing empty pieces, so "3,," gives one piece and shows 3, 0, 0,
                // while "," gives no pieces; a leading comma keeps its empty piece, so ",5" shows
                // an empty in-progress count and 5 picked.
                String[] split =  taskState.split(",");
                // Exactly three pieces fill all counts, e.g. "2,1,5" shows 2, 1 and 5.
                if(split.length==3){
                    this.inProgressCount.setText(split[0]);
                    this.pickedCount.setText(split[1]);
                    this.finishedCount.setText(split[2]);
                }else if(split.length==2){

                    this.inProgressCount.setText(split[0]);
                    this.pickedCount.setText(split[1]);
                    this.finishedCount.setText("0");
                }else if(split.length==1){
                    this.inProgressCount.setText(split[0]);
                    this.pickedCount.setText("0");
                    this.finishedCount.setText("0");
                } else{
                    // Reached with more than three pieces, e.g. "1,2,3,4", or with none at all;
                    // every count is reset to "0" rather than taking the first three.
                    this.inProgressCount.setText("0");
                    this.pickedCount.setText("0");
                    this.finishedCount.setText("0");
                }
            }else{
                this.inProgressCount.setText(taskState);
                this.pickedCount.setText("0");
                this.finishedCount.setText("0");
            }
        }else{
            this.inProgressCount.setText("0");
            this.pickedCount.setText("0");
            this.finishedCount.setText("0");
        }
    }

    /**
     * 打开抢单列表页
     *
     * @param state 1全部,2进行中,3已选中,4已结束
     */
    private void openTaskList(int state) {
        // The same state string goes out as the route's page argument and, with the route name,
        // into getMyJoinTaskUrl; the source is tagged as my_center.
        RouterJumpUtils.openRoute(getContext(),"task_list_v390",String.valueOf(state),
                GlobalData.userConfigBean.getMyJoinTaskUrl(String.valueOf(state),"task_list_v390"),
                RouterJumpUtils.buildRouterJson("my_center","",""));
    }

}
