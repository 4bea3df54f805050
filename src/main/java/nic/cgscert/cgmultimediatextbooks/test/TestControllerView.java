/*
 * An overlay that shows the current question and four options on top of an anchor ViewGroup and
 * removes itself after a timeout. setAnchorView must come first: it inflates the layout and binds
 * the text views that show fills. show adds the overlay to the anchor, fills it from
 * Global.CURRENT_QUESTION and queues message 1, which a handler turns into hide. The handler holds
 * the view only weakly, so a pending delayed message does not keep it reachable.
 */
package nic.cgscert.cgmultimediatextbooks.test;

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
import android.widget.TextView;

import java.lang.ref.WeakReference;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class TestControllerView extends FrameLayout {
    private static final String TAG = "TestControllerView";
    private Context                 mContext;
    private ViewGroup               mAnchor;
    private View                    mRoot;
    /**
     * True while attached to the anchor; it keeps show from adding the same view a second time.
     */
    private boolean                 mShowing;
    TextView tv_question_four_options;
    TextView tv_option_one,tv_option_two, tv_option_three, tv_option_four;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this view.
     */
    private Handler mHandler = new MessageHandler(this);

    public TestControllerView(@NonNull Context context) {
        super(context);
        mContext = context;
        mRoot = null;

    }

    public void setAnchorView(ViewGroup view) {
        mAnchor = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        // Clearing first means calling setAnchorView again replaces the content instead of
        // stacking a second copy.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    protected View makeControllerView() {
        LayoutInflater inflate = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the XML root's layout params are not applied; addView above supplies
        // match-parent instead.
        mRoot=inflate.inflate(R.layout.test_controller_view,null);
        tv_question_four_options = (TextView) mRoot.findViewById(R.id.tv_question_four_options);
        tv_option_one=(TextView)mRoot.findViewById(R.id.tv_option_one);
        tv_option_two=(TextView)mRoot.findViewById(R.id.tv_option_two);
        tv_option_three=(TextView)mRoot.findViewById(R.id.tv_option_three);
        tv_option_four=(TextView)mRoot.findViewById(R.id.tv_option_four);

        Global.setLocale(mContext);
        return mRoot;
    }
    public void show(){
        // Defaults to a 5000 ms display time.
        show(5000);
    }

    public void show(int timeout){
        if(!mShowing && mAnchor!=null){
            FrameLayout.LayoutParams tlpAnchor = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT
            );
            mAnchor.addView(this,tlpAnchor);
            mShowing = true;

            if (Global.CURRENT_QUESTION!=null){
                // set question description and options
                tv_question_four_options.setText(Global.CURRENT_QUESTION.getQuestion_Description());
                // The options string must have at least four '#'-separated parts; fewer makes
                // index 3 throw ArrayIndexOutOfBoundsException.
                tv_option_one.setText("A "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
                tv_option_two.setText("B "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);
                tv_option_three.setText("C "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[2]);
                tv_option_four.setText("D "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[3]);
            }



        }else if (mShowing){
            ViewGroup anchor = mAnchor;
        }

        // An immediate hide is queued first. With a non-zero timeout, removeMessages drops it and
        // any earlier pending hide, and a delayed one replaces it, so the overlay goes away
        // timeout ms later. With timeout 0 the immediate message stays and hides it as soon as the
        // handler runs.
        mHandler.sendEmptyMessage(1);
        Message message = mHandler.obtainMessage(1);
        if(timeout!=0){
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(message,timeout);
        }
    }

    public void hide(){
        if(mAnchor==null){return;}

        // A failure reported as IllegalArgumentException is only logged, and the flag is still
        // cleared so a later show can add the view again.
        try{
            mAnchor.removeView(this);
        }catch(IllegalArgumentException ex){
            Log.w("MediaController", "already removed");
        }
        mShowing = false;
    }

    /**
     * Static with a weak reference, so a queued delayed message holds neither the view nor its
     * Context; if the view has been collected, the message is ignored.
     */
    private static class MessageHandler extends Handler{

        private final WeakReference<TestControllerView> mView;

        MessageHandler(TestControllerView view){
            mView = new WeakReference<TestControllerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            TestControllerView view = mView.get();
            if(view==null){return;}
            if(msg.what==1){
                view.hide();
            }
        }
    }
}
