package nic.cgscert.cgmultimediatextbooks.learn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Control bar laid over the video of FullscreenVideoActivity: play/pause, previous, next, a seek
 * bar and the elapsed and total time. setAnchorView builds the content, show attaches it to the
 * anchor for DEFAULT_TIMEOUT ms; the activity shows it again on a touch. VideoControllerView_New
 * is the same bar for FullscreenVideoActivity_New, plus the attention question.
 *
 * The player is only asked for its position and duration while it plays: the activities reset
 * the player before they prepare the next video, and MediaPlayer.getDuration() right after reset()
 * would put it into its error state.
 */
public class VideoControllerView extends FrameLayout {
    private static final String TAG = "VideoControllerView";

    /**
     * What the bar needs from the screen that owns the player. Implemented by
     * FullscreenVideoActivity and FullscreenVideoActivity_New; positions are in milliseconds.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        boolean isFullScreen();

        void toggleFullScreen();

        void next();

        void previous();
    }

    /**
     * Message 1 hides the bar, message 2 refreshes the progress and asks again in a second.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int DEFAULT_TIMEOUT = 3000;

    protected Context mContext;
    protected MediaPlayerControl mPlayer;
    private ViewGroup mAnchor;
    private View mRoot;
    private boolean mShowing;
    private boolean mDragging;
    /**
     * Time after which show() hides the bar again; 0 keeps it on screen.
     */
    private int mTimeout = DEFAULT_TIMEOUT;

    private ImageButton image_button_pause;
    private ImageButton image_button_previous;
    private ImageButton image_button_next;
    private SeekBar seek_bar_media_progress;
    private TextView text_view_time_current;
    private TextView text_view_time_total;

    private Handler mHandler = new MessageHandler(this);

    public VideoControllerView(@NonNull Context context) {
        super(context);
        mContext = context;
        mRoot = null;
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Stores the anchor and rebuilds the content. show attaches this view to the anchor.
     */
    public void setAnchorView(ViewGroup view) {
        mAnchor = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        // Clear old children so that repeated calls do not stack several inflated layouts.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    /**
     * Inflates the bar and wires its buttons and seek bar. VideoControllerView_New adds the
     * attention question views of the same layout.
     */
    protected View makeControllerView() {
        LayoutInflater inflate = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. Its size comes from the params passed to addView in
        // setAnchorView.
        mRoot = inflate.inflate(R.layout.video_controller_new, null);

        image_button_pause = (ImageButton) mRoot.findViewById(R.id.image_button_pause);
        image_button_previous = (ImageButton) mRoot.findViewById(R.id.image_button_previous);
        image_button_next = (ImageButton) mRoot.findViewById(R.id.image_button_next);
        seek_bar_media_progress = (SeekBar) mRoot.findViewById(R.id.seek_bar_media_progress);
        text_view_time_current = (TextView) mRoot.findViewById(R.id.text_view_time_current);
        text_view_time_total = (TextView) mRoot.findViewById(R.id.text_view_time_total);

        image_button_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(mTimeout);
            }
        });

        image_button_previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.previous();
                }
            }
        });

        image_button_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.next();
                }
            }
        });

        // The bar runs from 0 to 1000, so one step is a thousandth of the video.
        seek_bar_media_progress.setMax(1000);
        seek_bar_media_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held the bar stays on screen and the ticks leave it alone.
                mDragging = true;
                mHandler.removeMessages(FADE_OUT);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser || mPlayer == null) {
                    return;
                }
                long duration = mPlayer.getDuration();
                int current = mPlayer.getCurrentPosition();
                int newPosition = (int) ((duration * progress) / 1000L);
                boolean allowed = newPosition < current ? mPlayer.canSeekBackward() : mPlayer.canSeekForward();
                if (!allowed) {
                    if (duration > 0) {
                        seekBar.setProgress((int) (1000L * current / duration));
                    }
                    return;
                }
                mPlayer.seekTo(newPosition);
                text_view_time_current.setText(Global.stringForTime(newPosition));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                show(mTimeout);
            }
        });

        return mRoot;
    }

    /**
     * Shows the bar for DEFAULT_TIMEOUT ms; calling it again while shown restarts the time.
     */
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Attaches this view to the anchor (once) and refreshes it. A timeout of 0 keeps it shown.
     * Any other controller still attached to the same anchor, left from the previous video, is
     * removed first, so only one bar is on screen.
     */
    protected void show(int timeout) {
        if (!mShowing && mAnchor != null) {
            List<VideoControllerView> oldControllers = new ArrayList<>();
            for (int index = 0; index < mAnchor.getChildCount(); index++) {
                View child = mAnchor.getChildAt(index);
                if (child instanceof VideoControllerView && child != this) {
                    oldControllers.add((VideoControllerView) child);
                }
            }
            for (VideoControllerView oldController : oldControllers) {
                oldController.hide();
            }

            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM
            );
            mAnchor.addView(this, tlp);
            mShowing = true;
        }
        if (!mShowing) {
            return;
        }
        mTimeout = timeout;

        setProgress();
        updatePausePlay();

        // The progress ticks run as long as the bar is on screen.
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        mHandler.removeMessages(FADE_OUT);
        if (timeout != 0) {
            mHandler.sendEmptyMessageDelayed(FADE_OUT, timeout);
        }
    }

    private void hide() {
        if (mAnchor == null) {
            return;
        }

        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.removeMessages(FADE_OUT);
        try {
            mAnchor.removeView(this);
        } catch (IllegalArgumentException ex) {
            Log.w(TAG, "already removed");
        }
        mShowing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The activity went away (or the bar was removed): no more ticks for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves the seek bar and the two times to the player's position, only while it plays.
     * Returns the position in ms (0 when not playing).
     */
    private int setProgress() {
        if (mPlayer == null || mDragging || seek_bar_media_progress == null || !mPlayer.isPlaying()) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (duration > 0) {
            seek_bar_media_progress.setProgress((int) (1000L * position / duration));
        }
        // getBufferPercentage is 0 to 100, the bar 0 to 1000.
        seek_bar_media_progress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);

        text_view_time_total.setText(Global.stringForTime(duration));
        text_view_time_current.setText(Global.stringForTime(position));

        onProgress(position);
        return position;
    }

    /**
     * Called on each tick while the video plays, with its position in ms.
     */
    protected void onProgress(int position) {
    }

    /**
     * Pause icon while playing, play icon otherwise (FullscreenVideoActivity_New sets the same
     * play icon when it pauses on leaving).
     */
    protected void updatePausePlay() {
        if (mPlayer == null || image_button_pause == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            image_button_pause.setImageResource(R.drawable.ic_pause_orange);
        } else {
            image_button_pause.setImageResource(R.drawable.ic_media_play);
        }
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            if (mPlayer.canPause()) {
                mPlayer.pause();
            }
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * Static, holding only a weak reference, so that queued messages do not keep the view
     * reachable.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<VideoControllerView> mView;

        MessageHandler(VideoControllerView view) {
            mView = new WeakReference<VideoControllerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoControllerView view = mView.get();
            if (view == null || view.mPlayer == null) {
                return;
            }
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    int position = view.setProgress();
                    view.updatePausePlay();
                    if (view.mShowing) {
                        // Next tick on the next whole second of the video.
                        sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 1000 - (position % 1000));
                    }
                    break;
            }
        }
    }
}
