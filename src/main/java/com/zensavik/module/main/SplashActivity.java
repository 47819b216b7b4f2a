/*
 * Shows either a one-time three-page guide or a splash screen, then sends the user to login when
 * Global.user is null or to the main screen otherwise. initView picks the branch from the stored
 * first_in flag. On the splash branch, a delayed runnable, a skip label and a tappable ad image
 * all lead to jump or jumpAd, and isSkip stops the timer from navigating again after a manual
 * exit. request loads the config, whose ad image replaces the splash picture, and keeps the
 * upgrade info in Global.versionBean. onResume and onPause restart and cancel the countdown.
 */
package com.zensavik.module.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.VersionBean;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.Constants;
import com.zensavik.util.GpsManager;
import com.zensavik.util.GpsUtils;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SplashActivity extends BaseFragmentActivity {

    /**
     * Guide pages in swipe order; filled only on the first-launch branch and served by
     * SplashAdapter.
     */
    ArrayList<View> mViews = new ArrayList<>();
    private CommonPresenter mCommonPresenter;
    private ImageView splashImg;
    /**
     * Set by jump and jumpAd so that a countdown which still fires afterwards does not start a
     * second navigation.
     */
    private boolean isSkip = false;
    private final Handler mHandler = new Handler();
    /**
     * Created only on the splash branch; it stays null after the guide branch, so onResume and
     * onPause do no timer handling there.
     */
    private Runnable mJumpRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mCommonPresenter = new CommonPresenter(this);
        initView();
        request();
        //判断gps是否打开,开了就定位
        if (GpsUtils.isOpenGPS(this)) {
            GpsManager.getInstance(this).setUploadLocation(true);
        }
    }

    private void request() {
        mCommonPresenter.config(new CommonResponseHandler() {
            @Override
            public void onGetConfig(ConfigBean bean, IMessage msg) {
                super.onGetConfig(bean, msg);
                // splashImg is assigned only on the splash branch, so on first launch the ad image
                // is ignored; a missing bean, a missing ad or an empty URL keeps the bundled
                // splash picture.
                if (splashImg != null && bean != null && bean.splash_ad != null && !TextUtils.isEmpty(bean.splash_ad.img_url)) {
                    Picasso.with(mContext).load(bean.splash_ad.img_url).into(splashImg);
                }
            }
        });
        mCommonPresenter.checkUpgrade(new CommonResponseHandler() {
            @Override
            public void onCheckUpgradeSuccess(VersionBean versionBean) {
                // Only stored here; this activity does not read it.
                Global.versionBean = versionBean;
            }
        });
    }

    public void initView() {
        RelativeLayout splash = (RelativeLayout) findViewById(R.id.splash);
        RelativeLayout guide = (RelativeLayout) findViewById(R.id.guide);
        // Defaults to true when nothing is stored and is written false at once, so the guide
        // appears on the very first launch only.
        Boolean firstIn = Hawk.get("first_in", true);
        int width = 720;
        // Guide bitmaps target a width of 720 with the screen's aspect ratio; for example, a
        // 1080x1920 screen gives 1920*720/1080 = 1280.
        int height = Tool.getScreenHeight(this) * 720 / Tool.getScreenWidth(this);
        if (firstIn) {
            Hawk.put("first_in", false);
            splash.setVisibility(View.GONE);
            guide.setVisibility(View.VISIBLE);
            ImageView guide1 = (ImageView) LayoutInflater.from(this).inflate(R.layout.guide, null);
            Bitmap sourceBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.guide_1);
            // extractThumbnail scales and center-crops the source to width x height, so the guide
            // fills the page without stretching.
            Bitmap bmp1 = ThumbnailUtils.extractThumbnail(sourceBitmap1, width, height);
            guide1.setBackgroundDrawable(new BitmapDrawable(bmp1));
            mViews.add(guide1);

            ImageView guide2 = (ImageView) LayoutInflater.from(this).inflate(R.layout.guide, null);
            Bitmap sourceBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.guide_2);
            Bitmap bmp2 = ThumbnailUtils.extractThumbnail(sourceBitmap2, width, height);
            guide2.setBackgroundDrawable(new BitmapDrawable(bmp2));
            mViews.add(guide2);

            ImageView guide3 = (ImageView) LayoutInflater.from(this).inflate(R.layout.guide, null);
            Bitmap sourceBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.guide_3);
            Bitmap bmp3 = ThumbnailUtils.extractThumbnail(sourceBitmap3, width, height);
            guide3.setBackgroundDrawable(new BitmapDrawable(bmp3));
            //进入主页面
            guide3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump();
                }
            });

            mViews.add(guide3);
            SplashAdapter splashAdapter = new SplashAdapter();
            ViewPager viewpPager = (ViewPager) findViewById(R.id.view_pager);
            viewpPager.setAdapter(splashAdapter);
        } else {
            splash.setVisibility(View.VISIBLE);
            guide.setVisibility(View.GONE);

            TextView textView = (TextView) findViewById(R.id.tv_shape_jump);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump();
                }
            });
            splashImg = (ImageView) findViewById(R.id.splash_img);
            splashImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpAd();
                }
            });
            ImageView logoImg = (ImageView) findViewById(R.id.iv_logo);
            // The logo height is 4/15 of the screen width; for example, a screen 1080 px wide
            // gives 288 px.
            logoImg.getLayoutParams().height = Tool.getScreenWidth(mContext) * 4 / 15;
            logoImg.setImageResource(R.mipmap.logo);
            mJumpRunnable = new Runnable() {
                public void run() {

                    if (!isSkip) {
                        jump();
                    }
                }
            };
            // Three-second auto-advance; each onResume reposts it, restarting the full count.
            mHandler.postDelayed(mJumpRunnable, 3000);
        }
    }


    //页面互跳
    public void jump() {
        isSkip = true;
        // Users who are not logged in go to login and others to the main screen; finish takes the
        // splash off the back stack in both cases.
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mJumpRunnable != null) {
            // Removing first keeps a single pending callback, because onCreate has already posted
            // one before the first onResume.
            mHandler.removeCallbacks(mJumpRunnable);
            mHandler.postDelayed(mJumpRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mJumpRunnable != null) {
            // Stops the auto-jump while the activity is in the background.
            mHandler.removeCallbacks(mJumpRunnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its outstanding config and upgrade requests.
        mCommonPresenter.cancelRequest();
    }

    public class SplashAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check matches each page
            // to its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // position % size maps back into the page list; for any position below the size, it is
            // the same index.
            container.removeView(mViews.get(position % mViews.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);
        }
    }

    private void jumpAd() {
        // Acts only when the stored config has an ad linked to a positive article id; otherwise
        // tapping the ad does nothing.
        if (Constants.mConfigBean != null && Constants.mConfigBean.splash_ad != null && Constants.mConfigBean.splash_ad.article_id > 0) {
            isSkip = true;
            if (Global.user == null) {
                Intent intentLogin = new Intent(this, LoginActivity.class);
                startActivity(intentLogin);
            } else {
                Intent intentMain = new Intent(this, MainActivity.class);
                startActivity(intentMain);
            }
            // The article screen is started after login or main, so it sits on top of that screen
            // and leaving it returns there.
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", Constants.mConfigBean.splash_ad.article_id);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }
}
