/*
 * Shows one four-option multiple-choice question inside a host ViewGroup and records the learner's
 * choice in the shared Global.TESTRESULTHASHMAP, keyed by question ID. Call setAnchorView first:
 * it inflates the layout and wires the four option buttons. show() then attaches this view to the
 * anchor and fills it from Global.CURRENT_QUESTION, either as a Base64-decoded image or as text
 * with four "#"-separated options. It also restores the highlight of any answer already stored for
 * that question. A button click greens that button, greys the other three and overwrites the map
 * entry with the chosen letter and an "R" or "W" mark. hide() detaches the view, and several
 * failure paths ask the host QuestionController to move on with reason code 3.
 */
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

public class TestControllerViewGeneric extends FrameLayout {
	private ImageView iv_test_controller_generic_question;
	private TextView tv_test_controller_generic_question;
	private TextView tv_test_controller_generic_option_one;
	private TextView tv_test_controller_generic_option_two;
	private TextView tv_test_controller_generic_option_three;
	private TextView tv_test_controller_generic_option_four;
	private Button button_test_controller_generic_option_one;
	private Button button_test_controller_generic_option_two;
	private Button button_test_controller_generic_option_three;
	private Button button_test_controller_generic_option_four;
	private LinearLayout ll_test_controller_generic_image_question;
	private LinearLayout ll_test_controller_generic_test_question;
	private static final String TAG = "TestControllerView";
	/**
	 * Context used for the layout inflater and for the option-prefix string resources in show().
	 */
	private Context mContext;
	/**
	 * Stays null until setAnchorView runs; while it is null, show() and hide() do nothing.
	 */
	private ViewGroup mAnchor;
	private View mRoot;
	/**
	 * Guards against adding this view to the anchor twice; show() sets it to true and hide()
	 * resets it to false.
	 */
	private boolean mShowing;
	
	/**
	 * Set through setQuestionPlayer and called on the skip paths in show() and hide() without a
	 * null check, so it must be set before those paths can run.
	 */
	private QuestionController questionController;

	/**
	 * Callback used by {@link TestControllerViewGeneric} to move on to the next question.
	 */
	public interface QuestionController {
		/**
		 * Every call made by this class passes 3 as the completion reason.
		 */
		void goToNextQuestion(int completion_reason);
	}

	/**
	 * Handles messages on the thread whose Looper it binds to; what == 1 hides the view, and any
	 * other value is ignored.
	 */
	private static class MessageHandler extends Handler {
		// Use a weak reference to ensure the TestControllerViewGeneric can be garbage collected
		private final WeakReference<TestControllerViewGeneric> mView;

		MessageHandler(TestControllerViewGeneric view) {
			mView = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			TestControllerViewGeneric view = mView.get();
			switch (msg.what) {
				case 1:
					view.hide();
					break;
			}
		}
	}

	/**
	 * Builds no child views; they are created only when setAnchorView calls makeControllerView, so
	 * the view fields stay null until then.
	 */
	public TestControllerViewGeneric(@NonNull Context context)
	{
		super(context);
		mContext = context;
		mRoot = null;
	}



	/**
	 * Removes existing children first, so a repeated call replaces the inflated layout instead of
	 * stacking a second one. The fields then point at the new buttons, and the new root fills this
	 * FrameLayout in both directions.
	 */
	public void setAnchorView(ViewGroup view) {
		mAnchor = view;
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		removeAllViews();
		View v = makeControllerView();
		addView(v, frameParams);
	}

	/**
	 * Stores the host callback that show() and hide() use to skip the current question.
	 */
	public void setQuestionPlayer(QuestionController player) {
		questionController = player;
	}

