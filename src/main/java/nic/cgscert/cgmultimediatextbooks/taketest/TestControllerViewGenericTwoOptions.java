package nic.cgscert.cgmultimediatextbooks.taketest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Tests Controller for the generic Questions with Two Options.
 * It is attached to the view specified with setAnchorView() and
 * removed again with hide().
 */
public class TestControllerViewGenericTwoOptions extends FrameLayout {
    private static final String TAG = "TestControllerViewGenericTwoOptions";
    private Context mContext;
    private View mRoot; // Root view
    private ViewGroup mAnchor;
    private boolean mShowing; // Whether it is shown

    private QuestionControllerForTwo questionControllerForTwo; // The player controlling this Questions Controller
    private TextView tv_test_controller_two_option_question, tv_test_controller_two_option_option_one, tv_test_controller_two_option_option_two; //The question and the options
    private Button button_test_controller_two_option_option_one, button_test_controller_two_option_option_two; // Option buttons
    private ImageView iv_test_controller_two_options_question; // The image question
    private LinearLayout ll_test_controller_two_options_text_question, ll_test_controller_two_options_image_question;


    /**
     * Instantiates a new Test controller view generic two options.
     *
     * @param context the context
     */
    public TestControllerViewGenericTwoOptions(@NonNull Context context) { // Constructor
        super(context); //Super
        mContext = context;  //Receive
        mRoot = null; //Root View
    }


    /**
     * To set the Anchor View
     *
     * @param anchorView the anchor view
     */
    public void setAnchorView(ViewGroup anchorView) {
        // Rebuilds the inner layout on every call; removeAllViews() keeps repeated calls from
        // stacking layouts. Buttons and their listeners are recreated, so their colours return to
        // the layout defaults.
        mAnchor = anchorView; //Set Anchor View
        android.widget.FrameLayout.LayoutParams frameParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //Set Layout Parameters
        removeAllViews(); // Remove all views
        View v = makeControllerView(); // Return this View
        addView(v, frameParams); // And add it to the view
    }

    /**
     * To set the Question Player that is told to move to the next question
     *
     * @param player the player
     */
    public void setQuestionPlayer(QuestionControllerForTwo player) { //Set the Questions Player
        // Needed before show() or hide(), since every skip path calls this player.
        questionControllerForTwo = player;
    }

    /**
     * To create and inflate the View of the Controller
     *
     * @return the view
     */
    protected View makeControllerView() {
        //Inflate the Layout
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //Inflater
        // Inflating with a null parent drops the XML root's layout_ attributes. The frameParams
        // passed to addView() in setAnchorView() size it instead.
        mRoot = inflater.inflate(R.layout.test_controller_view_two_options, null); //Inflate

        //Find the Different Views
        tv_test_controller_two_option_question = (TextView) mRoot.findViewById(R.id.tv_test_controller_two_option_question);
        tv_test_controller_two_option_option_one = (TextView) mRoot.findViewById(R.id.tv_test_controller_two_option_option_one);
        tv_test_controller_two_option_option_two = (TextView) mRoot.findViewById(R.id.tv_test_controller_two_option_option_two);
        button_test_controller_two_option_option_one = (Button) mRoot.findViewById(R.id.button_test_controller_two_option_option_one);
        button_test_controller_two_option_option_two = (Button) mRoot.findViewById(R.id.button_test_controller_two_option_option_two);
        ll_test_controller_two_options_text_question = (LinearLayout) mRoot.findViewById(R.id.ll_test_controller_two_options_text_question);
        ll_test_controller_two_options_image_question = (LinearLayout) mRoot.findViewById(R.id.ll_test_controller_two_options_image_question);
        iv_test_controller_two_options_question = (ImageView) mRoot.findViewById(R.id.iv_test_controller_generic_question);


        //For Selecting The One
        //set the onClicker for the option one
        button_test_controller_two_option_option_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours are set to match the answer being stored, which is the same state show()
                // restores later: GREEN for the chosen option, LTGRAY for the other.
                button_test_controller_two_option_option_one.setBackgroundColor(Color.GREEN);
                button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);

