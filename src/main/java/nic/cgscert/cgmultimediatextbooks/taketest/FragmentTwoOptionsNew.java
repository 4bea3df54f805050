/*
 * Shows Global.CURRENT_QUESTION as a two-option item: either the question text with two option
 * labels, or a picture decoded from Base64. A missing question, an unknown type, or undecodable
 * Base64 sends the user to HomeFragmentActivity and finishes the host. The fragment keeps no state
 * apart from its views and the last decoded bytes. The host commits it only after choosing a
 * question whose options split into two parts.
 */
package nic.cgscert.cgmultimediatextbooks.taketest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

public class FragmentTwoOptionsNew extends Fragment {

    private LinearLayout ll_two_options_new_text_question, ll_two_options_new_image_question;
    private TextView tv_two_options_new_question, tv_two_options_new_option_one, tv_two_options_new_option_two;
    private ImageView iv_two_options_new_question;
    /**
     * Raw picture bytes for image questions. The field stays null when the question is text.
     */
    private byte[] question_picture = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_two_options_new, container, false);

        this.ll_two_options_new_text_question = (LinearLayout) fragment.findViewById(R.id.ll_two_options_new_text_question);
        this.ll_two_options_new_image_question = (LinearLayout) fragment.findViewById(R.id.ll_two_options_new_image_question);

        this.tv_two_options_new_question = (TextView) fragment.findViewById(R.id.tv_two_options_new_question);
        this.tv_two_options_new_option_one = (TextView) fragment.findViewById(R.id.tv_two_options_new_option_one);
        this.tv_two_options_new_option_two = (TextView) fragment.findViewById(R.id.tv_two_options_new_option_two);

        this.iv_two_options_new_question = (ImageView) fragment.findViewById(R.id.iv_two_options_new_question);

        // The host sets CURRENT_QUESTION before committing this fragment. If it is null, the test
        // is left for the home screen.
        if (Global.CURRENT_QUESTION != null) {
            // "1" selects the text container and removes the image container from the layout with
            // GONE.
            if (Global.CURRENT_QUESTION.getQuestion_Type().equals(String.valueOf(1))) {
                ll_two_options_new_text_question.setVisibility(View.VISIBLE);
                ll_two_options_new_image_question.setVisibility(View.GONE);

                tv_two_options_new_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());
                // The options string is split on '#'. For example, "True#False" puts True in the
                // first label and False in the second.
                tv_two_options_new_option_one.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
                tv_two_options_new_option_two.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);

            } else if (Global.CURRENT_QUESTION.getQuestion_Type().equals(String.valueOf(0))) {
                // "0" treats the description as a Base64 picture and shows only the image
                // container.
                ll_two_options_new_text_question.setVisibility(View.GONE);
                ll_two_options_new_image_question.setVisibility(View.VISIBLE);

                try {
                    // Invalid Base64 throws IllegalArgumentException here, and the catch sends the
                    // user home.
                    question_picture = Base64.decode(Global.CURRENT_QUESTION.getQuestion_Description(), Base64.DEFAULT);

                    Bitmap bitmap = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                    BitmapDrawable ob = new BitmapDrawable(bitmap);

                    // Used as a background, the bitmap stretches to the view's size.
                    iv_two_options_new_question.setBackgroundDrawable(ob);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                    getActivity().finish();
                }

            } else {
                // Unrecognised type values fall back to the home screen.
                startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                getActivity().finish();
            }
        } else {
            startActivity(new Intent(getContext(), HomeFragmentActivity.class));
            getActivity().finish();
        }

        // Returned even when the host is finishing, so onCreateView always hands back a view.
        return fragment;

    }

}