	/**
	 * Create the view that holds the question and its answer options.
	 * Derived classes can override this to create their own.
	 * @return The controller view.
	 */
	protected View makeControllerView() {
		// Inflating with a null parent drops the root element's XML layout params; setAnchorView
		// supplies MATCH_PARENT params when it adds the result.
		LayoutInflater inflate = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRoot = inflate.inflate(R.layout.test_controller_view_four_options, null);

		// Each lookup casts to the widget type and expects the id to exist in
		// test_controller_view_four_options; the view and button fields used by show() and the
		// click handlers all come from here.
		tv_test_controller_generic_question=(TextView)mRoot.findViewById(R.id.tv_test_controller_generic_question);
		tv_test_controller_generic_option_one=(TextView)mRoot.findViewById(R.id.tv_test_controller_generic_option_one);
		tv_test_controller_generic_option_two=(TextView)mRoot.findViewById(R.id.tv_test_controller_generic_option_two);
		tv_test_controller_generic_option_three=(TextView)mRoot.findViewById(R.id.tv_test_controller_generic_option_three);
		tv_test_controller_generic_option_four=(TextView)mRoot.findViewById(R.id.tv_test_controller_generic_option_four);

		button_test_controller_generic_option_one=(Button)mRoot.findViewById(R.id.button_test_controller_generic_option_one);
		button_test_controller_generic_option_two=(Button)mRoot.findViewById(R.id.button_test_controller_generic_option_two);
		button_test_controller_generic_option_three=(Button)mRoot.findViewById(R.id.button_test_controller_generic_option_three);
		button_test_controller_generic_option_four=(Button)mRoot.findViewById(R.id.button_test_controller_generic_option_four);

		ll_test_controller_generic_image_question=(LinearLayout)mRoot.findViewById(R.id.ll_test_controller_generic_image_question);
		ll_test_controller_generic_test_question=(LinearLayout)mRoot.findViewById(R.id.ll_test_controller_generic_test_question);

		iv_test_controller_generic_question=(ImageView)mRoot.findViewById(R.id.iv_test_controller_generic_question);

		// Buttons one to four stand for letters "A" to "D". A tap greens its button, greys the
		// others and stores a TestQuestionSet of test ID, question ID, letter, "R" or "W", a
		// ddMMyyyy_hhmmss timestamp and null. Example: correct answer "C", tap button one, giving
		// (test, id, "A", "W", now, null).
		button_test_controller_generic_option_one.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_test_controller_generic_option_one.setBackgroundColor(Color.GREEN);
				button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
				// The comparison is exact and case-sensitive, so a stored correct answer of "a"
				// would mark a tap on button one as "W". Because put uses the question ID as key,
				// a later tap replaces the earlier entry, and only the latest choice for each
				// question is kept.
				if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A")){
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"A","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}else{
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"A","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}
			}
		});

		// Same recording as button one, with letter "B": green here, grey elsewhere, "R" only when
		// the correct answer equals "B".
		button_test_controller_generic_option_two.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_two.setBackgroundColor(Color.GREEN);
				button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
				if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("B")){
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"B","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}else{
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"B","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}
			}
		});

		// Same recording with letter "C"; only the third button turns green.
		button_test_controller_generic_option_three.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_three.setBackgroundColor(Color.GREEN);
				button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
				if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("C")){
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"C","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}else{
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"C","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}
			}
		});

		// Same recording with letter "D"; only the fourth button turns green.
		button_test_controller_generic_option_four.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
				button_test_controller_generic_option_four.setBackgroundColor(Color.GREEN);
				if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("D")){
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"D","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}else{
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),"D","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
				}
			}
		});

		return mRoot;
	}

	/**
	 * Show the controller on screen.
	 */
	public void show() {
		show(5000);
	}

	/**
	 * Show the controller on screen.
	 * @param timeout Currently not used.
	 */
	public void show(int timeout) {
		// Acts only when the view is not already showing and an anchor exists; otherwise nothing
		// is attached or refreshed.
		if (!mShowing && mAnchor != null) {
			FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT,
					Gravity.LEFT
			);

			// This view is added to the anchor as a left-aligned child that takes its content
			// width and the anchor's full height.
			mAnchor.addView(this, tlp);
			// Set before the question is filled in, so on a skip path the view stays attached and
			// counts as showing until hide() runs.
			mShowing = true;
			/*
				Show the question and its options, highlighting the answer
				already given for this question, if any
			 */

			if(Global.CURRENT_QUESTION!=null){
				// Works for image questions too: the question needs exactly four "#"-separated
				// parts even though image questions do not show option text. String.split drops
				// trailing empty parts, so "a#b#c#d" gives 4, while "a#b#c#" gives 3 and
				// "a#b#c#d#e" gives 5, and both of those take the skip path below.
				if(Global.CURRENT_QUESTION.getQuestion_Options().split("#").length==4){

					//check which type of question it is, 0 for image question, text otherwise
					if(Integer.parseInt(Global.CURRENT_QUESTION.getQuestion_Type())==0){
						//set image to imageview
						ll_test_controller_generic_test_question.setVisibility(GONE);
						// Only one of the two question containers is visible at a time; the text
						// branch swaps them the other way.
						ll_test_controller_generic_image_question.setVisibility(VISIBLE);
						// Base64.decode throws IllegalArgumentException on malformed input, which
						// the catch below turns into a skip.
						try{
							byte[] decodedString = Base64.decode(Global.CURRENT_QUESTION.getQuestion_Description(), Base64.DEFAULT);
							Bitmap bitmap= BitmapFactory.decodeByteArray(decodedString, 0, decodedString .length);
							BitmapDrawable bdrawable = new BitmapDrawable(bitmap);
							iv_test_controller_generic_question.setBackgroundDrawable(bdrawable);

							//Code to show selected option
							if(Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())){
								String answerGiven=Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
								if(answerGiven.equals("A")){
									button_test_controller_generic_option_one.setBackgroundColor(Color.GREEN);
									button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
								}else if(answerGiven.equals("B")){
									button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_two.setBackgroundColor(Color.GREEN);
									button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
								}else if(answerGiven.equals("C")){
									button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_three.setBackgroundColor(Color.GREEN);
									button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
								}else if(answerGiven.equals("D")){
									button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_four.setBackgroundColor(Color.GREEN);
								}else{
									button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
									button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
								}
							}else{
								button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
							}
						}catch (Exception e){
							e.printStackTrace();
							// Reached on any exception during decoding or highlighting; the
							// container visibility changes above stay in place.
							questionController.goToNextQuestion(3);
						}

					}else {
						//show text
						ll_test_controller_generic_image_question.setVisibility(GONE);
						// Text question: the description is shown as plain text and the four
						// options below are prefixed with the option_1 to option_4 strings.
						ll_test_controller_generic_test_question.setVisibility(VISIBLE);
						tv_test_controller_generic_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());
						// Indexes 0 to 3 are in range because the length check above has already
						// confirmed exactly four parts; the options string is split again for each
						// line.
						tv_test_controller_generic_option_one.setText(mContext.getResources().getString(R.string.option_1)+" "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
						tv_test_controller_generic_option_two.setText(mContext.getResources().getString(R.string.option_2)+" "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);
						tv_test_controller_generic_option_three.setText(mContext.getResources().getString(R.string.option_3)+" "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[2]);
						tv_test_controller_generic_option_four.setText(mContext.getResources().getString(R.string.option_4)+" "+Global.CURRENT_QUESTION.getQuestion_Options().split("#")[3]);

						//Code to show selected option
						if(Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())){
							String answerGiven=Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
							if(answerGiven.equals("A")){
								button_test_controller_generic_option_one.setBackgroundColor(Color.GREEN);
								button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
							}else if(answerGiven.equals("B")){
								button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_two.setBackgroundColor(Color.GREEN);
								button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
							}else if(answerGiven.equals("C")){
								button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_three.setBackgroundColor(Color.GREEN);
								button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
							}else if(answerGiven.equals("D")){
								button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_four.setBackgroundColor(Color.GREEN);
							}else{
								button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
								button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
							}
						}else{
							button_test_controller_generic_option_one.setBackgroundColor(Color.LTGRAY);
							button_test_controller_generic_option_two.setBackgroundColor(Color.LTGRAY);
							button_test_controller_generic_option_three.setBackgroundColor(Color.LTGRAY);
							button_test_controller_generic_option_four.setBackgroundColor(Color.LTGRAY);
						}
					}
				}else{
					//quit question
					questionController.goToNextQuestion(3);
				}
			}
		}
		else if(mShowing)
        {
            ViewGroup anchor = mAnchor;
        }
	}

	/**
	 * Remove the controller from the screen.
	 */
	public void hide() {
		// Without an anchor the call does nothing and mShowing keeps its value.
		if (mAnchor == null) {
			return;
		}

		try {
			mAnchor.removeView(this);
		}
		catch (IllegalArgumentException ex) {
			// If removal throws IllegalArgumentException, the host is asked to skip with reason 3.
			// mShowing is then reset anyway, so the next show() adds the view again.
			questionController.goToNextQuestion(3);
		}
		mShowing = false;
	}


}
