package com.zensavik.dia.g2user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.g2start.G2ServerTest;
import com.zensavik.dia.module.home.HomeActivity;

import org.junit.Before;

/**
 * The G2 user's own screens, reached from the my-centre tab of the home screen.
 */
public abstract class G2UserTest extends G2ServerTest {

    @Before
    public void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.accessToken = "tok7";
        MdUserBean mdUser = new MdUserBean();
        mdUser.id = 7;
        mdUser.nickname = "王医生";
        mdUser.mobile = "13800138000";
        user.setMdUser(mdUser);
        MdUserWeixinBean wx = new MdUserWeixinBean();
        wx.nickname = "小王";
        user.setMdUserWeixin(wx);
        GlobalData.getInstance().setUserInfoBean(user);
    }

    /** The home screen on its my-centre tab. */
    protected static HomeActivity myCentre() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        settle();
        while (nextStarted(home) != null) {
        }
        ((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(4).performClick();
        settle();
        return home;
    }

    /** Opens the module of the my-centre tab that shows title. */
    protected static Activity module(String title, String routingType) throws Exception {
        answer("mdUser/myCenterModule", "[{\"moduleTitle\":\"" + title + "\",\"routingType\":\"" + routingType + "\"}]");
        HomeActivity home = myCentre();
        request("mdUser/myCenterModule");
        tap(home.getWindow().getDecorView(), title);
        return follow(home);
    }

    /** Taps the nearest clickable view around the one showing text (a list item, a tab ...). */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String shown(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView());
    }

    /** Taps the view of id on the my-centre tab and opens the screen it starts. */
    protected static Activity open(int id) throws Exception {
        HomeActivity home = myCentre();
        home.findViewById(id).performClick();
        return follow(home);
    }
}
