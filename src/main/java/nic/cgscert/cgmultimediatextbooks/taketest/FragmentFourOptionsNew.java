/*
 * Shows the question in Global.CURRENT_QUESTION as a four-option item, either as text with four
 * option labels or as a picture decoded from Base64. If there is no question, the type is not
 * recognised, or the Base64 cannot be decoded, it sends the user back to HomeFragmentActivity. All
 * the work happens in onCreateView: it inflates the layout, looks up the views, then shows one of
 * two containers by question type and hides the other. The hosting activity decides when this
 * fragment appears by replacing its container, and it must set CURRENT_QUESTION before doing so.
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

public class FragmentFourOptionsNew extends Fragment {

    private LinearLayout ll_four_options_new_text_question,ll_four_options_new_image_question;
    private TextView tv_four_options_new_question, tv_four_options_new_option_one, tv_four_options_new_option_two,
            tv_four_options_new_option_three, tv_four_options_new_option_four;
    private ImageView iv_four_options_new_question;
    /**
     * Holds the raw bytes decoded from the Base64 question description. It stays null for text
     * questions and is filled only on the image path.
     */
    private byte[] question_picture = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_four_options_new, container, false);

        this.ll_four_options_new_text_question = (LinearLayout) fragment.findViewById(R.id.ll_four_options_new_text_question);
        this.ll_four_options_new_image_question = (LinearLayout) fragment.findViewById(R.id.ll_four_options_new_image_question);

        this.tv_four_options_new_question = (TextView) fragment.findViewById(R.id.tv_four_options_new_question);
        this.tv_four_options_new_option_one = (TextView) fragment.findViewById(R.id.tv_four_options_new_option_one);
        this.tv_four_options_new_option_two = (TextView) fragment.findViewById(R.id.tv_four_options_new_option_two);
        this.tv_four_options_new_option_three = (TextView) fragment.findViewById(R.id.tv_four_options_new_option_three);
        this.tv_four_options_new_option_four = (TextView) fragment.findViewById(R.id.tv_four_options_new_option_four);

        this.iv_four_options_new_question = (ImageView) fragment.findViewById(R.id.iv_four_options_new_question);

        // With no current question there is nothing to show, so the user is sent home. The
        // inflated layout is still returned below.
        if (Global.CURRENT_QUESTION != null) {
            // Type "1" is a text question. The text container is shown, and the image container is
            // set to GONE so it takes no space.
            if (Global.CURRENT_QUESTION.getQuestion_Type().equals(String.valueOf(1))) {
                ll_four_options_new_text_question.setVisibility(View.VISIBLE);
                ll_four_options_new_image_question.setVisibility(View.GONE);

                tv_four_options_new_question.setText(Global.CURRENT_QUESTION.getQuestion_Description());
                // Options arrive as one string joined by '#'. For example, "a#b#c#d" fills the
                // four labels with a, b, c and d in order. The host picks this fragment only when
                // the split yields exactly four parts.
                tv_four_options_new_option_one.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[0]);
                tv_four_options_new_option_two.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[1]);
                tv_four_options_new_option_three.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[2]);
                tv_four_options_new_option_four.setText(Global.CURRENT_QUESTION.getQuestion_Options().split("#")[3]);

            } else if (Global.CURRENT_QUESTION.getQuestion_Type().equals(String.valueOf(0))) {
                // Type "0" means the description holds a Base64-encoded picture instead of
                // question text.
                ll_four_options_new_text_question.setVisibility(View.GONE);
                ll_four_options_new_image_question.setVisibility(View.VISIBLE);

                // A description that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException, and the catch turns that into a return to the home
                // screen.
                try {
                    question_picture = Base64.decode(Global.CURRENT_QUESTION.getQuestion_Description(), Base64.DEFAULT);

                    Bitmap bitmap = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                    BitmapDrawable ob = new BitmapDrawable(bitmap);

                    // The picture is set as the view's background, so it stretches to fill the
                    // ImageView bounds rather than being scaled as image content.
                    iv_four_options_new_question.setBackgroundDrawable(ob);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                    getActivity().finish();
                }

            } else {
                // Any type other than "0" or "1" cannot be shown here, so the home screen is
                // started and the hosting activity is finished.
                startActivity(new Intent(getContext(), HomeFragmentActivity.class));
                getActivity().finish();
            }
        } else {
            startActivity(new Intent(getContext(), HomeFragmentActivity.class));
            getActivity().finish();
        }

        // The view is returned even after finish() has been called, so the framework still
        // receives a valid view.
        return fragment;
    }

}
