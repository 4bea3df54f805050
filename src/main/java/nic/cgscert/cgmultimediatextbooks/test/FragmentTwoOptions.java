/*
 * Shows a two-option test question from the "Question" and "Options" fragment arguments and
 * records which option the user picks. The question text is numbered from Global.QUESTION_NUMBER,
 * and the two "#"-separated options fill the labels. An answer already stored in
 * Global.TESTRESULTHASHMAP for Global.CURRENT_QUESTION is restored as a green button. Pressing a
 * button greens it, yellows the other, and stores a TestQuestionSet with letter A or B, an R/W
 * mark against the correct answer and a timestamp, replacing any earlier entry for that question.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class FragmentTwoOptions extends Fragment {

	FragmentManager fm;

	private TextView tv_question_two_options, tv_option_two_options_one, tv_option_two_options_two;

	Button button_two_option_one, button_two_option_two;

	/**
	 * Annotated for API 16 because of View.setBackground. A missing argument or an option count
	 * other than two starts HomeFragmentActivity, yet the view is still returned with both
	 * listeners attached.
	 */
	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_two_options, container,
				false);
		tv_question_two_options = view.findViewById(R.id.tv_question_two_options);
		tv_option_two_options_one = view
				.findViewById(R.id.tv_option_two_options_one);
		tv_option_two_options_two = view
				.findViewById(R.id.tv_option_two_options_two);
		button_two_option_one = view.findViewById(R.id.button_two_option_one);
		button_two_option_two = view.findViewById(R.id.button_two_option_two);
		fm = getFragmentManager();
		String question = getArguments().getString("Question");
		String options = getArguments().getString("Options");
		if (question == null || options == null) {
			Intent intent = new Intent(getContext(), HomeFragmentActivity.class);
			getContext().startActivity(intent);
		} else {
			// For example "Yes#No" gives two parts and passes, while "Yes#No#Maybe" gives three
			// and goes home.
			String[] optionArray = options.split("#");
			if (optionArray.length > 0 && optionArray.length == 2) {
				// Shows a 1-based number: with QUESTION_NUMBER 0 and question "2+2?", the text
				// reads "Question1: 2+2?".
				tv_question_two_options.setText("Question"
						+ (Global.QUESTION_NUMBER + 1) + ": " + question);
				tv_option_two_options_one.setText(optionArray[0]);
				tv_option_two_options_two.setText(optionArray[1]);
				if (Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())) {
					String answer_Given = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
					// A maps to button one and B to button two; any other stored letter leaves the
					// layout's own backgrounds.
					if (answer_Given.equals("A")) {
						button_two_option_one
								.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
						button_two_option_two
								.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
					} else if (answer_Given.equals("B")) {
						button_two_option_one
								.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
						button_two_option_two
								.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
					}
				}
			} else {
				Intent intent = new Intent(getContext(),
						HomeFragmentActivity.class);
				getContext().startActivity(intent);
			}
		}
		button_two_option_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				button_two_option_one
						.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
				button_two_option_two
						.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
				// The entry is marked "R" only when the stored correct answer is exactly "A",
				// otherwise "W". Put replaces any earlier entry for this question, and the
				// timestamp uses the same day, month, year, underscore, 12-hour time pattern as
				// the four-option image screen.
				if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A")) {
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
							new TestQuestionSet(Global.CURRENT_TEST_ID,
									Global.CURRENT_QUESTION.getQuestion_ID(), "A", "R",
									new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
				} else {
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
							new TestQuestionSet(Global.CURRENT_TEST_ID,
									Global.CURRENT_QUESTION.getQuestion_ID(), "A", "W",
									new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
				}
			}
		});
		// Mirror of button one's listener for letter B: button two turns green and the stored
		// letter is "B".
		button_two_option_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				button_two_option_one
						.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
				button_two_option_two
						.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
				if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("B")) {
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
							new TestQuestionSet(Global.CURRENT_TEST_ID,
									Global.CURRENT_QUESTION.getQuestion_ID(), "B", "R",
									new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
				} else {
					Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
							new TestQuestionSet(Global.CURRENT_TEST_ID,
									Global.CURRENT_QUESTION.getQuestion_ID(), "B", "W",
									new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
				}
			}
		});
		return view;
	}
}
