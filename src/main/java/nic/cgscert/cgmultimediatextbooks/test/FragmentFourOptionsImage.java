/*
 * Shows a test question whose body is an image, with four answer buttons, and records the user's
 * choice in shared global state. onCreateView checks the "Question" and "Options" arguments and
 * decodes the Base64 image held in Global.CURRENT_QUESTION's description into a zoomable view. If
 * Global.TESTRESULTHASHMAP already holds an entry for the current question ID, the button for the
 * stored letter is shown green. Pressing a button turns it green and the other three yellow, then
 * writes a TestQuestionSet with the letter, an R/W mark against the correct answer and a
 * timestamp, replacing any earlier entry. Global.CURRENT_QUESTION and Global.CURRENT_TEST_ID must
 * describe this question both when the view is built and when a button is pressed.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.model.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.extras.TouchImageView;

public class FragmentFourOptionsImage extends Fragment {

    FragmentManager fm;

    /**
     * Shows the decoded question picture; onCreateView caps its zoom factor at 3.
     */
    TouchImageView iv_question_four_options;
    /**
     * Buttons one to four stand for answer letters A to D in that order, both when a saved answer
     * is restored and when a press is recorded.
     */
    Button button_four_option_image_one, button_four_option_image_two,
            button_four_option_image_three, button_four_option_image_four;

    /**
     * Annotated for API 16 because View.setBackground, used for every highlight here, needs that
     * level. The inflated view is returned in every branch, even after an Intent to
     * HomeFragmentActivity has been started, so the four listeners are always attached.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_options_image, container,
                false);
        iv_question_four_options = view.findViewById(R.id.iv_question_four_options);
        button_four_option_image_one = view
                .findViewById(R.id.button_four_option_image_one);
        button_four_option_image_two = view
                .findViewById(R.id.button_four_option_image_two);
        button_four_option_image_three = view
                .findViewById(R.id.button_four_option_image_three);
        button_four_option_image_four = view
                .findViewById(R.id.button_four_option_image_four);
        fm = getFragmentManager();
        // Only the presence of these two arguments is checked; the picture comes from
        // Global.CURRENT_QUESTION, not from the Question argument.
        String question = getArguments().getString("Question");
        String options = getArguments().getString("Options");
        // A missing argument starts HomeFragmentActivity, and no image or saved answer is shown,
        // but the view is still built and returned.
        if (question == null || options == null) {
            Intent intent = new Intent(getContext(), HomeFragmentActivity.class);
            getContext().startActivity(intent);
        } else {
            // The options string is used only to count its "#"-separated parts: "p#q#r#s" gives
            // four and passes the check below, while "p#q#r" gives three. String.split drops
            // trailing empty parts, so "p#q#r#" also gives three.
            String[] optionArray = options.split("#");
            // The description must be Base64 text; Base64.decode throws IllegalArgumentException
            // on malformed input, and this runs before the option count is checked.
            byte[] byteArray = Base64
                    .decode(Global.CURRENT_QUESTION.getQuestion_Description(),
                            Base64.DEFAULT);
            // Only exactly four options go on; any other count falls to the else branch that
            // starts HomeFragmentActivity.
            if (optionArray.length > 0 && optionArray.length == 4) {
                // BitmapFactory.decodeByteArray returns null rather than throwing when the bytes
                // are not a decodable image.
                Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0,
                        byteArray.length);
                Drawable d = new BitmapDrawable(getResources(), bmp);
                // The image is shown at its decoded size and shape; the view fits and zooms it.
                Bitmap bitmap =  bmp;
                iv_question_four_options.setImageBitmap(bitmap);
                iv_question_four_options.setMaxZoom(3f);
                // An entry under this question ID holds an earlier choice, and its stored letter
                // picks which button turns green.
                if (Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID())) {
                    String answer_Given = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
                    // Letters A to D map to buttons one to four; any other stored value matches no
                    // branch and leaves the layout's own backgrounds in place.
                    if (answer_Given.equals("A")) {
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    } else if (answer_Given.equals("B")) {
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    } else if (answer_Given.equals("C")) {
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    } else if (answer_Given.equals("D")) {
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                    }
                }
            } else {
                Intent intent = new Intent(getContext(),
                        HomeFragmentActivity.class);
                getContext().startActivity(intent);
            }

        }
        // The four listeners share one pattern: mark the pressed button green and the rest yellow,
        // then overwrite the result entry for the question. They read the globals when the button
        // is pressed, not when the view was built.
        button_four_option_image_one
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(View v) {
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        // The letter is compared with the stored correct answer by exact,
                        // case-sensitive String.equals, so a correct answer stored as "a" would
                        // mark this press "W".
                        if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A")) {
                            // Map.put replaces any earlier entry for this question ID, so only the
                            // latest press is kept. The arguments are the test ID, the question
                            // ID, the pressed letter, "R" or "W", the press time as day, month,
                            // four-digit year, an underscore, then the hour on the 12-hour clock
                            // (01 to 12), minutes and seconds, and null for the last field.
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "A", "R",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        } else {
                            // The entry is marked "W", but the letter stored is still the one
                            // pressed, so the restore step above greens the same button again.
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "A", "W",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        }
                    }
                });
        // Button two records letter B; otherwise this listener matches button one's.
        button_four_option_image_two
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(View v) {
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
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
        // Button three records letter C, in the same pattern.
        button_four_option_image_three
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(View v) {
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("C")) {
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "C", "R",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        } else {
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "C", "W",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        }
                    }
                });
        // Button four records letter D, in the same pattern.
        button_four_option_image_four
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(View v) {
                        button_four_option_image_four
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                        button_four_option_image_two
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_three
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        button_four_option_image_one
                                .setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("D")) {
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "D", "R",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        } else {
                            Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(),
                                    new TestQuestionSet(Global.CURRENT_TEST_ID,
                                            Global.CURRENT_QUESTION.getQuestion_ID(), "D", "W",
                                            new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                        }
                    }
                });
        return view;
    }

    /**
     * Copies an InputStream into a byte array by reading up to 1024 bytes at a time until read
     * returns -1. The stream is left open, so closing it stays with the caller. For example, a
     * 2500-byte stream fills the buffer with reads of up to 1024 bytes, such as 1024, 1024 and
     * then 452.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        // A read may return fewer bytes than the buffer holds, so only the first len bytes are
        // appended.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }
}
