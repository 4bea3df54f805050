/*
 * Shows Global.CURRENT_QUESTION either as text with four option labels or as a picture loaded from
 * a raw resource, choosing by its type code. Type "T" shows the text layout and hides the image
 * layout; type "I" does the reverse. A null question, any other type, or a failed picture load
 * starts HomeFragmentActivity and finishes the hosting activity. No answer is read or recorded
 * here.
 */
package nic.cgscert.cgmultimediatextbooks.test;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class FragmentFourOptionsNew extends Fragment {

    private LinearLayout ll_four_options_new_text_question, ll_four_options_new_image_question;
    private TextView tv_four_options_new_question, tv_four_options_new_option_one,
            tv_four_options_new_option_two, tv_four_options_new_option_three,
            tv_four_options_new_option_four;

    private ImageView iv_four_options_new_question;
    /**
     * Raw bytes of the picture; stays null unless an "I" question loads.
     */
    private byte[] question_picture;

    public FragmentFourOptionsNew() {
        question_picture = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four_options_new, container,
                false);

        //linear-layouts
        ll_four_options_new_text_question = view.findViewById(R.id.ll_four_options_new_text_question);
        ll_four_options_new_image_question = view.findViewById(R.id.ll_four_options_new_image_question);

        //text - questions
        tv_four_options_new_question = view.findViewById(R.id.tv_four_options_new_question);
        tv_four_options_new_option_one = view.findViewById(R.id.tv_four_options_new_option_one);
        tv_four_options_new_option_two = view.findViewById(R.id.tv_four_options_new_option_two);
        tv_four_options_new_option_three = view.findViewById(R.id.tv_four_options_new_option_three);
        tv_four_options_new_option_four = view.findViewById(R.id.tv_four_options_new_option_four);

        //image - questions
        iv_four_options_new_question = view.findViewById(R.id.iv_four_options_new_question);

        if (Global.CURRENT_QUESTION != null) {
            if (Global.CURRENT_QUESTION.getQuestion_Type().equals("T")) {
                // For "T" the description is the question text, and the options string must split
                // on "#" into at least four parts: "a#b#c#d" fills the four labels in order, while
                // fewer parts throw ArrayIndexOutOfBoundsException at the index.
                ll_four_options_new_text_question.setVisibility(View.VISIBLE);
                ll_four_options_new_image_question.setVisibility(View.GONE);

                //question
                tv_four_options_new_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());

                //options
                tv_four_options_new_option_one.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
                tv_four_options_new_option_two.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);
                tv_four_options_new_option_three.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[2]);
                tv_four_options_new_option_four.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[3]);
            } else if (Global.CURRENT_QUESTION.getQuestion_Type().equals("I")) {
                ll_four_options_new_text_question.setVisibility(View.GONE);
                ll_four_options_new_image_question.setVisibility(View.VISIBLE);
                try {
                    // For "I" the description names a raw resource in this app's package;
                    // getIdentifier returns 0 for an unknown name, and openRawResource then throws
                    // Resources.NotFoundException, which the catch below handles.
                    question_picture = Global.readBytes(getResources().openRawResource(getResources().
                            getIdentifier(Global.CURRENT_QUESTION.getQuestion_Description(),
                                    "raw", getActivity().getPackageName())));

                    Bitmap bmp = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                    Drawable d = new BitmapDrawable(bmp);
                    // The picture is set as the view's background rather than its image source, so
                    // it is drawn stretched to the view's bounds.
                    iv_four_options_new_question.setBackgroundDrawable(d);
                } catch (IOException | Resources.NotFoundException e) {
                    e.printStackTrace();
                    // Going home and finishing the activity removes this screen from the back
                    // stack, so Back does not return to it.
                    startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                    getActivity().finish();
                }
            } else {
                startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                getActivity().finish();
            }
        } else {
            startActivity(new Intent(getContext(), HomeFragmentActivity.class));
            getActivity().finish();
        }
        return view;
    }


}
