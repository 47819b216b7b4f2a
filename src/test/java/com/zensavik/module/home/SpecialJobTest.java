package com.zensavik.module.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.G1ServerTest;
import com.zensavik.module.forum.forumDetail.question.AddAnswerActivity;
import com.zensavik.module.home.special.SpecialActivity;
import com.zensavik.module.home.special.SpecialDiscussFragment;
import com.zensavik.module.home.special.SpecialQuestionFragment;
import com.zensavik.module.home.special.master.BigMasterActivity;
import com.zensavik.module.home.special.master.MasterDetailActivity;
import com.zensavik.module.home.special.master.MasterVoiceDetailActivity;
import com.zensavik.module.home.special.master.premaster.PreMasterActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecialJobTest extends G1ServerTest {

    @Test
    public void job17_specialTopicsAndGuestExperts() throws Exception {
        answer("forum/special_v2", "{\"master\":{\"user_id\":21,\"nickname\":\"陈教授\",\"master_title\":\"主任医师\","
                + "\"master_desc\":\"肿瘤内科\",\"audio_url\":\"\"},\"forum_ids\":[{\"forum_id\":1,\"title\":\"第一期\"},"
                + "{\"forum_id\":2,\"title\":\"第二期\"},{\"forum_id\":3,\"title\":\"第三期\"},{\"forum_id\":4,\"title\":\"第四期\"}]}");
        answer("post/question", "[{\"post_id\":40,\"title\":\"免疫治疗如何随访？\",\"is_notice\":1,\"master_sign\":1,\"comment_count\":2},"
                + "{\"post_id\":41,\"title\":\"靶向药耐药怎么办？\",\"is_notice\":1,\"master_sign\":1,\"comment_count\":0}]");
        StringBuilder talks = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) { // a full first page of discussions
            talks.append(i > 1 ? "," : "").append("{\"nickname\":\"张伟\",\"content\":\"议题" + i + "\",\"comment_id\":" + i + ",\"forum_id\":1,\"comments\":[]}");
        }
        answer("forum/comments", talks + "]");
        SpecialActivity special = launch(SpecialActivity.class, null);
        request("forum/special_v2");
        assertEquals("陈教授", text(special.getWindow().getDecorView(), R.id.name));
        request("post/question");
        ListView questions = null;
        for (Fragment f : special.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecialQuestionFragment) {
                questions = ((SpecialQuestionFragment) f).getListView();
            }
        }
        assertEquals("免疫治疗如何随访？", text(questions.getAdapter().getView(1, null, questions), R.id.question_title));
        assertEquals("靶向药耐药怎么办？", text(questions.getAdapter().getView(2, null, questions), R.id.question_title));
        // 讨论, dragged by finger to its end, asks page 1 once and shows its rows
        Touch.tap(special.findViewById(R.id.tv_talk));
        ListView talkList = null;
        for (Fragment f : special.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecialDiscussFragment) {
                talkList = ((SpecialDiscussFragment) f).getListView();
            }
        }
        View pager = special.findViewById(R.id.view_pager);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getWidth(); i++) { // frames run the pager's smooth scroll to the page
            special.getWindow().getDecorView().draw(frame);
            settle();
        }
        answer("forum/comments", "[{\"nickname\":\"孙丽\",\"content\":\"议题21\",\"comment_id\":21,\"forum_id\":1,\"comments\":[]}]");
        while (server.takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
        }
        for (int i = 0; i < 40 && talkList.getCount() < 23; i++) {
            Touch.drag(talkList, -200);
            settle();
        }
        answer("forum/comments", "[]");
        assertEquals("forum_id=1&page=1", request("forum/comments").getRequestUrl().encodedQuery());
        assertEquals(null, server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS));
        Touch.inWindow(talkList, "议题21");

        answer("post/question/detail", "{\"post_id\":40,\"title\":\"免疫治疗如何随访？\",\"content\":\"每三周一次\",\"audio_url\":\"http://audio.example/40.mp3\","
                + "\"audio_duration\":75,\"collect_count\":3,\"comment_count\":2,\"comments\":[],\"master\":{\"real_name\":\"陈教授\",\"master_title\":\"主任医师\"}}");
        questions.performItemClick(null, 1, 1);
        MasterVoiceDetailActivity voice = (MasterVoiceDetailActivity) follow(special);
        request("post/question/detail");
        assertEquals("1 : 15", text(voice.getWindow().getDecorView(), R.id.voice_time));
        assertEquals("3人收藏，2条评论", text(voice.getWindow().getDecorView(), R.id.answer_count));
        Touch.inWindow(voice.getWindow().getDecorView(), "参与讨论", "返回");
        Touch.tap(voice.findViewById(R.id.tv_add_answer));
        Intent discuss = shadowOf(voice).getNextStartedActivity();
        assertEquals(AddAnswerActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals("参与讨论", discuss.getStringExtra("title"));
        ArrayList<View> back = new ArrayList<>();
        voice.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(back.get(0));
        assertTrue(voice.isFinishing());

        answer("forum/master/list", "[{\"user_id\":22,\"forum_id\":2,\"real_name\":\"刘研究员\",\"teacher_title\":\"研究员\",\"period\":\"第二期\"},"
                + "{\"user_id\":23,\"forum_id\":3,\"real_name\":\"王主任\",\"teacher_title\":\"主任药师\",\"period\":\"第三期\"}]");
        special.jumpPreBigPeople(null);
        PreMasterActivity past = (PreMasterActivity) follow(special);
        request("forum/master/list");
        ListView masters = past.findViewById(R.id.list_view);
        assertEquals("刘研究员", text(masters.getAdapter().getView(0, null, masters), R.id.name));
        assertEquals("王主任", text(masters.getAdapter().getView(1, null, masters), R.id.name));

        answer("forum/master/detail", "{\"user_id\":22,\"real_name\":\"刘研究员\",\"master_title\":\"研究员\",\"master_desc\":\"药物临床试验\",\"posts\":[]}");
        masters.performItemClick(null, 0, 0);
        BigMasterActivity master = (BigMasterActivity) follow(past);
        request("forum/master/detail");
        assertEquals("研究员", text(master.getWindow().getDecorView(), R.id.tv_profession));
    }

    @Test
    public void job17_backOrCloseBeforeTheTopicArrives() throws Exception {
        closeBeforeTheServerAnswers(SpecialActivity.class);
    }

    /** Back pressed on the screen, and 返回 tapped on a second one, before the server has answered: each closes. */
    private static void closeBeforeTheServerAnswers(Class<? extends android.app.Activity> screen) throws Exception {
        android.app.Activity first = launch(screen, null);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(first.isFinishing());
        android.app.Activity second = launch(screen, null);
        ArrayList<View> back = new ArrayList<>();
        second.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(back.get(0));
        assertTrue(second.isFinishing());
    }

    @Test
    public void job17_replyShowsUnderItsDiscussion() throws Exception {
        answer("forum/special_v2", "{\"forum_ids\":[{\"forum_id\":1,\"title\":\"第一期\"},{\"forum_id\":2,\"title\":\"第二期\"},"
                + "{\"forum_id\":3,\"title\":\"第三期\"},{\"forum_id\":4,\"title\":\"第四期\"}]}");
        answer("post/question", "[]");
        answer("forum/comments", "[{\"nickname\":\"王芳\",\"content\":\"周三讨论\",\"comment_id\":21,\"forum_id\":1,\"comments\":[]}]");
        SpecialActivity special = launch(SpecialActivity.class, null);
        request("forum/special_v2");
        Touch.tap(special.findViewById(R.id.tv_talk));
        SpecialDiscussFragment talk = null;
        for (Fragment f : special.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpecialDiscussFragment) {
                talk = (SpecialDiscussFragment) f;
            }
        }
        ListView talkList = talk.getListView();
        View pager = special.findViewById(R.id.view_pager);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && (pager.getScrollX() != pager.getWidth() || talkList.getCount() < 3); i++) { // header, 王芳's entry, footer
            special.getWindow().getDecorView().draw(frame);
            settle();
        }
        Touch.tap(talkList.getChildAt(1 - talkList.getFirstVisiblePosition()).findViewById(R.id.discuss_reply));
        ((EditText) talk.getView().findViewById(R.id.comment)).setText("我也去一趟");
        answer("forum/comment_submit", "{\"nickname\":\"张伟\",\"content\":\"我也去一趟\"}");
        Touch.tap(talk.getView().findViewById(R.id.submit));
        request("forum/comment_submit");
        ArrayList<View> found = new ArrayList<>();
        talkList.findViewsWithText(found, "我也去一趟", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty() && found.get(0).isShown() && found.get(0).getWidth() > 0);
    }

    @Test
    public void job17_expertVoicePlaysAgainAfterItEnds() throws Exception {
        SpecialActivity special = openExpertWithVoice(SpecialActivity.class);
        MediaPlayer player = ReflectionHelpers.getField(special, "mPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a released player throws, as on a device
        Touch.tap(special.findViewById(R.id.img_master_voice));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the minute of sound plays to its end
        Touch.tap(special.findViewById(R.id.img_master_voice));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        closeScreens(); // and it stops when the screen is destroyed
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void job17_expertIntroEndsThenReturnClosesTheScreen() throws Exception {
        MasterDetailActivity detail = openExpertWithVoice(MasterDetailActivity.class);
        MediaPlayer player = ReflectionHelpers.getField(detail, "mPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Touch.tap(detail.findViewById(R.id.img_master_voice));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ArrayList<View> back = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(back.get(0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void job17_expertBackOrCloseBeforeTheTopicArrives() throws Exception {
        closeBeforeTheServerAnswers(MasterDetailActivity.class);
    }

    @Test
    public void job17_expertIntroStopsWhenTheSystemClosesTheScreen() throws Exception {
        MasterDetailActivity detail = openExpertWithVoice(MasterDetailActivity.class);
        MediaPlayer player = ReflectionHelpers.getField(detail, "mPlayer");
        Touch.tap(detail.findViewById(R.id.img_master_voice));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        closeScreens(); // destroyed, as by a swipe-back or the system, without back or 返回
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void job17_expertTabSwitchedWhileAListLoadsLoadsItsForum() throws Exception {
        answer("forum/special_v2", "{\"forum_ids\":[{\"forum_id\":1,\"title\":\"第一期\"},{\"forum_id\":2,\"title\":\"第二期\"},"
                + "{\"forum_id\":3,\"title\":\"第三期\"},{\"forum_id\":4,\"title\":\"第四期\"}]}");
        answer("post/question", "[]");
        MasterDetailActivity detail = launch(MasterDetailActivity.class, null);
        request("post/question");
        ReflectionHelpers.setStaticField(G1ServerTest.class, "opening", true); // answers wait, as on a slow network
        Touch.tap(detail.findViewById(R.id.bt2));
        Touch.tap(detail.findViewById(R.id.bt3)); // while 第二期's list loads
        ReflectionHelpers.setStaticField(G1ServerTest.class, "opening", false);
        assertEquals("forum_id=2&page=0", request("post/question").getRequestUrl().encodedQuery());
        assertEquals("forum_id=3&page=0", request("post/question").getRequestUrl().encodedQuery());
    }

    @Test
    public void job17_voiceAnswerPlaysAgainAfterItEnds() throws Exception {
        MasterVoiceDetailActivity voice = openVoiceAnswer();
        MediaPlayer player = ReflectionHelpers.getField(voice, "mPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Touch.tap(voice.findViewById(R.id.voice_img));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(VOICE), shadowOf(player).getDataSource()); // the answer's voice, not the expert's intro
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Touch.tap(voice.findViewById(R.id.voice_img));
        awaitState(player, ShadowMediaPlayer.State.STARTED);
        closeScreens(); // destroyed, as by a swipe-back or the system, without back or 返回
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void job17_voiceAnswerSharesToTheFriendsCircle() throws Exception {
        MasterVoiceDetailActivity voice = openVoiceAnswer();
        settle();
        WXAPIFactory.setWXAppInstalled(true);
        int sent = WXAPIFactory.getSentRequests().size();
        Touch.tap(voice.findViewById(R.id.icon_share));
        Touch.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_friend_share));
        for (int i = 0; i < 100 && WXAPIFactory.getSentRequests().size() == sent; i++) {
            settle();
        }
        WXAPIFactory.setWXAppInstalled(false);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(sent)).scene);
    }

    /** The voice answer of post 40, a minute long, by an expert who also has a voice intro. */
    private static MasterVoiceDetailActivity openVoiceAnswer() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(60000, 0));
        answer("post/question/detail", "{\"post_id\":40,\"title\":\"免疫治疗如何随访？\",\"content\":\"每三周一次\",\"audio_url\":\"" + VOICE + "\","
                + "\"audio_duration\":60,\"comments\":[],\"master\":{\"real_name\":\"陈教授\",\"audio_url\":\"http://audio.example/intro.mp3\"}}");
        MasterVoiceDetailActivity voice = launch(MasterVoiceDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MasterVoiceDetailActivity.class).putExtra("post_id", "40"));
        request("post/question/detail");
        return voice;
    }

    private static final String VOICE = "http://audio.example/master.mp3";

    /** The special topic, or its expert screen, with an expert whose voice intro lasts a minute (job 17's voice cases). */
    private static <T extends android.app.Activity> T openExpertWithVoice(Class<T> screen) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(60000, 0));
        answer("forum/special_v2", "{\"master\":{\"nickname\":\"陈教授\",\"real_name\":\"陈教授\",\"audio_url\":\"" + VOICE + "\"},\"forum_ids\":[{\"forum_id\":1,\"title\":\"第一期\"},"
                + "{\"forum_id\":2,\"title\":\"第二期\"},{\"forum_id\":3,\"title\":\"第三期\"},{\"forum_id\":4,\"title\":\"第四期\"}]}");
        answer("post/question", "[]");
        T shown = launch(screen, null);
        request("forum/special_v2");
        return shown;
    }

    /** Waits for the screen's player thread and callbacks to bring player to state. */
    private static void awaitState(MediaPlayer player, ShadowMediaPlayer.State state) throws Exception {
        for (int i = 0; i < 100 && shadowOf(player).getState() != state; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(state, shadowOf(player).getState());
    }

    @Test
    public void job17_guestExpertQuestionsLoadOnAtTheListEnd() throws Exception {
        StringBuilder posts = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) { // the expert comes with a full page of questions
            posts.append(i > 1 ? "," : "").append("{\"post_id\":" + (100 + i) + ",\"title\":\"问题" + i + "\"}");
        }
        answer("forum/master/detail", "{\"user_id\":22,\"real_name\":\"刘研究员\",\"master_title\":\"研究员\",\"posts\":" + posts + "]}");
        answer("forum/master/posts", "[]");
        BigMasterActivity master = launch(BigMasterActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BigMasterActivity.class)
                .putExtra("user_id", 22).putExtra("forum_id", 2));
        request("forum/master/detail");
        ListView list = master.findViewById(R.id.list_view);
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) { // dragged by finger to its end
            Touch.drag(list, -200);
        }
        settle();
        assertEquals("forum_id=2&user_id=22&page=0", request("forum/master/posts").getRequestUrl().encodedQuery());
    }
}
