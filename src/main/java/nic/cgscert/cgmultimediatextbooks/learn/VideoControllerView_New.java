package nic.cgscert.cgmultimediatextbooks.learn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.AttentionQuestion;
import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;
import nic.cgscert.cgmultimediatextbooks.database.model.QuestionsTable;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * The control bar of FullscreenVideoActivity_New (see VideoControllerView), which also asks the
 * attention question. The activity makes a new controller for every video and calls
 * setAnchorView when that video is prepared; the bar then stays on screen, replacing the previous
 * video's controller.
 *
 * Attention question: when the video reaches Global.RANDOMLY_GENERATED_QUESTION_TIME (seconds),
 * FullscreenVideoActivity_New.attention_question is shown once for this video and playback
 * pauses. The chosen letter is compared with Question_Correct_Answer, stored in AttentionQuestion
 * as "R" (right) or "W" (wrong), which HomeFragment counts for the attention percentage, and the
 * new row id goes to Global.ATTENTION_QUESTION_ID, which the activity writes into the learning
 * activity of this video. Then playback resumes.
 */
public class VideoControllerView_New extends VideoControllerView {

    /**
     * The bar (buttons, seek bar, times) and the play/pause button of the controller anchored
     * last, that is the one on screen. The activity hides the bar when a video completes and sets
     * the play icon when it pauses on leaving; LockService does the same on screen off.
     */
    public static LinearLayout linear_layout_media_control;
    public static ImageButton mPauseButton;

    private static final String[] OPTION_LETTERS = {"A", "B", "C", "D"};

    private LinearLayout linear_layout_media_control_own;
    private LinearLayout linear_layout_attention_question;
    private TextView text_view_attention_question;
    private ImageView image_view_attention_question;
    private Button[] button_attention_options;

    /**
     * Set once the question has been asked, so it is asked once for this controller's video.
     */
    private boolean attentionQuestionAsked = false;
    private QuestionsTable askedQuestion;
    private String askedTopicSummaryId;

    public VideoControllerView_New(@NonNull Context context) {
        super(context);
    }

    /**
     * Called by the activity when a video has been prepared: the new video starts with no
     * attention answer (Global.ATTENTION_QUESTION_ID 0, stored as "UA" by the activity) and the
     * bar is shown until the next video replaces it.
     */
    @Override
    public void setAnchorView(ViewGroup view) {
        super.setAnchorView(view);
        Global.ATTENTION_QUESTION_ID = 0;
        show(0);
    }

    @Override
    protected View makeControllerView() {
        View root = super.makeControllerView();

        linear_layout_media_control_own = (LinearLayout) root.findViewById(R.id.linear_layout_media_control);
        linear_layout_media_control = linear_layout_media_control_own;
        mPauseButton = (ImageButton) root.findViewById(R.id.image_button_pause);

        linear_layout_attention_question = (LinearLayout) root.findViewById(R.id.linear_layout_attention_question);
        text_view_attention_question = (TextView) root.findViewById(R.id.text_view_attention_question);
        image_view_attention_question = (ImageView) root.findViewById(R.id.image_view_attention_question);
        button_attention_options = new Button[]{
                (Button) root.findViewById(R.id.button_attention_option_one),
                (Button) root.findViewById(R.id.button_attention_option_two),
                (Button) root.findViewById(R.id.button_attention_option_three),
                (Button) root.findViewById(R.id.button_attention_option_four)
        };

        // Buttons one to four stand for the letters A to D.
        for (int index = 0; index < button_attention_options.length; index++) {
            final String letter = OPTION_LETTERS[index];
            button_attention_options[index].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerAttentionQuestion(letter);
                }
            });
        }

        return root;
    }

    /**
     * Asks the question once the video reaches its popup time. The activity picks a question only
     * for topic videos (type 0) that have attention questions and leaves the previous video's
     * question in place otherwise, so the question is only asked when it belongs to the topic of
     * the video that is playing.
     */
    @Override
    protected void onProgress(int position) {
        if (attentionQuestionAsked) {
            return;
        }
        QuestionsTable question = FullscreenVideoActivity_New.attention_question;
        MsVideo video = FullscreenVideoActivity_New.msVideoTemp;
        if (question == null || video == null || !Integer.valueOf(0).equals(video.getVideoType())
                || video.getTopicSummaryId() == null || !video.getTopicSummaryId().equals(question.getTopicId())) {
            return;
        }
        if (position / 1000 < Global.RANDOMLY_GENERATED_QUESTION_TIME) {
            return;
        }
        attentionQuestionAsked = true;
        askAttentionQuestion(question, video.getTopicSummaryId());
    }

    /**
     * Fills the panel (text question, or an image question whose picture is Base64 in the
     * description), one button per '#'-separated option up to four, pauses and shows it instead
     * of the bar. A question without at least two options, or whose picture cannot be decoded,
     * is skipped and playback goes on.
     */
    private void askAttentionQuestion(QuestionsTable question, String topicSummaryId) {
        String options = question.getQuestion_Options();
        String[] optionArray = options == null ? new String[0] : options.split("#");
        if (optionArray.length < 2) {
            return;
        }

        // Type "0" is a picture question, any other type is text.
        boolean imageQuestion = "0".equals(question.getQuestion_Type());
        if (imageQuestion) {
            Bitmap bitmap = null;
            try {
                byte[] decodedString = Base64.decode(question.getQuestion_Description(), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            image_view_attention_question.setImageBitmap(bitmap);
            image_view_attention_question.setVisibility(VISIBLE);
            text_view_attention_question.setVisibility(GONE);
        } else {
            text_view_attention_question.setText(question.getQuestion_Description());
            text_view_attention_question.setVisibility(VISIBLE);
            image_view_attention_question.setVisibility(GONE);
        }

        for (int index = 0; index < button_attention_options.length; index++) {
            if (index < optionArray.length) {
                // The picture of an image question carries its options, so its buttons show the
                // letter only.
                button_attention_options[index].setText(imageQuestion ? OPTION_LETTERS[index] : OPTION_LETTERS[index] + ". " + optionArray[index]);
                button_attention_options[index].setVisibility(VISIBLE);
            } else {
                button_attention_options[index].setVisibility(GONE);
            }
        }

        askedQuestion = question;
        askedTopicSummaryId = topicSummaryId;

        mPlayer.pause();
        updatePausePlay();
        linear_layout_media_control_own.setVisibility(GONE);
        linear_layout_attention_question.setVisibility(VISIBLE);
    }

    /**
     * Stores the answer ("R" when the letter is Question_Correct_Answer, else "W") with the
     * active profile and a ddMMyyyy_hhmmss time stamp, keeps its row id for the learning activity
     * and resumes the video.
     */
    private void answerAttentionQuestion(String answerGiven) {
        QuestionsTable question = askedQuestion;
        if (question == null) {
            // Already answered (a second tap).
            return;
        }
        askedQuestion = null;

        String answerStatus = answerGiven.equals(question.getQuestion_Correct_Answer()) ? "R" : "W";
        AttentionQuestion attentionQuestion = new AttentionQuestion(question.getQuestion_ID(), askedTopicSummaryId,
                answerStatus, new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()),
                Global.IS_ACTIVE_PROFILE.getProfile_Id());
        Global.ATTENTION_QUESTION_ID = AppDatabaseController.getAppDatabase(mContext).questionDao()
                .insetIntoAttentionQuestion(attentionQuestion);

        linear_layout_attention_question.setVisibility(GONE);
        linear_layout_media_control_own.setVisibility(VISIBLE);
        mPlayer.start();
        updatePausePlay();
    }
}