                // Option one is recorded as answer "A". The map is keyed by question ID, so a
                // later click on either option replaces this entry instead of adding a second one.
                // The correct-answer letter must match exactly, since equals is case-sensitive and
                // does not trim. CURRENT_QUESTION must be non-null when a click arrives.
                if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A")) {
                    //Right
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "A", "R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                } else {
                    
                    //Wrong Answer
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "A", "W", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
            }
        });






        //set the onClicker for the option two
        button_test_controller_two_option_option_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                button_test_controller_two_option_option_two.setBackgroundColor(Color.GREEN);

                // Mirror of option one, recording "B". "R" or "W" depends only on comparing with
                // the correct-answer letter. The timestamp pattern uses a 12-hour "hh" with no
                // AM/PM marker, so 2:05:09 AM and 2:05:09 PM both end in "_020509".
                if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("B")) {
                    //Right
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "B", "R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                } else {
                    //Wrong Answer
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "B", "W", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
            }
        });

        return mRoot; //Return the Layout of the Controller
    }

    /**
     * To show the View
     * 5 second
     */
    public void show() //Show With 5 sec Default Time
    {
        show(5000);
    }

    /**
     * To add the Controller Layout to the Anchor and fill it
     * with the current question
     *
     * @param timeout the timeout
     */
    public void show(int timeout) //To Show The Layout
    {
        // The view is added only while not already shown, because ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent. Until setAnchorView() is
        // called, show() does nothing.
        if (!mShowing && mAnchor != null) {
            //Now Show is Possible
            android.widget.FrameLayout.LayoutParams tlp = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT); //Make LayoutParams at the left of the anchor
            mAnchor.addView(this, tlp); //Put that Parameter in the Anchor
            // mShowing is set before the question is filled in, so even when the question is
            // skipped below, the view counts as shown until hide() runs.
            mShowing = true; //Showing Now

            /*
            //Here we have to Set the different things like
            setting the text of the options
            //settint the image/text of the question
            //checking the selected answer from the hash map and accordingly mark the
             * available options
             */

            if (Global.CURRENT_QUESTION != null) {
                //If Questions Exists
                String[] splitted_options = Global.CURRENT_QUESTION.getQuestion_Options().split("#");
                //make sure there are two options here
                if (splitted_options.length == 2) {

                    //set the question
                    if (Integer.parseInt(Global.CURRENT_QUESTION.getQuestion_Type()) == 0) {
                        // Type 0 means the description holds a Base64 image; any other number is
                        // shown as text. parseInt throws NumberFormatException on a non-numeric
                        // type, and that line sits outside the try below.
                        ll_test_controller_two_options_text_question.setVisibility(View.GONE);
                        ll_test_controller_two_options_image_question.setVisibility(View.VISIBLE);
                        try {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which lands in the catch and skips the question with reason 3.
                            byte[] bytesEncoded = Base64.decode(Global.CURRENT_QUESTION.getQuestion_Description(), Base64.DEFAULT);
                            Bitmap ImageBitMap = BitmapFactory.decodeByteArray(bytesEncoded, 0, bytesEncoded
                                    .length);
                            BitmapDrawable 	bitmapDrawable = new BitmapDrawable(ImageBitMap);
                            iv_test_controller_two_options_question.setBackgroundDrawable(bitmapDrawable);

                            //check the question in hashmap if answered
                            if (Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())) {
                                // Restores the highlight from the answer stored by the click
                                // listeners: "A" turns option one green, "B" turns option two
                                // green, and anything else leaves both grey. Both buttons are set
                                // on every path because colours from an earlier show() would
                                // otherwise stay on them.
                                String selectedOne = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
                                //check for the which one is answered
                                if (selectedOne.equals("A")) {
                                    //set that button to green
                                    button_test_controller_two_option_option_one.setBackgroundColor(Color.GREEN);
                                    button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                                } else if (selectedOne.equals("B")) {
                                    //set that button to green
                                    button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                                    button_test_controller_two_option_option_two.setBackgroundColor(Color.GREEN);
                                } else {
                                    button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                                    button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                                }
                            } else {
                                //neither of button will have green
                                button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                                button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                            }


                        } catch (Exception e) {
                            //If any error present while reading the image file then display the next questions
                            e.printStackTrace();
                            // Reason 3 is passed on every skip path in this class (bad image,
                            // wrong option count, failed removal). setQuestionPlayer() must have
                            // been called before show(), or this call throws NullPointerException.
                            questionControllerForTwo.goToNextQuestionForTwo(3);
                        }

                    }
                    else
                    {
                        //Hide image question ui
                        ll_test_controller_two_options_image_question.setVisibility(View.GONE);
                        ll_test_controller_two_options_text_question.setVisibility(View.VISIBLE);
                        //set the text in it
                        tv_test_controller_two_option_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());
                        // Each label is the localized option prefix, a space, then the option
                        // text, e.g. prefix + " " + "Yes".
                        tv_test_controller_two_option_option_one.setText(mContext.getResources().getString(R.string.option_1)+" "+splitted_options[0]);
                        tv_test_controller_two_option_option_two.setText(mContext.getResources().getString(R.string.option_2)+" " +splitted_options[1]);
                        //mark the button of the option selected already
                        //check the question in hashmap if answered
                        if (Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())) {
                            String selectedOne = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
                            //check for the which one is answered
                            if (selectedOne.equals("A")) {
                                //set that button to green
                                button_test_controller_two_option_option_one.setBackgroundColor(Color.GREEN);
                                button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                            } else if (selectedOne.equals("B")) {
                                //set that button to green
                                button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                                button_test_controller_two_option_option_two.setBackgroundColor(Color.GREEN);
                            } else {
                                button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                                button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                            }
                        } else {
                            //neither of button will have green
                            button_test_controller_two_option_option_one.setBackgroundColor(Color.LTGRAY);
                            button_test_controller_two_option_option_two.setBackgroundColor(Color.LTGRAY);
                        }

                    }

                } else {
                    //Go To Next Questions
                    questionControllerForTwo.goToNextQuestionForTwo(3);
                }
            }

        } else if (mShowing) //If it is already showing then don't show it
        {
            if (mAnchor == null) {
            }
        }
    }

    /**
     * To Hide the Controller by removing it from the Anchor
     */
    public void hide() //To Hide the View
    {
        // Without an anchor nothing is removed and mShowing keeps its value.
        if (mAnchor == null) { //If Anchor is Null
            return; //Return
        }

        try {
            // If removal throws IllegalArgumentException, the player is told to skip with reason
            // 3. mShowing is cleared either way, so a later show() can add the view again.
            mAnchor.removeView(this); //Remove the View

        } catch (IllegalArgumentException ex) { //If the View could not be removed

            //Go To Next Questions
            questionControllerForTwo.goToNextQuestionForTwo(3);
        }
        mShowing = false; //Not Showing Now
    }


    /**
     * Holds the view only through a WeakReference so queued messages do not keep it alive. Message
     * what 1 hides the view; other values are ignored.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<TestControllerViewGenericTwoOptions> mView;

        MessageHandler(TestControllerViewGenericTwoOptions view) {
            mView = new WeakReference<TestControllerViewGenericTwoOptions>(view);
        }

        @Override
        public void handleMessage(Message msg) { //Handle
            TestControllerViewGenericTwoOptions view = mView.get();
            switch (msg.what) {
                case 1:
                    view.hide();
                    break;

            }
        }
    }

    //Interface
    public interface QuestionControllerForTwo {
        /**
         * Reason number for Auto next.
         *
         * @param reason the reason number
         */
        void goToNextQuestionForTwo(int reason);
    }

}
