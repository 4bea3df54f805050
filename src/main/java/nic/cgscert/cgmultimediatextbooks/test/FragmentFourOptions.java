/*
 * Shows one four-option multiple-choice test question and records which option the learner picks.
 * The question text and a '#'-separated option string come from the fragment's arguments, while
 * the question record itself comes from TestStart.QUESTIONS_LIST at Global.QUESTION_NUMBER and is
 * stored in Global.CURRENT_QUESTION. Answers live in Global.TESTRESULTHASHMAP, keyed by question
 * ID, and this shared map is read to restore an earlier choice and written on each click. If the
 * arguments are missing or do not split into exactly four options, HomeFragmentActivity is started
 * instead.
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

/**
 * Fragment for a question with exactly four options, labelled A to D by the buttons' order.
 */
public class FragmentFourOptions extends Fragment {
    /**
     * The question line and the four option labels, filled from the arguments.
     */
    TextView tv_question_four_options,tv_option_one,tv_option_two,tv_option_three,tv_option_four;
    /**
     * The answer buttons: the picked one gets the green background and the others the yellow
     * selector.
     */
    Button button_four_option_one,button_four_option_two,button_four_option_three,button_four_option_four;
    FragmentManager fm;

       /**
        * Requires API 16 because View.setBackground was added in Jelly Bean. It needs an arguments
        * bundle, since getArguments() is dereferenced without a null check.
        */
       @Override
       @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
       public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
           View view = inflater.inflate(R.layout.fragment_four_options, container, false);
           tv_question_four_options = (TextView) view.findViewById(R.id.tv_question_four_options);
           tv_option_one = (TextView) view.findViewById(R.id.tv_option_one);
           tv_option_two = (TextView) view.findViewById(R.id.tv_option_two);
           tv_option_three = (TextView) view.findViewById(R.id.tv_option_three);
           tv_option_four = (TextView) view.findViewById(R.id.tv_option_four);
           button_four_option_one = (Button) view.findViewById(R.id.button_four_option_one);
           button_four_option_two = (Button) view.findViewById(R.id.button_four_option_two);
           button_four_option_three = (Button) view.findViewById(R.id.button_four_option_three);
           button_four_option_four = (Button) view.findViewById(R.id.button_four_option_four);

           // Kept in a field, but the methods in this fragment do not read it.
           fm = getFragmentManager();
           String strQuestion= getArguments().getString("Question");
           String strOptions = getArguments().getString("Options");
           // Both keys must be present. Otherwise the learner is sent to the home activity.
           if(strQuestion != null && strOptions!=null){
               // Set before any click handler runs. The handlers below read
               // Global.CURRENT_QUESTION when clicked, not a copy captured here, so they act on
               // whatever question that global holds at that moment.
               Global.CURRENT_QUESTION = TestStart.QUESTIONS_LIST.get(Global.QUESTION_NUMBER);
               // String.split drops trailing empty pieces, so "p#q#r#" yields 3 elements, not 4,
               // and takes the home-activity branch.
               String options[] = strOptions.split("#");
               // Only exactly four pieces are accepted. For example, "p#q#r" gives 3 and
               // "p#q#r#s#t" gives 5, and both launch the home activity.
               if(options.length>0 && options.length == 4){
                   // The question index is zero-based, so index 0 is shown as "Question1: "
                   // followed by the text.
                   tv_question_four_options.setText("Question" + (Global.QUESTION_NUMBER+1) + ": " + strQuestion);
                   // Each option label is built from a localized prefix string, " : " and the
                   // option text.
                   tv_option_one.setText(getContext().getResources().getString(R.string.option_1) + " : " + options[0]);
                   tv_option_two.setText(getContext().getResources().getString(R.string.option_2) + " : " +options[1]);
                   tv_option_three.setText(getContext().getResources().getString(R.string.option_3) + " : " + options[2]);
                   tv_option_four.setText(getContext().getResources().getString(R.string.option_4) + " : " + options[3]);

                   //Check if already clicked
                   if(Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())){
                       // The stored letter picks which button turns green. A value other than "A"
                       // to "D" matches no branch and changes no background.
                       String answerGiven = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
                       if(answerGiven.equals("A")){
                           button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                           button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                       }else if(answerGiven.equals("B")){
                           button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                           button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                       }else if(answerGiven.equals("C")){
                           button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                           button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));

                       }else if(answerGiven.equals("D")){
                           button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                           button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                       }

                   }
               }else{
                   // Reached when the option string does not have four parts. The question text is
                   // left unset.
                   Intent homeIntent = new Intent(getContext(),HomeFragmentActivity.class);
                   getContext().startActivity(homeIntent);
               }

           }else{
               // Reached when either argument is missing. Nothing is shown or written to the
               // results map on this path.
               Intent homeIntent = new Intent(getContext(),HomeFragmentActivity.class);
               getContext().startActivity(homeIntent);
           }


           // Option A handler. The four handlers below follow the same pattern and differ only in
           // the letter and the button made green.
           button_four_option_one.setOnClickListener(new View.OnClickListener() {
               @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
               @Override
               public void onClick(View v) {
                   // Recolours all four buttons on every click, so a changed answer clears the
                   // earlier green highlight.
                   button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                   button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));

                   // Marks the answer "R" when the question's stored correct letter equals "A",
                   // and "W" otherwise. The comparison is exact, so a lowercase "a" counts as
                   // wrong.
                   if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A")){
                       // Arguments are the test ID, question ID, chosen letter, R/W mark,
                       // timestamp and null. put replaces any earlier entry for this question ID,
                       // so only the last click is kept.
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "A","R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }else{
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "A","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }
               }
           });
           // Option B handler: B turns green and a "B" answer is stored.
           button_four_option_two.setOnClickListener(new View.OnClickListener() {
               @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
               @Override
               public void onClick(View v) {
                   button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                   button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));

                   // Correct only when the stored correct letter is exactly "B".
                   if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("B")){
                       // Same record layout as option A, with "B" as the chosen letter.
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "B","R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }else{
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "B","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }
               }
           });

           // Option C handler: C turns green and a "C" answer is stored.
           button_four_option_three.setOnClickListener(new View.OnClickListener() {
               @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
               @Override
               public void onClick(View v) {
                   button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                   button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));

                   // Correct only when the stored correct letter is exactly "C".
                   if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("C")){
                       // Overwrites any earlier answer for this question ID with choice "C".
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "C","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }else{
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "C","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }
               }
           });
           // Option D handler: D turns green and a "D" answer is stored.
           button_four_option_four.setOnClickListener(new View.OnClickListener() {
               @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
               @Override
               public void onClick(View v) {
                   button_four_option_four.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                   button_four_option_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_three.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                   button_four_option_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));

                   // Correct only when the stored correct letter is exactly "D".
                   if(Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("D")){
                       // Overwrites any earlier answer for this question ID with choice "D".
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "D","R",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }else{
                       Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),new TestQuestionSet(Global.CURRENT_TEST_ID,Global.CURRENT_QUESTION.getQuestion_ID(),
                               "D","W",new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),null));
                   }
               }
           });
           // The listeners are attached before this return on every path, including after the home
           // activity has been started.
           return view;
       }


}
