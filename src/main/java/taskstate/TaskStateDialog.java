/*
 * Shows a centred dialog reporting a task outcome: an icon chosen from the state code, a message
 * and an error line. The dialog then closes itself after a short RxJava timer. The constructor
 * arguments are applied to views only in onCreate, which runs when the dialog is first shown. The
 * timer Disposable is started by onCreate and disposed through cancelTimer by the listener
 * setters.
 */
package taskstate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TaskStateDialog extends Dialog{
    private int state;
    private String message;
    private String errorMessage;

    private ImageView iconView;
    private TextView messageText;
    private TextView errorText;

    private Disposable timer;

    public TaskStateDialog(Context context, int state, String message, String errorMessage) {
        super(context);
        this.state=state;
        this.message=message;
        this.errorMessage=errorMessage;
    }

    public static TaskStateDialog create(Context context, int state, String message, String errorMessage) {
        return new TaskStateDialog(context,state,message,errorMessage);
    }

    /**
     * Disposes the timer only if it is still live, then clears the field, so later calls do
     * nothing.
     */
    private void cancelTimer(){
        if (timer!=null) {
            if (!timer.isDisposed()){
                timer.dispose();
            }
        }
        timer=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_state_dialog);

        Window window=getWindow();
        if (window!=null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.CenterDialog_AnimationStyle);
            WindowManager.LayoutParams layoutParams=window.getAttributes();
            layoutParams.gravity= Gravity.CENTER;
            layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 600/750 of the screen width, multiplied first so integer division loses
            // less. A 1080 px wide screen gives 1080*600/750 = 864 px.
            layoutParams.width=getContext().getResources().getDisplayMetrics().widthPixels*600/750;
            window.setAttributes(layoutParams);
        }

        iconView=findViewById(R.id.iv_task_state);
        messageText=findViewById(R.id.tv_task_state_message);
        errorText=findViewById(R.id.tv_task_error_message);

        // States 0 and 2 get the success icon; every other value, such as 1, gets the error icon.
        if (state==2 || state==0) {
            iconView.setImageResource(R.mipmap.task_success);
        }else {
            iconView.setImageResource(R.mipmap.task_error);
        }
        messageText.setText(message);
        errorText.setText(errorMessage);
        // intervalRange emits 0, 1 and 2 at 0 s, 1 s and 2 s and completes after the last one, so
        // dismiss runs on the main thread about 2 seconds after onCreate. The ticks themselves are
        // ignored.
        timer=Observable.intervalRange(0,3,0,1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::dismiss)
                .subscribe();
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
        // Setting a listener after the dialog is shown stops the auto-dismiss. Set before show, it
        // finds no timer yet, and onCreate still starts one.
        cancelTimer();
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
        cancelTimer();
    }
}
