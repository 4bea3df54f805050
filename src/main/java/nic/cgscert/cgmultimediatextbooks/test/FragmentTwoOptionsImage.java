/*
 * Shows an image question decoded from Base64 with two answer buttons, and records the chosen
 * answer in the shared result map. onCreateView needs the "Question" and "Options" arguments plus
 * Global.CURRENT_QUESTION, Global.CURRENT_TEST_ID and Global.TESTRESULTHASHMAP to be set first. It
 * opens HomeFragmentActivity instead of showing the image if either argument is missing or the
 * options do not split into exactly two parts. When an answer for the question's ID is already
 * stored, the matching button is painted green. Each button tap replaces that map entry with a new
 * TestQuestionSet marked "R" or "W" against the stored correct answer.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class FragmentTwoOptionsImage extends Fragment
{

    /**
     * Zoomable view that holds the decoded question bitmap.
     */
    private TouchImageView iv_question_two_options;
    Button button_two_option_image_one;
    Button button_two_option_image_two;

    FragmentManager fm;
    /**
     * View.setBackground(Drawable), used for the buttons, exists only from this API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_two_options_image, container, false);
        iv_question_two_options = (TouchImageView) v.findViewById(R.id.iv_question_two_options);
        button_two_option_image_one = (Button) v.findViewById(R.id.button_two_option_image_one);
        button_two_option_image_two = (Button) v.findViewById(R.id.button_two_option_image_two);
        fm = getFragmentManager();
        // Both arguments are checked only for null; the image bytes are taken from the current
        // question's description, not from this argument.
        String question_image = getArguments().getString("Question");
        String options = getArguments().getString("Options");
        byte[] questionImageBytes = null;

        if(question_image!= null && options!=null)
        {
            // Base64.DEFAULT expects standard Base64, and the decode throws
            // IllegalArgumentException on malformed input.
            questionImageBytes = Base64.decode(Global.CURRENT_QUESTION.getQuestion_Description(), Base64.DEFAULT);
            // split drops trailing empty parts: "Yes#No" gives 2 parts and shows the image, "Yes#"
            // gives 1 and "A#B#C" gives 3, and both of those open the home screen.
            String[] options_array = options.split("#");
            // A string made only of separators, such as "#" or "##", splits to an empty array and
            // reaches the outer else branch.
            if (options_array.length > 0) {
                if (options_array.length == 2) {
                    // The image is shown at its decoded size and shape; the view fits and zooms it.
                    Bitmap bmp = BitmapFactory.decodeByteArray(questionImageBytes, 0, questionImageBytes.length);
                    iv_question_two_options.setImageBitmap(bmp);
                    iv_question_two_options.setMaxZoom(3);
                    // Restores the earlier selection when the question is shown again, since
                    // answers are keyed by question ID.
                    boolean conatains = Global.TESTRESULTHASHMAP.keySet().contains(Global.CURRENT_QUESTION.getQuestion_ID());
                    if (conatains)
                    {
                        // The entry is read only after the key check, so get finds the stored
                        // record.
                        String answer_given = Global.TESTRESULTHASHMAP.get(Global.CURRENT_QUESTION.getQuestion_ID()).getAnswer_Given();
                        // A stored answer other than "A" or "B" leaves both buttons with their
                        // layout backgrounds.
                        if (answer_given.equals("A")) {
                            button_two_option_image_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                            button_two_option_image_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        } else if (answer_given.equals("B")) {
                            button_two_option_image_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                            button_two_option_image_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }
                    }
                } else {
                    // Starting the activity does not end this method, so the listeners are still
                    // attached and the view is still returned.
                    Intent i = new Intent(getContext(), HomeFragmentActivity.class);
                    getContext().startActivity(i);
                }
            } else {
                Intent i = new Intent(getContext(), HomeFragmentActivity.class);
                getContext().startActivity(i);
            }
        }
        else
        {
            Intent i = new Intent(getContext(), HomeFragmentActivity.class);
            getContext().startActivity(i);
        }

        // Each tap overwrites the one entry for this question ID, so only the latest choice is
        // kept.
        button_two_option_image_one.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                button_two_option_image_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                button_two_option_image_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                // "R" is stored when the stored correct answer is exactly "A", and "W" otherwise.
                if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("A"))
                {
                    // The stamp uses 12-hour "hh" with no AM/PM marker, so 14:07:09 and 02:07:09
                    // both give "020709" after the underscore.
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "A", "R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
                else
                {
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "A", "W", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
            }
        });


        // Mirrors the first listener with the colours swapped and "B" as the given and compared
        // letter.
        button_two_option_image_two.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_two_option_image_one.setBackground(getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                button_two_option_image_two.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                if (Global.CURRENT_QUESTION.getQuestion_Correct_Answer().equals("B"))
                {
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "B", "R", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
                else
                {
                    Global.TESTRESULTHASHMAP.put(Global.CURRENT_QUESTION.getQuestion_ID(), new TestQuestionSet(Global.CURRENT_TEST_ID, Global.CURRENT_QUESTION.getQuestion_ID(), "B", "W", new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), null));
                }
            }
        });

        return v;
    }



    /**
     * Reads the stream to its end and returns every byte, or an empty array for an empty stream.
     * The stream is not closed here, and read errors propagate as IOException.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        // The last read can return fewer than 1024 bytes, which is why only len bytes are copied
        // each time.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }
}
