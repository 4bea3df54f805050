package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * While SessionPracticeActivity is in the foreground (started in its onResume, stopped in its
 * onPause), sends the broadcast it listens for, at once and then every POLL_INTERVAL
 * milliseconds. Each broadcast makes the activity ask the server for new dialogue requests; the
 * intent carries no extras.
 */
public class BroadcastService extends Service {

    /**
     * The action SessionPracticeActivity registers its receiver for.
     */
    public static final String BROADCAST_ACTION = "com.cgeducation.submenu.HomeCgSchoolsActivity";
    private static final long POLL_INTERVAL = 10000;

    private final Handler handler = new Handler();

    private final Runnable sendUpdatesToUI = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(BROADCAST_ACTION);
            // Only this app's receiver gets it
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start restarts the cycle instead of adding a second one
        handler.removeCallbacks(sendUpdatesToUI);
        handler.post(sendUpdatesToUI);
        // Not restarted after being killed: the activity starts it again when it resumes
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sendUpdatesToUI);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
