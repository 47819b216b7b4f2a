/*
 * A video view that drives hardware playback by posting integer message codes to a
 * MediaPlayerProxy and routes every UI change through UIHandler, which holds the view weakly.
 * Window lifecycle callbacks, surface callbacks and user actions all read and write the shared
 * state fields inherited from VideoViewBase, chiefly mCurrentState, mTargetState,
 * mSeekWhenPrepared, mSeekTmp and mCurrentIndex. Positions are aggregate across all segments in
 * mVideoData and are mapped back to a segment and offset when seeking. setPlayProxy must run
 * before playback and before listener setters, since it creates the proxy. Teardown sends a quit
 * message carrying mMediaCallback, whose destoryComplete then clears every controller, proxy and
 * handler reference.
 */
package bf.cloud.android.components.mediaplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bf.cloud.android.components.mediaplayer.entities.BFYVideoPlay;
import bf.cloud.android.components.mediaplayer.proxy.PlayProxy;
import bf.cloud.android.modules.log.BFYLog;
import bf.cloud.android.utils.BFYWeakReferenceHandler;

/**
 * 
 * 硬件解码播放
 *
 */
public class VideoViewHw extends VideoViewBase {
	/**
	 * Used by every log call, including those made from the static UIHandler through
	 * reference.TAG.
	 */
	private String TAG = VideoViewHw.class.getSimpleName();
	/**
	 * Created in each constructor and set to null in destoryComplete; every caller checks it for
	 * null, so UI messages posted after teardown are dropped.
	 */
	UIHandler mUiHandler;

	public VideoViewHw(Context context) {
		super(context);
		initVideoView();
	}

	public VideoViewHw(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView();
	}

