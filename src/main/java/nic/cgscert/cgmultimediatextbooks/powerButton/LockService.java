package nic.cgscert.cgmultimediatextbooks.powerButton;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.learn.FullscreenVideoActivity_New;
import nic.cgscert.cgmultimediatextbooks.learn.VideoControllerView_New;

/**
 * Started (without extras) by FullscreenVideoActivity_New. While it runs, turning the screen off
 * pauses the video, the way the activity itself pauses when the user leaves it: the static player
 * is paused and the controller's button shows the play icon. ACTION_SCREEN_OFF is only delivered
 * to receivers registered in code, hence the registration here.
 */
public class LockService extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                return;
            }
            MediaPlayer mediaPlayer = FullscreenVideoActivity_New.mediaPlayer;
            if (mediaPlayer == null) {
                return;
            }
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (VideoControllerView_New.mPauseButton != null) {
                        VideoControllerView_New.mPauseButton.setImageResource(R.drawable.ic_media_play);
                    }
                }
            } catch (IllegalStateException e) {
                // The player was released or is in its error state: nothing is playing.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The activity starts the service on every onCreate; the receiver is registered once, in
        // onCreate. After the process is killed there is no player to pause, so no restart.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
