/*
 * Displays the current question from Global.CURRENT_QUESTION as either text with two text options
 * or a picture, choosing by question type "T" or "I". For text, the description fills the question
 * view and the options string is split on "#" into its first two parts. For a picture, the
 * description is used as the name of a raw resource whose bytes are read through Global.readBytes,
 * decoded and set as the image view's background. A missing question, any other type, or a read
 * failure opens HomeFragmentActivity and finishes the hosting activity. No answer is recorded by
 * this fragment.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class FragmentTwoOptionsNew extends Fragment
{
    private LinearLayout ll_two_options_new_text_question;
    private LinearLayout ll_two_options_new_image_question;
    private TextView tv_two_options_new_question;
    private TextView tv_two_options_new_option_one;
    private TextView tv_two_options_new_option_two;
    private ImageView iv_two_options_new_question;

    /**
     * Filled only on the picture path, with the raw bytes last read for the question image.
     */
    private byte[] question_picture = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_two_options_new, container, false);
        ll_two_options_new_text_question = (LinearLayout) v.findViewById(R.id.ll_two_options_new_text_question);
        ll_two_options_new_image_question = (LinearLayout) v.findViewById(R.id.ll_two_options_new_image_question);
        tv_two_options_new_question = (TextView) v.findViewById(R.id.tv_two_options_new_question);
        tv_two_options_new_option_one = (TextView) v.findViewById(R.id.tv_two_options_new_option_one);
        tv_two_options_new_option_two = (TextView) v.findViewById(R.id.tv_two_options_new_option_two);
        iv_two_options_new_question = (ImageView) v.findViewById(R.id.iv_two_options_new_question);
        // The question must be set before this fragment's view is created.
        if(Global.CURRENT_QUESTION!= null)
        {
            if(Global.CURRENT_QUESTION.getQuestion_Type().equals("T"))
            {
                // Exactly one of the two containers is visible, matching the question type.
                ll_two_options_new_text_question.setVisibility(View.VISIBLE);
                ll_two_options_new_image_question.setVisibility(View.GONE);
                tv_two_options_new_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());
                // The options must split into at least two parts, for example "Yes#No" gives "Yes"
                // and "No"; any further parts are ignored.
                tv_two_options_new_option_one.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
                tv_two_options_new_option_two.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);
            }
            else if(Global.CURRENT_QUESTION.getQuestion_Type().equals("I"))
            {
                ll_two_options_new_text_question.setVisibility(View.GONE);
                ll_two_options_new_image_question.setVisibility(View.VISIBLE);
                try{
                    // getIdentifier looks up the description as a raw resource name in this app's
                    // package and returns 0 when no such resource exists.
                    question_picture = (Global.readBytes(getResources().openRawResource(getResources().getIdentifier(Global.CURRENT_QUESTION.getQuestion_Description(),
                            "raw", getActivity().getPackageName()))));
                    Bitmap bmp = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                    BitmapDrawable ob = new BitmapDrawable(bmp);
                    // As a background, the drawable is stretched to the view's bounds rather than
                    // scaled by the view.
                    iv_two_options_new_question.setBackgroundDrawable(ob);
                }catch (IOException E)
                {
                    // Finishing the activity after starting home takes the hosting screen off the
                    // back stack.
                    E.printStackTrace();
                    Intent i = new Intent(getContext(), HomeFragmentActivity.class);
                    startActivity(i);
                    getActivity().finish();

                }

            }
            else
            {
                // Any type other than "T" or "I" cannot be shown here, so the user is sent home.
                Intent i = new Intent(getContext(), HomeFragmentActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        }
        else
        {
            Intent i = new Intent(getContext(), HomeFragmentActivity.class);
            startActivity(i);
            getActivity().finish();
        }
        // The view is returned even on the paths that navigate away.
        return v;
    }
}