	public VideoViewHw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView();
	}

	/**
	 * Only the UI handler is built here; the media proxy does not exist until setPlayProxy is
	 * called.
	 */
	private void initVideoView() {
		BFYLog.d(TAG, "initVideoView start");
		mUiHandler = new UIHandler(this);
		BFYLog.d(TAG, "initVideoView end");
	}

	/**
	 * Goes through resumeMediaPlayer, which does nothing while mUserPresent is false, so resuming
	 * behind a lock screen waits for onUserPresent.
	 */
	@Override
	public void onResumeWindow() {
		BFYLog.d(TAG, "onResumeWindow");
		resumeMediaPlayer();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		BFYLog.d(TAG, "onAttachedToWindow");
	}

	@Override
	public void onCreateWindow() {
		BFYLog.d(TAG, "onCreateWindow");
		if (mUiHandler != null) {
			// UI_PLACEHOLDER_SHOW
			mUiHandler.sendEmptyMessage(401);
		}
	}

	@Override
	public void onRestartWindow() {
		BFYLog.d(TAG, "onRestartWindow");
		if (mUiHandler != null)
			// UI_STATUS_CONTROLLER_SHOW
			mUiHandler.sendEmptyMessage(404);
	}

	/**
	 * The aggregate position is saved into mSeekWhenPrepared and play history only when it is
	 * above zero, so a pause at position 0 or before playback keeps any earlier pending seek.
	 * Afterwards the view either tears down (quitting) or just pauses.
	 */
	@Override
	public void onPauseWindow() {
		BFYLog.d(TAG, "onPauseWindow");
		if (isInPlaybackState()) {
			BFYLog.d(TAG, "onPauseWindow,isInPlaybackState,mSeekWhenPrepared="
					+ mSeekWhenPrepared);
			int currentPosition = getCurrentPosition();
			BFYLog.d(TAG, "onPauseWindow,isInPlaybackState,currentPosition="
					+ currentPosition);
			if (currentPosition > 0) {
				mSeekWhenPrepared = currentPosition;
				if (null != mPlayerController) {
					mPlayerController.storePlayHistory(currentPosition);
				}
			}
		}

		if (null != mPlayProxy) {
			mPlayProxy.onPause();
		}

		// Setting mOnPauseQuitted makes a later doDestory skip its own quit message, so the proxy
		// receives only one; the report is sent only when playback had not completed.
		if (mQuitting) {
			BFYLog.d(TAG, "onPauseWindow,mQuitting");
			if (!isPlayCompete()) {
				mPlayerController.report();
			}
			mOnPauseQuitted = true;
			if (null != mMediaController) {
				mMediaController.stopProgress();
				mMediaController.reset();
			}
			// 离开页面，告诉影音播放线程退出
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendQuitMessage(mMediaCallback);
			}
		} else {
			// Without quitting the player is kept alive, so a later resume can restart it.
			pause();
		}
	}

	@Override
	public void onDestroyWindow() {
		BFYLog.d(TAG, "onDestroyWindow start");
		doDestory();
		BFYLog.d(TAG, "onDestroyWindow end");
	}

	@Override
	public void onLowMemory() {

	}

	/**
	 * mOnDestorying is set first: from here start, pause, seek steps via surface callbacks and
	 * orientation changes return early, and getCurrentPosition returns the cached
	 * mSeekWhenPrepared. The destroy-quit message goes out only if the quitting path of
	 * onPauseWindow has not already sent one.
	 */
	private void doDestory() {
		// in case of onPause not been called;
		BFYLog.d(TAG, "doDestory,mOnPauseQuitted=" + mOnPauseQuitted);
		mOnDestorying = true;

		if (!mOnPauseQuitted) {
			BFYLog.d(TAG, "doDestory,mQuitting");
			if (null != mMediaController) {
				mMediaController.stopProgress();
			}
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendDestoryQuitMessage(mMediaCallback);
			}
		}
	}

	@Override
	public void onDecodeDestroy(bf.cloud.android.components.mediaplayer.PlayerController.DecodeDestoryListener listener) {
		super.onDecodeDestroy(listener);
		// The position must be read before doDestory sets mOnDestorying, because afterwards
		// getCurrentPosition only returns the cached value; storing it in both fields covers both
		// fallback paths of getCurrentPosition.
		mSeekTmp = mSeekWhenPrepared = getCurrentPosition();
		BFYLog.d(TAG, "onDecodeDestroy,mSeekWhenPrepared=" + mSeekWhenPrepared);
		doDestory();
	}

	/**
	 * Records the surface size, then either creates a pending player or restarts an existing one,
	 * and the restart happens only when the target state is playing and the surface matches the
	 * video size; any pending seek is applied before start.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		BFYLog.d(TAG, "surfaceChanged,format=" + format + ",w=" + w + ",h=" + h
				+ ",createMediaPlayer=" + mCreateMediaPlayer);
		if (mQuitting || mOnDestorying) {
			// 正在退出
			return;
		}
		mSurfaceWidth = w;
		mSurfaceHeight = h;
		// 3: STATE_PLAYING
		boolean isValidState = (mTargetState == 3);
		// Example: a 1280x720 video on a 1280x720 surface gives true; on a 1080x608 surface it
		// gives false and nothing restarts here.
		boolean hasValidSize = (mVideoWidth == w && mVideoHeight == h);
		BFYLog.d(TAG, "surfaceChanged,isValidState=" + isValidState
				+ ",hasValidSize=" + hasValidSize);
		if (mCreateMediaPlayer) {
			createMediaPlayer(holder);
		} else if (null != mMediaPlayerProxy
				&& mMediaPlayerProxy.isMediaPlayerNotNull() && isValidState
				&& hasValidSize) {
			if (mSeekWhenPrepared != 0) {
				BFYLog.d(TAG, "surfaceChanged,mSeekWhenPrepared="
						+ mSeekWhenPrepared);
				seekTo(mSeekWhenPrepared);
			}
			start();
		}
	}

	/**
	 * A player is created only when mCreateMediaPlayer is set, as playTask does when no holder
	 * exists; createMediaPlayer clears the flag, so only the first of surfaceCreated and
	 * surfaceChanged creates it.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		BFYLog.d(TAG, "surfaceCreated,mFirstVideo=" + mFirstVideo
				+ ",createMediaPlayer=" + mCreateMediaPlayer);
		if (mQuitting || mOnDestorying) {
			// 正在退出
			return;
		}
		if (mCreateMediaPlayer)
			createMediaPlayer(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// after we return from this we can't use the surface any more
		BFYLog.d(TAG, "surfaceDestroyed");
		// With the holder cleared, start returns early and playTask defers creation to the next
		// surface callback.
		mSurfaceHolder = null;
	}

	/**
	 * The flag is cleared before any message is posted so a following surface callback cannot post
	 * a second creation; mFirstVideo selects which of two proxy codes is sent.
	 */
	private void createMediaPlayer(SurfaceHolder holder) {
		// Surface准备好后，创建mMediaPlayer
		mCreateMediaPlayer = false;
		// 保存surfaceholder
		mSurfaceHolder = holder;
		if (mFirstVideo) {
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendEmptyMessage(301);
			}
		} else {
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendEmptyMessage(302);
			}
		}
	}

	/**
	 * The start message is sent only once the player is in playback state, but the target state is
	 * recorded regardless, which lets surfaceChanged start playback later.
	 */
	@Override
	public void start() {
		BFYLog.d(TAG, "start");
		if (null == mSurfaceHolder || mQuitting || mOnDestorying) {
			BFYLog.d(TAG, "start,null == mSurfaceHolder");
			return;
		}

		if (isInPlaybackState()) {
			BFYLog.d(TAG, "start,isInPlaybackState()");
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendEmptyMessage(307);
			}
		}
		// STATE_PLAYING
		mTargetState = 3;
	}

	/**
	 * The proxy is paused only when it reports playing; the target state becomes paused in every
	 * non-teardown case, which stops surfaceChanged from restarting playback.
	 */
	@Override
	public void pause() {
		BFYLog.d(TAG, "pause");
		if (mQuitting || mOnDestorying) {
			BFYLog.d(TAG, "pause,mQuitting");
			return;
		}
		if (isInPlaybackState()) {
			BFYLog.d(TAG, "pause,isInPlaybackState");
			if (mMediaPlayerProxy != null && mMediaPlayerProxy.isPlaying()) {
				BFYLog.d(TAG, "pause,mMediaPlayerProxy.isPlaying()");
				mMediaPlayerProxy.pause();
				// STATE_PAUSED
				mCurrentState = 4;
				if (null != mUiHandler) {
					// UI_STOP_PROGRESS
					mUiHandler.sendEmptyMessage(411);
				}
			}
		}
		// STATE_PAUSED
		mTargetState = 4;
		if (null != mPlayProxy) {
			// 标识是否是外部(线上\埋点)触发播放
			mPlayProxy.setLastFromEvent(false);
		}
	}

	/**
	 * Steps forward by mFastForwardIncrement from the aggregate position. Example: position 95000,
	 * increment 10000, duration 100000 gives 105000, clamped to 99950. Ignored after completion,
	 * during a seek or before playback state.
	 */
	@Override
	public void fastForward() {
		BFYLog.d(TAG, "fastForward start");
		// 5: STATE_PLAYBACK_COMPLETED
		if (mCurrentState == 5) {
			BFYLog.d(TAG,
					"fastForward,mCurrentState == STATE_PLAYBACK_COMPLETED");
			return;
		}
		if (canSeekForward() && !mIsSeeking && isInPlaybackState()) {
			int current = getCurrentPosition();
			BFYLog.d(TAG, "fastForward,current=" + current);
			current += mFastForwardIncrement;
			int duration = getDuration();
			if (current > duration) {
				// 防止播放完毕无法检查到。
				current = duration - 50;
			}
			seekTo(current);
			BFYLog.d(TAG, "fastForward end");
		}
	}

	/**
	 * Clamped at zero: position 4000 with increment 10000 seeks to 0. Unlike fastForward there is
	 * no completed-state check.
	 */
	@Override
	public void fastBackward() {
		BFYLog.d(TAG, "fastBackward start");
		if (canSeekBackward() && !mIsSeeking && isInPlaybackState()) {
			int current = getCurrentPosition();
			BFYLog.d(TAG, "fastBackward,current=" + current);
			current -= mFastForwardIncrement;
			if (current < 0)
				current = 0;
			seekTo(current);
			BFYLog.d(TAG, "fastBackward end");
		}
	}

	/**
	 * Returns a position across all segments: the durations of the segments before mCurrentIndex
	 * plus the player's position in the current one. Example: segments of 60000 and 45000, index
	 * 2, player at 3000 gives 108000.
	 */
	@Override
	public int getCurrentPosition() {
		if (mOnDestorying) {
			return mSeekWhenPrepared;
		}
		// 6: STATE_RELEASE
		if (isInPlaybackState() && !mIsSeeking
				&& mCurrentState != 6) {
			int currentPosition = 0;
			if (null != mMediaPlayerProxy) {
				currentPosition = mMediaPlayerProxy.getCurrentPosition();
			}
			// On completion the total mDuration is returned; while the player still reports 0 or
			// less, the last seek target in mSeekTmp stands in, and the first positive reading
			// clears it.
			if (isPlayCompete()) {
				BFYLog.d(TAG,
						"getCurrentPosition,isPlayCompete(),mDuration="
								+ mDuration + ",currentPosition="
								+ currentPosition);
				return mDuration;
			} else {
				if (currentPosition > 0) {
					mSeekTmp = 0;
				} else {
					return mSeekTmp;
				}
			}
			// With mVideoData null the count is 0 and the result is 0; if mCurrentIndex is not
			// below the count, every segment duration is summed and the player offset is left out.
			int count = 0;
			int position = 0;
			if (null != mVideoData) {
				count = mVideoData.size();
			} else {
				BFYLog.d(TAG, "getCurrentPosition,null == mVideoData");
			}
			for (int i = 0; i < count; i++) {
				if (i == mCurrentIndex) {
					position += currentPosition;
					break;
				} else if (i < mCurrentIndex) {
					position += mVideoData.getDuration(i);
				}
			}
			return position;
		} else {
			return mSeekTmp;
		}
	}

	/**
	 * msec is an aggregate position. mIsSeeking, set here, blocks live position reads and further
	 * fast-forward or fast-backward steps, and this class never clears it itself.
	 */
	@Override
	public void seekTo(int msec) {
		BFYLog.d(TAG, "seekTo,msec=" + msec + ",all duration="
				+ getDuration());
		BFYLog.d(TAG, "seekTo,mCurrentIndex=" + mCurrentIndex + ",videocount="
				+ mVideoData.size());
		// 6: STATE_RELEASE
		if (isInPlaybackState() && mCurrentState != 6) {
			mIsSeeking = true;
			mSeekTmp = msec;
			mSeekWhenPrepared = msec;
			if (null != mUiHandler) {
				// UI_STATUS_CONTROLLER_SHOW
				mUiHandler.sendEmptyMessage(404);
			}
			// findVideoByPosition maps the aggregate time to a segment and an offset within it.
			// The same segment is seeked in place through the proxy; a different segment is
			// reported, marked not playing, recorded in mLastIndex, and becomes mCurrentIndex,
			// while mSeekWhenPrepared keeps the target for the new segment.
			BFYVideoPlay video = mPlayProxy.findVideoByPosition(msec);
			BFYLog.d(TAG, "seekTo," + video);
			if (null != video) {
				long nSeekPos = video.getCurrentPosition();
				int nSeekIndex = video.getIndex();
				if (mCurrentIndex == nSeekIndex) {
					BFYLog.d(TAG, "seekTo,nSeekPos=" + nSeekPos);
					if (null != mMediaPlayerProxy) {
						mMediaPlayerProxy.seek(300, (int) nSeekPos);
					}
				} else {
					// report PointEvent
					mPlayerController.report();
					// Each get() of the list is paired with release(), the same pairing used in
					// executePlay and playPrepare.
					BFYVideoPlay currentVideo = (BFYVideoPlay) mVideoData.get().get(mCurrentIndex);
					currentVideo.setIsPlaying(false);
					mVideoData.release();

					mComplation = 501;
					mLastIndex = mCurrentIndex;
					mCurrentIndex = video.getIndex();
				}
			}
		} else {
			BFYLog.d(TAG,
					"seekTo,!isInPlaybackState() || mCurrentState == STATE_RELEASE");
		}
	}

	public void invalidCodeFormat() {
		BFYLog.d(TAG, "invalidCodeFormat");
	}

	/**
	 * The sub title is joined with a leading space, and a null sub title becomes empty: main
	 * "Movie" and sub "Part 2" give "Movie Part 2". mSubTitle itself is overwritten with the
	 * spaced form.
	 */
	@Override
	public void setPlayTitle() {
		super.setPlayTitle();
		BFYLog.d(TAG, "setPlayTitle");
		String title = mMainTitle;
		if (mHasSubTitle) {
			mSubTitle = null == mSubTitle ? "" : new StringBuilder(" ")
					.append(mSubTitle).toString();
			title += mSubTitle;
		}
		// The title travels as the message object and is applied by UIHandler code 419.
		if (null != mUiHandler) {
			// UI_SET_TITLE
			mUiHandler.obtainMessage(419, -1, -1, title).sendToTarget();
		}
	}

	/**
	 * Cancels pending UI messages of one code, such as the 700 timeout that playTask arms.
	 */
	public void removeMessage(int timeoutPlaybackWhat) {
		BFYLog.d(TAG, "removeMessage,timeoutPlaybackWhat=" + timeoutPlaybackWhat);
		if (null != mUiHandler) {
			mUiHandler.removeMessages(timeoutPlaybackWhat);
		}
	}

	@Override
	public void onScreenOn() {
		BFYLog.d(TAG, "onScreenOn");
	}

	/**
	 * Only clearing mUserPresent here, with onScreenOn doing nothing, keeps playback from resuming
	 * until onUserPresent.
	 */
	@Override
	public void onScreenOff() {
		BFYLog.d(TAG, "onScreenOff");
		mUserPresent = false;
	}

	@Override
	public void onUserPresent() {
		BFYLog.d(TAG, "onUserPresent");
		mUserPresent = true;
		resumeMediaPlayer();
	}

	/**
	 * Restarts playback when in playback state and not complete; otherwise it only shows the
	 * status controller.
	 */
	void resumeMediaPlayer() {
		BFYLog.d(TAG, "resumeMediaPlayer,mUserPresent=" + mUserPresent);
		if (!mUserPresent) {
			return;
		}
		if (isInPlaybackState()) {
			BFYLog.d(TAG, "resumeMediaPlayer,isInPlaybackState(),isPlayCompete="
					+ isPlayCompete());
			if (!isPlayCompete()) {
				start();
			}
		} else {
			BFYLog.d(TAG, "resumeMediaPlayer,not isInPlaybackState()");
			if (null != mUiHandler) {
				// UI_STATUS_CONTROLLER_SHOW
				mUiHandler.sendEmptyMessage(404);
			}
		}
	}

	/**
	 * Dropped silently once destoryComplete has cleared the handler.
	 */
	public void sendMessage(int what, int arg1, int arg2) {
		if (null != mUiHandler) {
			mUiHandler.obtainMessage(what, arg1, arg2).sendToTarget();
		}
	}

	@Override
	public void sendEmptyMessage(int what) {
		BFYLog.d(TAG, "sendEmptyMessage,what=" + what);
		if (null != mUiHandler) {
			mUiHandler.sendEmptyMessage(what);
		}
	}

	/**
	 * pos is not used here. When the proxy reports isAlive, playTask runs at once and
	 * mCallbackNeedless stays true; otherwise playTask waits for stateCallback.onStarted. With a
	 * null proxy the previous flag value is kept.
	 */
	@Override
	public void executePlay(int videoIndex, long pos) {
		BFYLog.d(TAG, "executePlay,mFirstVideo=" + mFirstVideo);
		// 选中播放项
		BFYVideoPlay videoHolder = (BFYVideoPlay) mVideoData.get().get(videoIndex);
		mVideoData.release();
		videoHolder.setIsPlaying(true);
		BFYLog.d(TAG, "executePlay," + videoHolder);

		BFYLog.d(TAG, "executePlay,mCallbackNeedless1=" + mCallbackNeedless);
		if (null != mMediaPlayerProxy) {
			mCallbackNeedless = mMediaPlayerProxy.isAlive();
			BFYLog.d(TAG, "executePlay,mCallbackNeedless2=" + mCallbackNeedless);
		}

		if (mCallbackNeedless) {
			playTask();
		}
	}

	/**
	 * For the first video, creation is posted directly. Otherwise the current player is released,
	 * with mReceiveCompletion false for the duration, and creation is posted if a holder exists;
	 * without one, mCreateMediaPlayer is set, visibility is toggled, and the next surface callback
	 * creates the player.
	 */
	void playTask() {
		BFYLog.d(TAG, "playTask,mCallbackNeedless=" + mCallbackNeedless);
		if (mFirstVideo) {
			BFYLog.d(TAG, "playTask,first video,(null != mMediaPlayerProxy)="
					+ (null == mMediaPlayerProxy ? false : true));
			if (null != mMediaPlayerProxy) {
				mMediaPlayerProxy.sendEmptyMessage(301);
			}
		} else {
			BFYLog.d(TAG, "playTask,not first video");
			mReceiveCompletion = false;
			if (null != mMediaPlayerProxy) {
				//释放播放器
				mMediaPlayerProxy.release(false);
			}
			// 释放完毕
			mReceiveCompletion = true;
			if (null != mUiHandler) {
				if (null != mSurfaceHolder) {
					if (null != mMediaPlayerProxy) {
						mMediaPlayerProxy.sendEmptyMessage(301);
					}
				} else {
					// 没有surfaceview备用。
					mCreateMediaPlayer = true;
					// UI_SURFACE_GONE_VISIBLE
					mUiHandler.sendEmptyMessage(410);
				}
			}
		}

		// Removing first keeps a single pending timeout; each playTask re-arms it for 60 seconds,
		// and the handler only logs it.
		if (null != mUiHandler) {
			// 播放超时检测(TIMEOUT_PLAYBACK_WHAT)
			mUiHandler.removeMessages(700);
			Message timeout = Message.obtain();
			timeout.what = 700;
			mUiHandler.sendMessageDelayed(timeout, 60000L);
		}
	}

	/**
	 * The proxy is built once with stateCallback; later calls only swap the PlayProxy. The
	 * listener setters below drop their listener while the proxy is null, so this must come first.
	 */
	@Override
	public void setPlayProxy(PlayProxy playProxy) {
		BFYLog.d(TAG, "setPlayProxy,(null == mMediaPlayerProxy)="
				+ (null == mMediaPlayerProxy));
		mPlayProxy = playProxy;
		if (null == mMediaPlayerProxy) {
			mMediaPlayerProxy = new MediaPlayerProxy(this, playProxy,
					stateCallback);
		} else {
			mMediaPlayerProxy.setPlayProx(playProxy);
		}
	}

	/**
	 * Reads only the recorded state code, not the proxy.
	 */
	@Override
	public boolean isPlaying() {
		// STATE_PLAYING
		return mCurrentState == 3;
	}

	/**
	 * State 5 (completed) and state 6 (released) still count here; isInRealPlaybackState excludes
	 * state 6.
	 */
	@Override
	public boolean isInPlaybackState() {
		// -1: STATE_ERROR, 0: STATE_IDLE, 1: STATE_PREPARING
		return (null != mMediaPlayerProxy
				&& mMediaPlayerProxy.isMediaPlayerNotNull()
				&& mCurrentState != -1
				&& mCurrentState != 0
				&& mCurrentState != 1);
	}

	public boolean isInRealPlaybackState() {
		// 6: STATE_RELEASE
		return (isInPlaybackState() && mCurrentState != 6);
	}

	/**
	 * The player is released before the placeholder is shown.
	 */
	@Override
	public void showPlaceHolder() {
		BFYLog.d(TAG, "showPlaceHolder");
		if (null != mMediaPlayerProxy) {
			mMediaPlayerProxy.release(false);
		}
		if (null != mUiHandler) {
			// UI_PLACEHOLDER_SHOW
			mUiHandler.sendEmptyMessage(401);
		}
	}

	/**
	 * Rejects an index outside [0, size) or a negative pos with -1 and changes nothing. For
	 * example, with 3 segments, index 3 returns -1. Otherwise it computes the total duration,
	 * marks the segment playing, stores pos as the pending seek and returns 0.
	 */
	@Override
	public int playPrepare(int videoIndex, int pos) {
		BFYLog.d(TAG, "playPrepare,mCurrentIndex=" + mCurrentIndex
				+ ",videoIndex=" + videoIndex + ",pos=" + pos);
		if (videoIndex < 0 || videoIndex >= mVideoData.size() || pos < 0) {
			return -1;
		}

		//解析完毕，获取视频总长度
		mDuration = mVideoData.getDuration();
		//选中播放项
		BFYVideoPlay videoHolder = (BFYVideoPlay) mVideoData.get().get(videoIndex);
		mVideoData.release();
		videoHolder.setIsPlaying(true);
		if(pos > 0) {
			mSeekWhenPrepared = pos;
		} else {
			mSeekWhenPrepared = 0;
		}
		BFYLog.d(TAG, "playPrepare,mSeekWhenPrepared=" + mSeekWhenPrepared + ",mDuration=" + mDuration);
		if (null != mPlayerController) {
			mPlayerController.playPrepare(videoIndex, pos);
		}
		return 0;
	}

	@Override
	public void stopPlaybackPrepare() {
		BFYLog.d(TAG, "stopPlaybackPrepare");
	}

	@Override
	public void keycodeHome() {
		BFYLog.d(TAG, "keycodeHome");
	}

	@Override
	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnSeekCompleteListener(l);
	}

	@Override
	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnBufferingUpdateListener(l);
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnPreparedListener(l);
	}

	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnCompletionListener(l);
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		BFYLog.d(TAG, "setOnErrorListener,(null == mMediaPlayerProxy)="
				+ (null == mMediaPlayerProxy));
		mOnErrorListener = l;
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnErrorListener(l);
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
		if (null != mMediaPlayerProxy)
			mMediaPlayerProxy.setOnInfoListener(l);
	}

	/**
	 * Kept even while no proxy exists, unlike the other listeners.
	 */
	protected MediaPlayer.OnErrorListener mOnErrorListener;

	/**
	 * Ignored during teardown; otherwise the view is resized for the new rotation.
	 */
	@Override
	public void orientationChanged() {
		BFYLog.d(TAG, "orientationChanged");
		if (mQuitting || mOnDestorying) {
			// 正在退出
			return;
		}
		setFixedSize();
	}

	/**
	 * Builds a box from display metrics: landscape rotation uses the full display, swapped to
	 * wider-than-tall when the metrics and configuration still say portrait; portrait rotation
	 * uses the full width and a 16:9 height. The video is then fitted inside the box.
	 */
	private void setFixedSize() {
		// 如果屏幕旋转（横屏切到竖屏），playerview的大小也需要改变成竖屏
		BFYLog.d(TAG, "setFixedSize");
		if (null == getContext()) {
			return;
		}
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// getRealMetrics exists only from API 17, so older devices use getMetrics.
		if (Build.VERSION.SDK_INT >= 17) {
			wm.getDefaultDisplay().getRealMetrics(dm);
		} else {
			wm.getDefaultDisplay().getMetrics(dm);
		}
		BFYLog.v(TAG, "setFixedSize,widthPixels=" + dm.widthPixels
				+ ",heightPixels=" + dm.heightPixels);
		int width = 0;
		int height = 0;
		int rotation = wm.getDefaultDisplay().getRotation();// 获取屏幕旋转方向
		if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
			// 横屏
			BFYLog.d(TAG,
					"setFixedSize,Surface.ROTATION_90 || Surface.ROTATION_270");
			Configuration orientation = getContext().getResources()
					.getConfiguration();
			if ((dm.widthPixels < dm.heightPixels)
					&& (orientation.orientation == Configuration.ORIENTATION_PORTRAIT)) {
				// 竖屏
				width = Math.max(dm.widthPixels, dm.heightPixels);
				height = Math.min(dm.widthPixels, dm.heightPixels);
			} else {
				width = dm.widthPixels;
				height = dm.heightPixels;
			}
		} else {
			BFYLog.d(TAG, "setFixedSize,Surface.ROTATION_0 || Surface.ROTATION_180");
			// 竖屏
			width = dm.widthPixels;
			// Integer math: width 1080 gives 1080*9/16 = 607.
			height = width * 9 / 16;
		}
		BFYLog.d(TAG, "setFixedSize,width=" + width + ",height=" + height);
		if (width > 0 && height > 0) {
			int lWidth = -1, lHeight = -1;
			if (mVideoWidth > 0 && mVideoHeight > 0) {
				// 按视频比例调整自己的大小
				float videoWidthHeightScale = 1.0f * mVideoWidth / mVideoHeight;
				float scaleScreen = 1.0f * width / height;
				// Example: box 1080x607 and video 1920x1080 give a video ratio of 1.778 against a
				// box ratio of 1.779, so height limits: lHeight 607 and lWidth 607*1920/1080 =
				// 1079.
				if (videoWidthHeightScale > scaleScreen) {
					lWidth = width;
					lHeight = width * mVideoHeight / mVideoWidth;
				} else {
					lHeight = height;
					lWidth = height * mVideoWidth / mVideoHeight;
				}
			}
			BFYLog.v(TAG, "setFixedSize,width=" + width + ",height=" + height
					+ ",mVideoWidth=" + mVideoWidth + ",mVideoHeight="
					+ mVideoHeight + ",lWidth=" + lWidth + ",lHeight="
					+ lHeight);
			// When the video size is unknown, -1 is written, the value of MATCH_PARENT, so the
			// view fills its parent; the cast expects FrameLayout parameters.
			FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams) getLayoutParams();
			if (null != Params) {
				Params.width = lWidth;
				Params.height = lHeight;
				setLayoutParams(Params);
			}
			if (null != getHolder()) {
				BFYLog.d(TAG, "setFixedSize,null != getHolder()");
				getHolder().setFixedSize(lWidth, lHeight);
			}
		}
	}

	/**
	 * Passed with both quit messages; destoryComplete drops every controller, proxy and handler
	 * reference, after which all null-checked calls do nothing, and it notifies the decode-destroy
	 * listener once before clearing it.
	 */
	MediaPlayerProxy.MediaPlayerProxyCallback mMediaCallback = new MediaPlayerProxy.MediaPlayerProxyCallback() {

		@Override
		public void destoryComplete() {
			BFYLog.d(TAG, "MediaPlayerProxyCallback,destoryComplete");

			// 释放内存。
			mPlayerEvent = null;
			mMediaPlayerProxy = null;
			mPlayProxy = null;
			mPlayerController = null;
			mStatusController = null;
			mMediaController = null;
			mPlaceHolder = null;
			mUiHandler = null;
			if (null != mDecodeDestoryListener) {
				mDecodeDestoryListener.onDestorySuccess();
				mDecodeDestoryListener = null;
			}
			
		}
	};
	
	/**
	 * Given to the proxy at creation; onStarted runs playTask only when executePlay did not
	 * already run it, so each executePlay leads to one playTask.
	 */
	MediaPlayerProxy.MediaPlayerProxyStateCallback stateCallback = new MediaPlayerProxy.MediaPlayerProxyStateCallback() {

		@Override
		public void onStarted() {

			System.out.println(VideoViewHw.this.TAG+",MediaPlayerProxyStateCallback,onOilStarted,mCallbackNeedless=" + mCallbackNeedless);

			if (!mCallbackNeedless) {
				VideoViewHw.this.playTask();
			}
		}
	};

	/**
	 * True when executePlay found the proxy alive and ran playTask itself.
	 */
	private boolean mCallbackNeedless;
	/**
	 * Created in setPlayProxy and cleared in destoryComplete; callers null-check it.
	 */
	private MediaPlayerProxy mMediaPlayerProxy;

	@Override
	public void hideStatus() {
		if (null != mStatusController && mStatusController.isShowing())
			mStatusController.hide();
	}

	/**
	 * Holds the view through BFYWeakReferenceHandler and receives it as reference in
	 * handleMessage; each code updates one controller or the view, and every controller is
	 * null-checked.
	 */
	static class UIHandler extends BFYWeakReferenceHandler<VideoViewHw> {

		public UIHandler(VideoViewHw reference) {
			super(reference);
		}

		@Override
		protected void handleMessage(VideoViewHw reference, Message msg) {
			int what = msg.what;
			BFYLog.d(reference.TAG, "UIHandler,what=" + what);
			// 600 (prepared) lets the controller adjust orientation.
			if (what == 600) {
				BFYLog.d(reference.TAG, "UIHandler,MP_ON_PREPARED");
				if (null != reference.mPlayerController) {
					BFYLog.d(reference.TAG, "UIHandler,MP_ON_PREPARED,adjustOriention");
					reference.mPlayerController.adjustOriention();
				}
			} else if (what == 412) {
				BFYLog.d(reference.TAG, "UIHandler,UI_START_PROGRESS");
				if (null != reference.mMediaController) {
					reference.mMediaController.startProgress();
				}
			} else if (what == 411) {
				// UI_STOP_PROGRESS
				if (null != reference.mMediaController) {
					reference.mMediaController.stopProgress();
				}
			} else if (what == 400) {
				BFYLog.d(reference.TAG, "UIHandler,UI_PLACEHOLDER_HIDE");
				if (null != reference.mPlaceHolder) {
					reference.mPlaceHolder.hide();
				}
			} else if (what == 401) {
				BFYLog.d(reference.TAG, "UIHandler,UI_PLACEHOLDER_SHOW");
				if (null != reference.mPlaceHolder) {
					reference.mPlaceHolder.show();
				}
			} else if (what == 402) {
				BFYLog.d(reference.TAG, "UIHandler,UI_MEDIA_CONTROLLER_SHOW");
				if (null != reference.mMediaController) {
					reference.mMediaController.show(msg.arg1);
				}
			} else if (what == 403) {
				BFYLog.d(reference.TAG, "UIHandler,UI_MEDIA_CONTROLLER_HIDE");
				if (null != reference.mMediaController) {
					reference.mMediaController.hide();
				}
			} else if (what == 404) {
				BFYLog.d(reference.TAG, "UIHandler,UI_STATUS_CONTROLLER_SHOW");
				if (null != reference.mStatusController) {
					reference.mStatusController.show();
				}
			} else if (what == 405) {
				BFYLog.d(reference.TAG, "UIHandler,UI_STATUS_CONTROLLER_HIDE");
				if (null != reference.mStatusController) {
					reference.mStatusController.hide();
				}
			} else if (what == 406) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SURFACE_FIXED_SIZE");
				if (reference.getHolder() != null) {
					reference.setFixedSize();
				}
			} else if (what == 407) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SEEK_COMPLETE");
				if (null != reference.mStatusController) {
					// 隐藏buffering状态
					reference.mStatusController.hide();
				}
				if (null != reference.mMediaController) {
					reference.mMediaController.hide();
				}
			} else if (what == 408) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SURFACE_GONE");
				reference.setVisibility(View.GONE);
				if (null != reference.mMediaPlayerProxy) {
					reference.mMediaPlayerProxy.sendEmptyMessage(303);
				}
			} else if (what == 409) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SURFACE_VISIBLE");
				reference.setVisibility(View.VISIBLE);
				if (null != reference.mMediaPlayerProxy) {
					reference.mMediaPlayerProxy.sendEmptyMessage(304);
				}
			} else if (what == 410) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SURFACE_GONE_VISIBLE");
				reference.setVisibility(View.GONE);
				reference.setVisibility(View.VISIBLE);
			} else if (what == 417 || what == 418) {
				BFYLog.d(reference.TAG, "UIHandler,UI_MEDIA_START_COMPLETE || UI_MEDIA_PAUSE_COMPLETE");
				if (null != reference.mMediaController) {
					reference.mMediaController.updatePausePlay();
				}
			} else if (what == 415) {
				BFYLog.d(reference.TAG, "UIHandler,UI_P2P_START_FAILURE");

			} else if (what == 416) {
				BFYLog.d(reference.TAG, "UIHandler,UI_P2P_INIT_FAILURE");

			} else if (what == 700) {
				BFYLog.d(reference.TAG, "UIHandler,TIMEOUT_PLAYBACK_WHAT,reference.isInPlaybackState()="+ reference.isInPlaybackState());
			} else if (what == 419) {
				BFYLog.d(reference.TAG, "UIHandler,UI_SET_TITLE");
				if (null != reference.mMediaController) {
					reference.mMediaController.setTitle((String) msg.obj);
				}
			}
		}
		
	}
}
