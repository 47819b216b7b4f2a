/*
 * Runs an Android MediaPlayer on its own background HandlerThread for a VideoViewHw, so that
 * creating, preparing, starting, pausing, seeking and releasing the player happen off the caller's
 * thread. Public methods post numbered messages to the thread's handler. The handler's callback
 * reaches the view and the PlayProxy through weak references and drives the player. MediaPlayer
 * events come back through the listener fields, which update the view's state fields, post
 * numbered messages to the view and forward to listeners set by the owner. Shutdown goes through a
 * quit message that releases the player and asks the PlayProxy to stop; on success it runs the
 * caller's callback and quits the thread, after which the proxy drops its references and its
 * null-guarded calls become no-ops.
 */
package bf.cloud.android.components.mediaplayer;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import bf.cloud.android.components.mediaplayer.proxy.PlayProxy;
import bf.cloud.android.components.mediaplayer.util.BFYMediaErrors;
import bf.cloud.android.components.mediaplayer.util.BFYSparseArray;
import bf.cloud.android.modules.log.BFYLog;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class MediaPlayerProxy
{

	private static final String TAG = MediaPlayerProxy.class.getSimpleName();
	/**
	 * Retry limit for connect and IO errors in the error listener. retryCount starts at 0 and the
	 * retry branch needs retryCount below this value, so at 0 that branch is not taken and every
	 * error goes down the error-state path.
	 */
	private final int MEDIA_PLAYER_RETRY_COUNT = 0;


	/**
	 * Count of reopen attempts made so far; it is only incremented, never reset in this class.
	 */
	private int retryCount = 0;

	/**
	 * Copies the new size into the view, sets its mReceiveCompletion flag and posts message 406
	 * with width and height as arguments. It does nothing once quitting has begun or the view has
	 * been collected.
	 */
	MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

			BFYLog.d(TAG, "onVideoSizeChanged,mp width=" + width + ",mp height=" + height + ",mQuitting=" + mQuitting);
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					videoViewHw.mVideoWidth = width;
					videoViewHw.mVideoHeight = height;
					videoViewHw.mReceiveCompletion = true;
					videoViewHw.sendMessage(406, videoViewHw.mVideoWidth,videoViewHw.mVideoHeight);
				}
			}
		}
	};

	/**
	 * Decides whether a prepared stream can be played. MediaPlayer reports 0 width or height when
	 * there is no video track or the size is not yet known, and such a stream goes to
	 * invalidCodeFormat instead of being played.
	 */
	MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			BFYLog.d(TAG, "onPrepared,mQuitting=" + mQuitting);
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					// Drops any pending message 700 on the view before acting on the prepared
					// player; the error listener does the same.
					videoViewHw.removeMessage(700);

					int videow = mp.getVideoWidth();
					int videoh = mp.getVideoHeight();
					BFYLog.d(TAG, "onPrepared,mp width=" + videow + ",mp height=" + videoh);

					if (videow != 0 && videoh != 0) {
						// Marks only the proxy as PREPARED. isInPlayState still returns false
						// here, so getCurrentPosition and getDuration return 0 until
						// PROXY_PLAYBACK sets PLAYING.
						mCurrentState = STATE_PREPARED;
						videoViewHw.sendEmptyMessage(400);

						// Get the capabilities of the player for this stream
						videoViewHw.mCurrentState = STATE_PREPARED;
						videoViewHw.mCanSeekForward = true;
						videoViewHw.mCanSeekBack = true;
						videoViewHw.mCanPause = true;

						// The owner's listener runs before the saved seek and the start, while the
						// view's size fields still hold their earlier values.
						if (mOnPreparedListener != null) {
							mOnPreparedListener.onPrepared(mp);
						}
						videoViewHw.mVideoWidth = videow;
						videoViewHw.mVideoHeight = videoh;
						int seekToPosition = videoViewHw.mSeekWhenPrepared;
						BFYLog.d(TAG, "onPrepared,seekToPosition=" + seekToPosition);
						// Applies a position saved while the player was not ready; 0 means none
						// was saved. The seek-complete listener later clears mSeekWhenPrepared and
						// starts playback.
						if (seekToPosition > 0) {
							videoViewHw.seekTo(seekToPosition);
						}
						videoViewHw.sendMessage(406, videoViewHw.mVideoWidth,videoViewHw.mVideoHeight);
						BFYLog.d(TAG, "onPrepared,mSurfaceWidth=" + videoViewHw.mSurfaceWidth + ",mSurfaceHeight="+ videoViewHw.mSurfaceHeight + ",mVideoWidth="+ videoViewHw.mVideoWidth + ",mVideoHeight="+ videoViewHw.mVideoHeight);
						BFYLog.d(TAG,
								"(mTargetState == STATE_PLAYING)="
										+ (videoViewHw.mTargetState == STATE_PLAYING));
						// setSurfaceAndPrepare sets the target to PLAYING, so a normal open starts
						// here unless the target changed meanwhile. Otherwise, if a seek was
						// requested or the position is past 0, message 402 is posted with
						// arguments 0 and -1.
						if (videoViewHw.mTargetState == STATE_PLAYING) {
							videoViewHw.start();
						} else if (!videoViewHw.isPlaying() && (seekToPosition != 0 || videoViewHw.getCurrentPosition() > 0)) {
							videoViewHw.sendMessage(402, 0, -1);
						}
						videoViewHw.sendEmptyMessage(405);
						videoViewHw.sendEmptyMessage(600);
						videoViewHw.mPlayerController.firstFrameReport();
					}else {
						videoViewHw.invalidCodeFormat();
					}
				}
			}
		}
	};

	/**
	 * Posts 403 to the view before calling its onCompletion, then forwards to the owner's
	 * listener. It is skipped while quitting.
	 */
	private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			BFYLog.d(TAG, "onCompletion,mQuitting=" + mQuitting);
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					videoViewHw.sendEmptyMessage(403);
					videoViewHw.onCompletion();

					if (mOnCompletionListener != null) {
						mOnCompletionListener.onCompletion(mp);
					}
				}
			}
		}
	};

	/**
	 * Maps buffering start and end to view messages 404 and 405; rendering start is only logged.
	 * It returns true in every case, including while quitting, so MediaPlayer treats each info
	 * event as handled.
	 */
	private MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
		public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {

			BFYLog.d(TAG, "onInfo,arg1=" + arg1 + ",arg2=" + arg2 + ",mQuitting=" + mQuitting);
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					if (arg1 == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
						BFYLog.d(TAG, "onInfo,MEDIA_INFO_BUFFERING_START");
						videoViewHw.sendEmptyMessage(404);
					} else if (arg1 == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
						BFYLog.d(TAG, "onInfo,MEDIA_INFO_BUFFERING_END");
						videoViewHw.sendEmptyMessage(405);
					} else if (arg1 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
						BFYLog.d(TAG, "onInfo,MEDIA_INFO_VIDEO_RENDERING_START");
					}
					if (mOnInfoListener != null) {
						mOnInfoListener.onInfo(mp, arg1, arg2);
					}
				}
			}
			return true;
		}
	};

	/**
	 * Either retries or moves the view into the error state. impl_err is mapped through
	 * BFYMediaErrors. A CANNOT_CONNECT or IO error under the retry limit re-queues
	 * PROXY_OPEN_VIDEO_WITCH_SURFACE, which builds a fresh player. Otherwise both view states
	 * become ERROR, and the owner's listener runs only when not quitting, the view is not being
	 * destroyed and it still has a surface holder. createMediaPlayer and setSurfaceAndPrepare also
	 * call this directly and ignore its result.
	 */
	private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {

			boolean handl = true;
			BFYLog.e(TAG, "Error," + framework_err + "," + impl_err+ ",mQuitting=" + mQuitting +",retryCount=" + retryCount );
			BFYMediaErrors mediaError = BFYMediaErrors.mediaError(impl_err);
			BFYLog.e(TAG,"Error,"+mediaError.toString());
			if ((mediaError == BFYMediaErrors.ERROR_CANNOT_CONNECT || mediaError == BFYMediaErrors.ERROR_IO) && retryCount < MEDIA_PLAYER_RETRY_COUNT) {
				retryCount++;
				BFYLog.d(TAG, "Error,retry");
				sendEmptyMessage(PROXY_OPEN_VIDEO_WITCH_SURFACE);
			} else {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					videoViewHw.removeMessage(700);
					videoViewHw.mCurrentState = STATE_ERROR;
					videoViewHw.mTargetState = STATE_ERROR;
				
					if (!mQuitting && videoViewHw !=null && !videoViewHw.mOnDestorying) {
						videoViewHw.sendEmptyMessage(403);

						if (videoViewHw.mSurfaceHolder == null) {
							BFYLog.d(TAG, "onError,null == videoViewHw.mSurfaceHolder");
						} else {
							if (mOnErrorListener != null) {
								// Delivers the owner's listener on the view's UI handler rather
								// than on the thread that raised the error.
								videoViewHw.mUiHandler.post(new Runnable() {
									@Override
									public void run() {
										mOnErrorListener.onError(mp, framework_err, impl_err);
									}
								});
							}
						}
					} else {
						// Returning false tells MediaPlayer the error was not handled, which makes
						// it go on to call the completion listener. When the view is gone, the
						// method returns true instead.
						handl = false;
					}
				}
			}

			return handl;
		}
	};

	/**
	 * Stores the latest buffering percentage in the view before forwarding it to the owner.
	 */
	private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					videoViewHw.mCurrentBufferPercentage = percent;
					if (mOnBufferingUpdateListener != null) {
						mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
					}
				}
			}
		}
	};

	/**
	 * Ends a seek. It clears the view's seeking flag and its saved seek position so a later
	 * prepare does not seek again, then restarts playback through the view and posts 407.
	 */
	private MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(MediaPlayer mp) {

			BFYLog.d(TAG, "onSeekComplete,mQuitting=" + mQuitting);
			if (!mQuitting) {
				VideoViewHw videoViewHw = mVideoViewHwRef.get();
				if (videoViewHw != null) {
					videoViewHw.mIsSeeking = false;
					videoViewHw.mSeekWhenPrepared = 0;
					videoViewHw.start();
					videoViewHw.sendEmptyMessage(407);

					if (mOnSeekCompleteListener != null) {
						mOnSeekCompleteListener.onSeekComplete(mp);
					}
				}
			}
		}
	};

	/**
	 * Codes handled by the proxy thread's mCallback. seek() posts whatever code its caller passes,
	 * and mCallback treats only PROXY_SEEK as a seek.
	 */
	private static final int PROXY_SEEK = 300;
	private static final int PROXY_OPEN_VIDEO = 301;
	private static final int PROXY_OPEN_VIDEO_WITCH_SURFACE = 302;
	private static final int PROXY_CREATE_MEDIA_PLAYER_0 = 303;
	private static final int PROXY_CREATE_MEDIA_PLAYER_1 = 304;
	private static final int PROXY_PAUSE_QUIT = 305;
	private static final int PROXY_DESTORY_QUIT = 306;
	private static final int PROXY_PLAYBACK = 307;
	private static final int PROXY_PLAY_PAUSE = 308;

	/**
	 * Owns the MediaPlayer and the handler. mediaProxyQuit sets it to null, after which each
	 * method that checks it for null does nothing.
	 */
	private MediaPlayerProxyThread mMediaPlayerProxyThread;
	/**
	 * Weak references, so the proxy does not keep the view or the play proxy alive. Each handler
	 * and listener reads them again and skips its work when they are cleared.
	 */
	private WeakReference<VideoViewHw> mVideoViewHwRef;
	private WeakReference<PlayProxy> mPlayProxyRef;

	// all possible internal states
	private int mCurrentState;
	/**
	 * State codes shared with VideoViewHw's mCurrentState and mTargetState. The proxy's own
	 * mCurrentState takes only IDLE, PREPARED, PLAYING and PAUSED, while ERROR, PREPARING and QUIT
	 * are written only to the view.
	 */
	private static final int STATE_ERROR = -1;
	private static final int STATE_QUIT = 6;
	private static final int STATE_PAUSED = 4;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_IDLE = 0;

	/**
	 * Owner listeners, each called after the proxy's own listener has updated the view; any of
	 * them may be null.
	 */
	private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;
	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
	private MediaPlayer.OnInfoListener mOnInfoListener;
	private MediaPlayer.OnErrorListener mOnErrorListener;
	/**
	 * Read and written under the proxy's monitor together with mLooperAvailable, so onStarted is
	 * delivered once, whichever of the constructor and the looper setup runs first.
	 */
	private MediaPlayerProxyStateCallback mStateCallback;

	/**
	 * Set on the proxy thread when a quit message is handled. From then on, most listeners skip
	 * their work and mCallback drops any later message.
	 */
	private boolean mQuitting;

	/**
	 * Audio session id shared by the MediaPlayers this proxy creates; 0 means it has not been
	 * obtained yet.
	 */
	private int mAudioSession;

	/**
	 * Starts the background thread at once, with a weak reference back to this proxy. The thread's
	 * handler exists only after onLooperPrepared, so sends made earlier are dropped by the handler
	 * and mLooperAvailable checks.
	 */
	private MediaPlayerProxy() {
		BFYLog.d(TAG, "MediaPlayerProxy(),threadId=" + Thread.currentThread().getId());

		if (null == mMediaPlayerProxyThread) {
			mMediaPlayerProxyThread = new MediaPlayerProxy.MediaPlayerProxyThread(
					"MediaPlayerProxyThread",
					android.os.Process.THREAD_PRIORITY_BACKGROUND,
					new WeakReference<MediaPlayerProxy>(this));
			mMediaPlayerProxyThread.start();
		} else {
			BFYLog.e(TAG, "null != mMediaPlayerProxyThread");
		}

		mQuitting = false;
	}


	/**
	 * Chained from the public constructor; the thread is already running when the view reference
	 * is stored.
	 */
	private MediaPlayerProxy(VideoViewHw videoViewHw) {
		this();
		BFYLog.d(TAG, "MediaPlayerProxy(VideoViewHw)");
		mVideoViewHwRef = new WeakReference<VideoViewHw>(videoViewHw);
	}


	/**
	 * The view's error listener, if set, becomes the default owner error listener. The
	 * synchronized block pairs with onLooperPrepared, so stateCallback.onStarted runs at most once
	 * and always on the proxy thread.
	 */
	public MediaPlayerProxy(VideoViewHw videoViewHw, PlayProxy playProxy,MediaPlayerProxyStateCallback stateCallback) {
		this(videoViewHw);
		BFYLog.d(TAG, "MediaPlayerProxy(VideoViewHw,PlayProxy)");
		mPlayProxyRef = new WeakReference<PlayProxy>(playProxy);
		if (null != videoViewHw.mOnErrorListener) {
			mOnErrorListener = videoViewHw.mOnErrorListener;
		}
		synchronized (this) {
			mStateCallback = stateCallback;
			if (mMediaPlayerProxyThread.mLooperAvailable && null != stateCallback) {
				final MediaPlayerProxyStateCallback callback = stateCallback;
				mMediaPlayerProxyThread.mProxyHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onStarted();
					}
				});
			}
		}
	}


	public void setStreamPort(int port) {
		BFYLog.d(TAG, "set stream port:" + port);
	}



	/**
	 * Posts code what with seekPos as arg1. mCallback calls seekTo only for PROXY_SEEK and only
	 * when the view reports a real playback state. The post is dropped if the thread has died or
	 * its handler does not exist yet.
	 */
	public void seek(int what, int seekPos) {
		BFYLog.d(TAG, "seek,what=" + what + ",seekPos=" + seekPos);
		MediaPlayerProxyThread thread = mMediaPlayerProxyThread;
		if (null != thread && thread.isAlive() && null != thread.mProxyHandler) {
			thread.mProxyHandler.obtainMessage(what, seekPos, -1).sendToTarget();
		}
	}

	/**
	 * Queues PROXY_PLAY_PAUSE. The pause happens on the proxy thread, and only if the player
	 * reports that it is playing.
	 */
	public void pause() {
		MediaPlayerProxyThread thread = mMediaPlayerProxyThread;
		if (null != thread && thread.isAlive() && null != thread.mProxyHandler) {
			thread.mProxyHandler.sendEmptyMessage(PROXY_PLAY_PAUSE);
		}
	}


	/**
	 * Reads the proxy thread's player from the caller's thread; the local copy keeps the null
	 * check and the call on the same object. It returns 0 unless the proxy state is PLAYING or
	 * PAUSED, and also when MediaPlayer throws IllegalStateException.
	 */
	public int getCurrentPosition() {
		MediaPlayerProxyThread thread = mMediaPlayerProxyThread;
		MediaPlayer player = null == thread ? null : thread.mMediaPlayer;
		if (isInPlayState() && null != player) {
			try {
				return player.getCurrentPosition();
			} catch (IllegalStateException e) {
				BFYLog.e(TAG, "getCurrentPosition", e);
			}
		}
		return 0;
	}

	/**
	 * Like getCurrentPosition, it returns 0 outside PLAYING or PAUSED, or when the player throws
	 * IllegalStateException.
	 */
	public int getDuration() {
		if (isInPlayState()) {
			try {
				return mMediaPlayerProxyThread.mMediaPlayer.getDuration();
			} catch (IllegalStateException e) {
				BFYLog.e(TAG, "getDuration", e);
			}
		}
		return 0;
	}

	/**
	 * True only when a player exists and the proxy state is PLAYING or PAUSED; PREPARED does not
	 * count.
	 */
	boolean isInPlayState() {
		return isMediaPlayerNotNull()
				&& (mCurrentState == STATE_PAUSED || mCurrentState == STATE_PLAYING);
	}

	/**
	 * Forwards to the thread, which drops the message before the looper is ready and after quit.
	 */
	public void sendEmptyMessage(int what) {
		BFYLog.d(TAG, ",sendEmptyMessage,what=" + what);
		if (null != mMediaPlayerProxyThread) {
			mMediaPlayerProxyThread.sendEmptyMessage(what);
		}
	}

	/**
	 * Releases the player directly on the calling thread, not through the handler.
	 * clearTargetState matters only when the view is not seeking.
	 */
	public void release(boolean clearTargetState) {
		BFYLog.d(TAG, "release");
		if (null != mMediaPlayerProxyThread) {
			mMediaPlayerProxyThread.release(clearTargetState);
		}
	}

	/**
	 * Registers pCallback and queues a quit. pCallback.destoryComplete runs only if the PlayProxy
	 * later reports that stopping succeeded.
	 */
	public void sendQuitMessage(MediaPlayerProxyCallback pCallback) {
		if (null != mMediaPlayerProxyThread) {
			mMediaPlayerProxyThread.sendQuitMessage(pCallback);
		}
	}

	public void sendDestoryQuitMessage(MediaPlayerProxyCallback pCallback) {
		BFYLog.d(TAG, "sendDestoryQuitMessage");
		if (null != mMediaPlayerProxyThread) {
			mMediaPlayerProxyThread.sendDestoryQuitMessage(pCallback);
		}
	}


	/**
	 * Replaces the play proxy used by later opens and quit messages; it is held weakly, as in the
	 * constructor.
	 */
	public void setPlayProx(PlayProxy playProxy) {
		mPlayProxyRef = new WeakReference<PlayProxy>(playProxy);
	}


	/**
	 * True from looper setup until mediaProxyThreadQuit clears the flag and drops the thread.
	 */
	public boolean isAlive() {
		return null != mMediaPlayerProxyThread
				&& mMediaPlayerProxyThread.mLooperAvailable;
	}


	/**
	 * Called during quit. Dropping the thread reference turns the null-checked public methods into
	 * no-ops.
	 */
	void mediaProxyQuit() {
		BFYLog.d(TAG, "mediaProxyQuit");
		VideoViewHw videoViewHw = mVideoViewHwRef.get();
		mVideoViewHwRef = null;
		mPlayProxyRef = null;
		mMediaPlayerProxyThread = null;
	}


	/**
	 * onStarted is called on the proxy thread once its handler can accept messages.
	 */
	public interface MediaPlayerProxyStateCallback {
		void onStarted();
	}

	/**
	 * @return false该值尚未赋值，或者释放了
	 */
	public boolean isMediaPlayerNotNull() {
		return null != mMediaPlayerProxyThread
				&& null != mMediaPlayerProxyThread.mMediaPlayer;
	}

	/**
	 * Checks only the proxy's recorded state, not MediaPlayer.isPlaying. It stays true after
	 * playback completes, because onCompletion does not change the proxy state.
	 */
	public boolean isPlaying() {
		return isMediaPlayerNotNull()
				&& mCurrentState == STATE_PLAYING;
	}

	/**
	 * Owner listeners are read when each event arrives, so a setter takes effect from the next
	 * event on.
	 */
	public void setOnSeekCompleteListener(
			MediaPlayer.OnSeekCompleteListener l) {
		mOnSeekCompleteListener = l;
	}

	public void setOnBufferingUpdateListener(
			MediaPlayer.OnBufferingUpdateListener l) {
		mOnBufferingUpdateListener = l;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		mOnErrorListener = l;
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
		mOnInfoListener = l;
	}




	/**
	 * destoryComplete is called from the PlayProxy's stop-success callback, just before the proxy
	 * thread is quit.
	 */
	public interface MediaPlayerProxyCallback {
		void destoryComplete();
	}

	/**
	 * The HandlerThread that owns the MediaPlayer. mCallbacks maps a key for each quit request to
	 * the caller's completion callback. outerPosition holds the key of the quit being processed,
	 * so the shared outer callback can find it.
	 */
	class MediaPlayerProxyThread extends HandlerThread {
		private WeakReference<MediaPlayerProxy> mProxyRef;
		boolean mLooperAvailable;
		Handler mProxyHandler;
		private MediaPlayer mMediaPlayer;
		private BFYSparseArray<MediaPlayerProxyCallback> mCallbacks;
		int outerPosition;

		/**
		 * Leaves mProxyRef unset; the proxy builds its thread with the three-argument form.
		 */
		public MediaPlayerProxyThread(String name, int priority) {
			super(name, priority);

		}

		public MediaPlayerProxyThread(String name, int priority, WeakReference<MediaPlayerProxy> proxyRef) {
			super(name, priority);
			mProxyRef = proxyRef;
		}

		/**
		 * mCallbacks is created on this thread before the looper starts. The quit senders check it
		 * for null, so quit requests made before this point are dropped.
		 */
		@Override
		public void run() {
			BFYLog.d(TAG, "MediaPlayerProxyThread,run in,threadId=" + this.getId());
			if (mCallbacks == null) {
				mCallbacks = new BFYSparseArray<MediaPlayerProxyCallback>();
			}
			super.run();
			BFYLog.d(TAG, "MediaPlayerProxyThread,run,out");
		}

		/**
		 * Creates the handler on this thread's looper before setting mLooperAvailable, so a sender
		 * that sees the flag set finds a handler. The flag is set under the same monitor the
		 * constructor uses for mStateCallback.
		 */
		@Override
		protected void onLooperPrepared() {
			super.onLooperPrepared();
			BFYLog.d(TAG, "MediaPlayerProxyThread,onLooperPrepared");
			mProxyHandler = new Handler(getLooper(), mCallback);
			MediaPlayerProxyStateCallback stateCallback;
			synchronized (MediaPlayerProxy.this) {
				mLooperAvailable = true;
				stateCallback = mStateCallback;
			}
			MediaPlayerProxy proxy = mProxyRef.get();
			BFYLog.d(TAG, "MediaPlayerProxyThread,onLooperPrepared,(null != proxy)=" + (null != proxy));
			if (null != proxy) {
				BFYLog.d(TAG, "MediaPlayerProxyThread,onLooperPrepared,(null != mStateCallback)=" + (null != stateCallback));
				if (null != stateCallback) {
					// onStarted is called on the proxy thread once the looper is ready. A callback
					// set after this point is posted to the proxy thread by the constructor.
					stateCallback.onStarted();
				}
			}
			BFYLog.d(TAG, "MediaPlayerProxyThread,onLooperPrepared end");
		}

		/**
		 * Gets a session id once by creating and releasing a throwaway MediaPlayer, then returns
		 * the cached value, so later players join that session.
		 */
		public int getAudioSessionId() {
			if(mAudioSession == 0){
				MediaPlayer foo = new MediaPlayer();
				mAudioSession = foo.getAudioSessionId();
				foo.release();
			}
			BFYLog.d(TAG, "getAudioSessionId,mAudioSession="+mAudioSession);
			return mAudioSession;
		}

		/**
		 * Replaces any existing player with a new one on the shared audio session, sets the
		 * PlayProxy's path as its data source and attaches all of the proxy's listeners; it does
		 * not prepare. sendVisible posts message 409 to the view, as PROXY_CREATE_MEDIA_PLAYER_0
		 * requests. Any exception puts the view in the error state and runs the proxy's error
		 * listener.
		 */
		private void createMediaPlayer(boolean sendVisible) {
			BFYLog.d(TAG, "createMediaPlayer start,sendVisible=" + sendVisible);

			MediaPlayerProxy proxy = mProxyRef.get();
			if (null != proxy) {
				VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
				if (null != videoViewHw) {
					BFYLog.d(TAG, "createMediaPlayer,mFirstVideo=" + videoViewHw.mFirstVideo);
					try {
						getAudioSessionId();

                        // The old player is released before the new one is made, so the thread
                        // holds at most one player.
                        if(null != mMediaPlayer){
							BFYLog.d(TAG, "createMediaPlayer,null != mMediaPlayer");
							mMediaPlayer.release();
							mMediaPlayer = null;
						}

						mMediaPlayer = new MediaPlayer();
						if(mAudioSession != 0){
							mMediaPlayer.setAudioSessionId(mAudioSession);
						}

						String videoPath;
						if (proxy.mPlayProxyRef != null) {
							PlayProxy playProxy = proxy.mPlayProxyRef.get();
							videoPath = playProxy.getVideoPath();
						} else {
							videoPath = "valid path";
						}
						BFYLog.d(TAG, "createMediaPlayer,videoPath=" + videoPath);
						if (mMediaPlayer != null) {
							mMediaPlayer.setDataSource(videoPath);
							mMediaPlayer.setOnPreparedListener(proxy.mPreparedListener);
							mMediaPlayer.setOnVideoSizeChangedListener(proxy.mSizeChangedListener);
							mMediaPlayer.setOnCompletionListener(proxy.mCompletionListener);
							mMediaPlayer.setOnErrorListener(proxy.mErrorListener);
							mMediaPlayer.setOnInfoListener(proxy.mInfoListener);
							mMediaPlayer.setOnBufferingUpdateListener(proxy.mBufferingUpdateListener);
							mMediaPlayer.setOnSeekCompleteListener(proxy.mSeekCompleteListener);
						}

						if (sendVisible) {
							videoViewHw.sendEmptyMessage(409);
						}
					} catch (IOException ex) {
						BFYLog.d(TAG, "不能打开内容", ex);
						videoViewHw.mCurrentState = STATE_ERROR;
						videoViewHw.mTargetState = STATE_ERROR;
						mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
					} catch (IllegalArgumentException ex) {
						BFYLog.d(TAG, "不能打开内容", ex);
						videoViewHw.mCurrentState = STATE_ERROR;
						videoViewHw.mTargetState = STATE_ERROR;
						mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
					} catch (Exception ex) {
						BFYLog.d(TAG, "不能打开内容", ex);
						videoViewHw.mCurrentState = STATE_ERROR;
						videoViewHw.mTargetState = STATE_ERROR;
						mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
					}
					BFYLog.d(TAG, "createMediaPlayer end");
				}
			}
		}


		/**
		 * Attaches the view's surface holder and starts an asynchronous prepare, after which the
		 * prepared listener takes over. It does nothing without a player or a surface holder. The
		 * target becomes PLAYING, so onPrepared starts playback unless the target is changed
		 * first.
		 */
		private void setSurfaceAndPrepare() {
			BFYLog.d(TAG, "setSurfaceAndPrepare start");
			MediaPlayerProxy proxy = mProxyRef.get();
			if (null != proxy) {
				VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
				if (null != videoViewHw) {
					BFYLog.d(TAG, "setSurfaceAndPrepare,mFirstVideo=" + videoViewHw.mFirstVideo);
					if (null != mMediaPlayer && null != videoViewHw && null != videoViewHw.mSurfaceHolder) {
						try {
							mMediaPlayer.setDisplay(videoViewHw.mSurfaceHolder);
							mMediaPlayer.setScreenOnWhilePlaying(true);
							mMediaPlayer.prepareAsync();

							videoViewHw.mCurrentBufferPercentage = 0;
							videoViewHw.mCurrentState = STATE_PREPARING; // 因为prepareAsync()没有立即切换状态
							videoViewHw.mTargetState = STATE_PLAYING;
						} catch (IllegalArgumentException ex) {
							BFYLog.w(TAG, "不能打开内容", ex);
							videoViewHw.mCurrentState = STATE_ERROR;
							videoViewHw.mTargetState = STATE_ERROR;
							mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
						} catch (IllegalStateException ex) {
							BFYLog.w(TAG, "不能打开内容", ex);
							proxy.mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
						} catch (Exception ex) {
							BFYLog.w(TAG, "不能打开内容", ex);
							proxy.mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
						}
						BFYLog.d(TAG, "setSurfaceAndPrepare end");
					}
				}
			}
		}


		/**
		 * Always builds a fresh player. The view state is set to IDLE first, so ERROR after
		 * createMediaPlayer can only mean creation failed, and then no prepare is tried. It needs
		 * a surface holder and a PlayProxy whose isPlayValid returns true.
		 */
		private void openVideoWithSurface() {
			BFYLog.d(TAG, "openVideoWithSurface,start");
			MediaPlayerProxy proxy = mProxyRef.get();
			if (null != proxy) {
				VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
				PlayProxy playProxy = null;
				if (null != proxy.mPlayProxyRef) {
					playProxy = proxy.mPlayProxyRef.get();
				}
				if (null != videoViewHw && null != videoViewHw.mSurfaceHolder && null != playProxy && playProxy.isPlayValid()) {
					videoViewHw.mCurrentState = STATE_IDLE;
					createMediaPlayer(false);
					if (videoViewHw.mCurrentState != STATE_ERROR) {
						setSurfaceAndPrepare();
					}
					videoViewHw.mFirstVideo = false;
					BFYLog.d(TAG, "openVideoWithSurface,end");
				}
			}
		}

		/**
		 * Opens only when needed. With mMediaPlayerReCreate set, it queues a full reopen and
		 * clears the flag. Otherwise it creates and prepares only if no player exists, so a
		 * repeated PROXY_OPEN_VIDEO with a live player does nothing.
		 */
		private void openVideo() {
			BFYLog.d(TAG, "openVideo start");
			MediaPlayerProxy proxy = mProxyRef.get();
			if (null != proxy) {
				VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
				if (null != videoViewHw) {
					PlayProxy playProxy = null;
					if (null != proxy.mPlayProxyRef) {
						playProxy = proxy.mPlayProxyRef.get();
					}
					BFYLog.d(TAG, "openVideo start,mFirstVideo=" + videoViewHw.mFirstVideo);
					if (null != videoViewHw.mSurfaceHolder && null != playProxy && playProxy.isPlayValid()) {
						if (videoViewHw.mMediaPlayerReCreate) {
							BFYLog.d(TAG, "openVideo,mMediaPlayerReCreate");
							// Queued rather than called, so the reopen runs as its own message
							// after this one.
							sendEmptyMessage(PROXY_OPEN_VIDEO_WITCH_SURFACE);
							videoViewHw.mMediaPlayerReCreate = false;
						} else {
							BFYLog.d(TAG, "openVideo,(null == mMediaPlayer)=" + (null == mMediaPlayer));
							if (null == mMediaPlayer) {
								createMediaPlayer(false);
								setSurfaceAndPrepare();
							}
						}
					}
				}
			}
		}

		long getDuration() {
			return null == mMediaPlayer ? 0 : mMediaPlayer.getDuration();
		}

		/**
		 * Tears down the player. It releases the view's surface on API 14 and above and clears the
		 * holder, resets the player if the view still reports a valid surface, releases it and
		 * sets the proxy to IDLE. A view in the middle of a seek gets QUIT for both states;
		 * otherwise its current state becomes IDLE, and its target becomes IDLE only when
		 * cleartargetstate is true. Nothing is released if no player exists or the view is gone.
		 */
		private void release(boolean cleartargetstate) {
			BFYLog.d(TAG, "MediaPlayerProxyThread,release start");
			if (null != mMediaPlayer) {
				MediaPlayerProxy proxy = mProxyRef.get();
				if (null != proxy) {
					VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
					if (null != videoViewHw) {
						if (Build.VERSION.SDK_INT >= 14 && null != videoViewHw && null != videoViewHw.mSurfaceHolder) {
							videoViewHw.mSurfaceHolder.getSurface().release();
							videoViewHw.mSurfaceHolder = null;
						}

						BFYLog.d(TAG, "mMediaPlayer.reset() start");
						if (null != proxy && null != videoViewHw && videoViewHw.isSurfaceValid()) {
							BFYLog.d(TAG, "mMediaPlayer.reset()");
							mMediaPlayer.reset();
						}

						BFYLog.d(TAG, "mMediaPlayer release start");
						mMediaPlayer.release();
						BFYLog.d(TAG, "mMediaPlayer.release() end");
						mMediaPlayer = null;
						proxy.mCurrentState = STATE_IDLE;

						if (!videoViewHw.mIsSeeking) {
							videoViewHw.mCurrentState = STATE_IDLE;
							if (cleartargetstate) {
								videoViewHw.mTargetState = STATE_IDLE;
							}
						} else {
							videoViewHw.mCurrentState = STATE_QUIT;
							videoViewHw.mTargetState = STATE_QUIT;
						}
						BFYLog.d(TAG, "release end");
					}
				}
			}
		}

		/**
		 * 结束后线程也没了
		 */
		void mediaProxyThreadQuit() {
			int quited = -1;
			BFYLog.d(TAG, "MediaPlayerProxyThread,mediaProxyThreadQuit,Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
			// Cleared first, so the send methods stop posting to a looper that is being quit.
			mLooperAvailable = false;
			MediaPlayerProxy proxy =  mProxyRef.get();
			if(null != proxy){
				// Drops the proxy's references to the view, the play proxy and this thread.
				proxy.mediaProxyQuit();
			}
			mProxyRef = null;
			// quitSafely, available from API 18, lets messages that are already due run before the
			// looper stops, while quit discards every pending one. The result is only logged.
			if (Build.VERSION.SDK_INT >= 18) {
				if (quitSafely()) {
					quited = 1;
				}

			}else{
				if (quit()) {
					quited = 1;
				}
			}
			BFYLog.d(TAG, "mediaProxyThreadQuit,quited="+quited);
		}

		/**
		 * A single completion handler passed to every stopPlayback call. It relies on
		 * outerPosition having been set by the quit message that made that call.
		 */
		PlayProxy.CallbackOuter outer = new PlayProxy.CallbackOuter() {
			@Override
			public void playStopSuccess() {
				BFYLog.d(TAG, "MediaPlayerProxyThread,CallbackOuter,playStopSuccess,pos=" + outerPosition);
				// Finds the caller's callback by the quit key, runs it and removes it. The thread
				// is quit whether or not a callback was found.
				if (outerPosition >= 0 && null != mCallbacks) {
					BFYLog.d(TAG, "MediaPlayerProxyThread,CallbackOuter,playStopSuccess,callbacks.size=" + mCallbacks.size());
					MediaPlayerProxyCallback callback = mCallbacks.get(outerPosition);
					BFYLog.d(TAG, "MediaPlayerProxyThread,CallbackOuter,playStopSuccess,(null == callback)=" + (null == callback));
					if (null != callback) {
						callback.destoryComplete();
						mCallbacks.remove(outerPosition);
					}
				}

				mediaProxyThreadQuit();
			}

			// On failure nothing is quit: the thread keeps running and the registered callback
			// stays in mCallbacks.
			@Override
			public void playStopFailure() {
				BFYLog.d(TAG, "MediaPlayerProxyThread,CallbackOuter,playStopFailure");
			}
		};

		/**
		 * Keys the callback by the calling thread's CPU time in milliseconds, cast to int; if that
		 * key is taken it is raised by one, so 250 becomes 251. The key travels as arg1 of
		 * PROXY_PAUSE_QUIT and ends up in outerPosition. The request is dropped before looper
		 * setup and after quit.
		 */
		public void sendQuitMessage(MediaPlayerProxyCallback callback) {
			BFYLog.d(TAG, "MediaPlayerProxyThread,sendQuitMessage");
			if (mLooperAvailable && null != mProxyHandler && null != mCallbacks) {
				int timeMillis = (int) SystemClock.currentThreadTimeMillis();
				BFYLog.d("MediaPlayerProxyThread", "sendQuitMessage,timeMillis=" + timeMillis + ",(null == pCallback)=" + (null == callback));

				if (mCallbacks.existKey(timeMillis)) {
					++timeMillis;
				}

				mCallbacks.put(timeMillis, callback);

				mProxyHandler
						.obtainMessage(PROXY_PAUSE_QUIT, timeMillis, -1, null)
						.sendToTarget();
			}
		}

		/**
		 * Uses the same keying as sendQuitMessage, but posts PROXY_DESTORY_QUIT, which mCallback
		 * handles the same way.
		 */
		public void sendDestoryQuitMessage(MediaPlayerProxyCallback callback) {
			BFYLog.d(TAG, "MediaPlayerProxyThread,sendDestoryQuitMessage");
			if (mLooperAvailable && null != mProxyHandler && null != mCallbacks) {
				int timeMillis = (int) SystemClock.currentThreadTimeMillis();
				BFYLog.d("P2pPlayProxyThread", "sendDestoryQuitMessage,timeMillis=" + timeMillis + ",(null == pCallback)=" + (null == callback));

				if (mCallbacks.existKey(timeMillis)) {
					++timeMillis;
				}

				mCallbacks.put(timeMillis, callback);
				mProxyHandler.obtainMessage(PROXY_DESTORY_QUIT, timeMillis, -1,
						null).sendToTarget();
			}
		}

		/**
		 * Silently drops the message before the looper is ready or after mediaProxyThreadQuit.
		 */
		public void sendEmptyMessage(int what) {
			BFYLog.d(TAG, "MediaPlayerProxyThread,sendEmptyMessage,what=" + what + ",mLooperAvailable=" + mLooperAvailable);
			if (mLooperAvailable && null != mProxyHandler) {
				BFYLog.d(TAG, "MediaPlayerProxyThread,sendEmptyMessage,what=" + what + ",mLooperAvailable && null != mProxyHandler");
				mProxyHandler.sendEmptyMessage(what);
			}
		}


		/**
		 * 在MediaPlayerProxyThread线程运作
		 */
		Handler.Callback mCallback = new Handler.Callback() {
			// Runs a message only while the proxy exists and is not quitting, and both the view
			// and the PlayProxy can still be reached. Otherwise the message is dropped and false
			// is returned.
			@Override
			public boolean handleMessage(Message msg) {
				boolean handled = false;
				int what = msg.what;
				BFYLog.d(TAG, "MediaPlayerProxyThread,handleMessage,what=" + what + ",mQuitting=" + mQuitting);

				if (null != mProxyRef) {
					MediaPlayerProxy proxy = mProxyRef.get();
					if (null != proxy && !proxy.mQuitting) {
						VideoViewHw videoViewHw = proxy.mVideoViewHwRef.get();
						PlayProxy playProxy = null;
						if (null != proxy.mPlayProxyRef) {
							playProxy = proxy.mPlayProxyRef.get();
						}
						if (null != videoViewHw && null != playProxy) {
							handled = true;

							if (what == PROXY_SEEK) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_SEEK,seekpos="+msg.arg1);
								// A seek is applied only in the view's real playback state;
								// otherwise the position is not kept here.
								if (videoViewHw.isInRealPlaybackState()) {
									try {
										mMediaPlayer.seekTo(msg.arg1);
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK,not isPlaying");
								}
							} else if (what == PROXY_OPEN_VIDEO) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_OPEN_VIDEO");
								openVideo();
							} else if (what == PROXY_OPEN_VIDEO_WITCH_SURFACE) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_OPEN_VIDEO_WITCH_SURFACE");
								openVideoWithSurface();
							} else if (what == PROXY_CREATE_MEDIA_PLAYER_0) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_CREATE_MEDIA_PLAYER_0");
								createMediaPlayer(true);
							} else if (what == PROXY_CREATE_MEDIA_PLAYER_1) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_CREATE_MEDIA_PLAYER_1");
								setSurfaceAndPrepare();
							} else if (what == PROXY_PLAYBACK) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK");
								// Starts the player and marks both states PLAYING. Because
								// proxy.isPlaying is then true whenever a player exists, message
								// 405 depends in effect only on the view not seeking. 412 is
								// posted even when playback could not start.
								if (videoViewHw.isInRealPlaybackState()) {
									mMediaPlayer.start();
									BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK,mMediaPlayer.start() complete");

									proxy.mCurrentState = STATE_PLAYING;

									videoViewHw.mCurrentState = STATE_PLAYING;
									if (!videoViewHw.mIsSeeking && proxy.isPlaying()) {
										BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK,isPlaying");
										videoViewHw.sendEmptyMessage(405);
									} else {
										BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK,not isPlaying");
									}

									videoViewHw.sendEmptyMessage(417); // UI更改
								} else {
									BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAYBACK,not isInPlaybackState");
								}
								videoViewHw.sendEmptyMessage(412);
							} else if (what == PROXY_PLAY_PAUSE) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PLAY_PAUSE");
								// Pausing depends on MediaPlayer.isPlaying, so a pause while
								// preparing or while already paused changes no state and posts no
								// 418.
								if (mMediaPlayer != null) {
									if (mMediaPlayer.isPlaying()) {
										mMediaPlayer.pause();
										proxy.mCurrentState = STATE_PAUSED;

										videoViewHw.mCurrentState = STATE_PAUSED;
										videoViewHw.sendEmptyMessage(418);
									}
								}
							} else if (what == PROXY_PAUSE_QUIT) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PAUSE_QUIT,mCurrentState=" + videoViewHw.mCurrentState);
								// Set before release, so listeners fired during teardown are
								// skipped and later messages are dropped. Release failures are
								// swallowed, so stopPlayback still runs and the callback can still
								// complete.
								mQuitting = true;
								try {
									release(true);
								} catch (Exception e) {
									e.printStackTrace();
								}
								// The key from sendQuitMessage, read back by the outer callback
								// when stopping succeeds.
								outerPosition = msg.arg1;
								playProxy.stopPlayback(outer);
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_PAUSE_QUIT,pos=" + outerPosition  + ",callbacks="+mCallbacks.size());
							} else if (what == PROXY_DESTORY_QUIT) {
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_DESTORY_QUIT start,mCurrentState=" + videoViewHw.mCurrentState);
								// Handled the same way as PROXY_PAUSE_QUIT.
								mQuitting = true;
								try {
									release(true);
								} catch (Exception e) {
									e.printStackTrace();
								}

								outerPosition = msg.arg1;
								playProxy.stopPlayback(outer);
								BFYLog.d(TAG, "MediaPlayerProxyThread,PROXY_DESTORY_QUIT end");
							} else {
								BFYLog.d(TAG, "MediaPlayerProxyThread,unkown what");
							}
						}
					}
				}

				return handled;
			}
		};
	}




}
