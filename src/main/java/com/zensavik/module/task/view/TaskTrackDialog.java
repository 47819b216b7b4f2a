/*
 * Dialog that shows the content of a list of TaskTrackBean items as one numbered, scrollable text.
 * The constructor sizes the window, inflates the layout and makes both image buttons simply
 * dismiss it. create builds the dialog and fills it in one call, and setDialogContent returns the
 * dialog so calls can be chained.
 */
package com.zensavik.module.task.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.my.myTask.TaskTrackBean;
import com.zensavik.util.Tool;

import java.util.List;

public class TaskTrackDialog extends Dialog {
    private TextView mTextView;

    public TaskTrackDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        WindowManager.LayoutParams params = getWindow().getAttributes();

        int width = context.getResources().getDisplayMetrics().widthPixels;

        // The width is 40 pixels, not dp, less than the screen width; for example, a 1080 px
        // screen gives 1040 px. The height is 375 dp, converted to pixels by Tool.dip2px.
        getWindow().setLayout(width - 40, Tool.dip2px(context, 375));
        params.gravity = Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(params);

        // Inflated without a parent, so the root's own layout params are dropped and the window
        // size set above decides the dialog's size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_task_track, null);

        ImageView iv_track_commit = (ImageView) contentView.findViewById(R.id.iv_track_commit);
        ImageView iv_track_delete = (ImageView) contentView.findViewById(R.id.iv_track_delete);
        mTextView = (TextView) contentView.findViewById(R.id.tv_content);
        // Lets text taller than the view scroll inside the TextView itself.
        mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        setContentView(contentView);

        // Neither button reports anything to the caller; both only close the dialog.
        iv_track_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                dismiss();
            }
        });

        iv_track_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });
    }

    public TaskTrackDialog setDialogContent(List<TaskTrackBean> list) {
        // A null or empty list leaves the current text unchanged.
        if (list != null && !list.isEmpty()) {

            StringBuffer buffer = new StringBuffer();

            for(int i = 0; i < list.size(); i++) {
                // Each item is numbered from 1 and followed by a newline, except the last, so the
                // text never ends with an empty line.
                if( i == list.size()-1)
                    buffer.append(i+1 + "、" + list.get(i).content);
                else
                    buffer.append(i+1 + "、" + list.get(i).content + "\n");
            }

            mTextView.setText(buffer.toString());
        }

        return this;
    }

    /**
     * Convenience factory; the returned dialog is filled in but not yet shown.
     */
    public static TaskTrackDialog create(Context context, List<TaskTrackBean> list) {
        TaskTrackDialog dialog = new TaskTrackDialog(context);
        dialog.setDialogContent(list);
        return dialog;
    }
}
