/*
 * Shows a read-only review of a finished test, one question per page of a ViewPager, with every
 * question read from the static list Custom_test_details_preview.testReviewQuestionSetModelList.
 * The list must be filled before this activity is shown, because the adapter counts and indexes it
 * directly. MyViewPagerAdapter inflates a four-option or two-option image layout for each page,
 * decodes the question picture and colours the option buttons from the given answer, its status
 * and the correct answer. The Next and Back buttons move the pager one page at a time and show a
 * toast at either end. The page-change listener and the adapter hide whichever of those buttons
 * cannot move further, and the close button returns to TestDetailsPreview.
 */
package nic.cgscert.cgmultimediatextbooks.learn;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.Custom_test_details_preview;
import nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses.TestReviewQuestionSetModel;

public class TestReview extends Activity {
    ViewPager viewPager;
    MyViewPagerAdapter myViewPagerAdapter;
    Button btn_close_dialog;
    Button btnNext;
    Button btnBack;
    /**
     * Holds this activity so the anonymous listeners and the inner adapter can build toasts, views
     * and resources from it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_review);
        // Stretches the activity window to the full width and height of the screen, whatever size
        // the layout asks for.
        getWindow().setLayout(ActionBar.LayoutParams.FILL_PARENT,ActionBar.LayoutParams.FILL_PARENT);
        context=this;

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // the "skip" button of the layout acts as the back button
        btnBack = (Button) findViewById(R.id.btn_skip);
        btnNext =  (Button) findViewById(R.id.btn_next);
        btn_close_dialog =  (Button)findViewById(R.id.btn_close_dialog);

        // The listener reacts only to later page changes, not to the first page shown after
        // setAdapter. For that reason instantiateItem also sets the Next and Back visibility for
        // the page that is current when it is built.
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Example with five questions: on page 3, next is 4, which is below 5, so the pager
              // moves. On page 4, next is 5, which is not below 5, so the last-question toast is
              // shown instead.
              int next=getItemNext(1);
                if (next < Custom_test_details_preview.testReviewQuestionSetModelList.size()) {
                  viewPager.setCurrentItem(next);
                } else {
                    Toast.makeText(context,R.string.last_question,Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // On page 0, back is -1, which fails the check and shows the first-question toast, so
            // the pager is never given a negative index.
            int back=getItemBack(1);
                if (back >= 0) {
                  viewPager.setCurrentItem(back);
                } else {
                    Toast.makeText(context,R.string.first_question,Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new TestDetailsPreview and finishes this activity, so pressing back
                // from there does not return to the review.
                Intent f = new Intent(TestReview.this, TestDetailsPreview.class);
                startActivity(f);
                finish();
            }
        });



    }

    /**
     * Returns the index i pages after the current one without any bounds check, so the Next click
     * handler compares it with the list size itself.
     */
    private int getItemNext(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Returns the index i pages before the current one, which can be negative. The Back click
     * handler checks for that before moving the pager.
     */
    private int getItemBack(int i) {
        return viewPager.getCurrentItem() -i;
    }


    /**
     * Sets Next and Back visibility for each newly selected page: the first page hides Back, the
     * last hides Next and every other page shows both. The first-page test runs first, so with a
     * single question position 0 keeps Next visible, and clicking it shows the last-question
     * toast.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if(position==0)
            {
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.INVISIBLE);



            }
            else if(position==Custom_test_details_preview.testReviewQuestionSetModelList.size()-1)
            {
                btnNext.setVisibility(View.INVISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }else
            {
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }

        }


        // Scroll progress and scroll state are not used; only the settled page drives the buttons.
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Builds each page from the list entry at that page's position. The key returned by
     * instantiateItem is the page view itself, so isViewFromObject is an identity check and
     * destroyItem can remove the key directly from the container.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        /**
         * These image and button fields are reassigned on every instantiateItem call. They
         * therefore point into the page built most recently, which may be an offscreen neighbour
         * rather than the page on screen.
         */
        private ImageView iv_question_two_options;
        private Button button_two_option_image_one;
        private Button button_two_option_image_two;

        private ImageView iv_question_four_options;
        private Button button_four_option_image_one;
        private Button button_four_option_image_two;
        private Button button_four_option_image_three;
        private Button button_four_option_image_four;

        /**
         * This field holds the page most recently built, and instantiateItem returns it as the
         * key for the page.
         */
        View view = null;
        /**
         * Holds the raw image bytes of the question decoded most recently; it is overwritten for
         * each image page.
         */
        private byte[] question_picture=null;

        /**
         * Builds a blank page for questions whose type is not 0. Adding it to the container keeps
         * one view per position, so the pager's key lookup and destroyItem still work for that
         * position.
         */
        private View emptyPage(ViewGroup container) {
            view = new View(context);
            container.addView(view);
            return view;
        }
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public Object instantiateItem(ViewGroup container, int position) {

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Applies the same first, last and middle rules as onPageSelected, but only when the
            // page being built is the current one.
            if(position!=viewPager.getCurrentItem())
            {
                // a neighbouring page built offscreen leaves the buttons to onPageSelected
            }
            else if(position==0)
            {
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.INVISIBLE);


            }
            else if(position==Custom_test_details_preview.testReviewQuestionSetModelList.size()-1)
            {
                btnNext.setVisibility(View.INVISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }else
            {
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }

            TestReviewQuestionSetModel testReviewQuestionSetModel=Custom_test_details_preview.testReviewQuestionSetModelList.get(position);
            // Options are split on "#". For example "a#b#c#d" gives four values and takes the
            // four-option layout, while "a#b" gives two. Any other count, including one when there
            // is no "#", takes the two-option layout. Trailing empty parts are dropped, so
            // "a#b#c#" yields three.
            String[] question_options_values = testReviewQuestionSetModel.getQuestionOptions().split("#");
            if (question_options_values.length == 4)
            {
               // Only a question type that parses to 0 gets an image layout; any other number
               // falls through to emptyPage. A non-numeric type throws NumberFormatException,
               // which is not caught here.
               if(Integer.parseInt(testReviewQuestionSetModel.getQuestionType())==0)
                {
                    // Inflated with attachToRoot false and then added explicitly, because
                    // instantiateItem is responsible for putting the page into the container
                    // itself.
                    view = layoutInflater.inflate(R.layout.fragment_four_options_image, container, false);
                    container.addView(view);

                    iv_question_four_options = (ImageView) view.findViewById(R.id.iv_question_four_options);
                    button_four_option_image_one = (Button) view.findViewById(R.id.button_four_option_image_one);
                    button_four_option_image_two = (Button) view.findViewById(R.id.button_four_option_image_two);
                    button_four_option_image_three = (Button) view.findViewById(R.id.button_four_option_image_three);
                    button_four_option_image_four = (Button) view.findViewById(R.id.button_four_option_image_four);
                    // If the image cannot be read, for example when getQuestionImage returns null
                    // and the length lookup throws, the exception is only printed and the page is
                    // shown without a question picture.
                    try {
                        question_picture = testReviewQuestionSetModel.getQuestionImage();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                        BitmapDrawable ob = new BitmapDrawable(bitmap);
                        iv_question_four_options.setBackgroundDrawable(ob);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }else
                {
                    return emptyPage(container);
                }
                // Letters A to D map to buttons one to four. A status of "R" paints the given
                // answer green. Any other status paints it red with white text and paints the
                // option named by getCorrectAnswer green.
                String answer_given=testReviewQuestionSetModel.getAnswerGiven();
                // Worked case: given "A", a status other than "R" and correct answer "C" make
                // option one red with white text, option three green, and options two and four
                // yellow. With status "R", only option one is changed and the other buttons keep
                // their layout backgrounds.
                if(answer_given.equals("A"))
                {
                    if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                    {
                        button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                    }else
                    {
                        button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                        button_four_option_image_one.setTextColor(Color.parseColor("#ffffff"));
                        String answer=testReviewQuestionSetModel.getCorrectAnswer();
                        // A correct answer outside the three letters tested here matches no
                        // branch, so only the given option is recoloured.
                        if(answer.equals("B"))
                        {
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("C"))
                        {
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("D"))
                        {
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }
                    }
                }else if(answer_given.equals("B"))
                {
                    // Options one, three and four are set to yellow before the status check, so the
                    // correct answer can still overwrite one of them with green below.
                    button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    // Worked case: given "B" with correct answer "D" leaves one and three yellow,
                    // makes two red with white text and makes four green.
                    if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                    {
                        button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                    }else
                    {
                        button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                        button_four_option_image_two.setTextColor(Color.parseColor("#ffffff"));
                        String answer=testReviewQuestionSetModel.getCorrectAnswer();
                        // The branches below set the two non-correct buttons to yellow again,
                        // which repeats the colour already applied above.
                        if(answer.equals("A"))
                        {
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("C"))
                        {
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("D"))
                        {
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }
                    }

                }else if(answer_given.equals("C"))
                {
                    // Options one, two and four are set to yellow first, so that the branches for a
                    // correct answer of "A", "B" or "D" can overwrite them with green.
                    button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                    {
                        button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                    }else
                    {
                        button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                        button_four_option_image_three.setTextColor(Color.parseColor("#ffffff"));
                        String answer=testReviewQuestionSetModel.getCorrectAnswer();
                        if(answer.equals("A"))
                        {
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("B"))
                        {
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("D"))
                        {
                            button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }
                    }

                }else if(answer_given.equals("D"))
                {
                    // Options one, two and three start yellow so that the branches below can
                    // overwrite the correct one with green.
                    button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                    if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                    {
                        button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                    }else
                    {
                        button_four_option_image_four.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                        button_four_option_image_four.setTextColor(Color.parseColor("#ffffff"));
                        String answer=testReviewQuestionSetModel.getCorrectAnswer();
                        if(answer.equals("A"))
                        {
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("B"))
                        {
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }else if(answer.equals("C"))
                        {
                            button_four_option_image_three.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            button_four_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                            button_four_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        }
                    }
                }

            }else
            {
                // Reached for any option count other than four; it uses the two-option image
                // layout when the type is 0.
                if(Integer.parseInt(testReviewQuestionSetModel.getQuestionType())==0)
                {
                    view = layoutInflater.inflate(R.layout.fragment_two_options_image, container, false);
                    container.addView(view);
                    iv_question_two_options = (ImageView) view.findViewById(R.id.iv_question_two_options);
                    button_two_option_image_one = (Button) view.findViewById(R.id.button_two_option_image_one);
                    button_two_option_image_two = (Button) view.findViewById(R.id.button_two_option_image_two);
                    try {
                        question_picture = testReviewQuestionSetModel.getQuestionImage();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(question_picture, 0, question_picture.length);
                        BitmapDrawable ob = new BitmapDrawable(bitmap);
                        iv_question_two_options.setBackgroundDrawable(ob);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Only given answers "A" and "B" are handled here; any other value leaves both
                    // buttons with their layout backgrounds.
                    String answer_given=testReviewQuestionSetModel.getAnswerGiven();
                    if(answer_given.equals("A"))
                    {
                       if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                       {
                           button_two_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                       }else
                       {
                           button_two_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                           button_two_option_image_one.setTextColor(Color.parseColor("#ffffff"));
                           String answer=testReviewQuestionSetModel.getCorrectAnswer();
                           if(answer.equals("B"))
                           {
                               button_two_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                           }
                       }
                    }else if(answer_given.equals("B"))
                    {
                        // Worked case: given "B", a status other than "R" and correct answer "A"
                        // turn option one yellow and then green, and make option two red with
                        // white text.
                        button_two_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_yellow_selector));
                        if(testReviewQuestionSetModel.getAnswerStatus().equals("R"))
                        {
                            button_two_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                        }else
                        {
                            button_two_option_image_two.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_red));
                            button_two_option_image_two.setTextColor(Color.parseColor("#ffffff"));
                            String answer=testReviewQuestionSetModel.getCorrectAnswer();
                            if(answer.equals("A"))
                            {
                                button_two_option_image_one.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_green));
                            }
                        }
                    }
                }else
                {
                    return emptyPage(container);
                }

            }




            // Every path that reaches this return has just inflated and added a page into view, so
            // the key returned here is the view for this position.
            return view;
        }

        @Override
        public int getCount() {
            // The page count follows the static list size, so the pager has exactly one page per
            // question entry.
            return Custom_test_details_preview.testReviewQuestionSetModelList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so removing it from the
            // container frees that page.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are matched by reference, since instantiateItem uses the page view itself as
            // its key.
            return view == obj;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is reapplied at start, restart and resume, so text resources such as the
        // toast strings follow the language chosen through Global.
        Global.setLocale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(this);
    }
}
