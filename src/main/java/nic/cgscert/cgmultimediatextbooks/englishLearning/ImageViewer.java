/*
 * Fetches the turns of one practice dialogue from the English web service and lays them out as a
 * vertical list of rows, each with its text and picture. onCreate reads the session, role and
 * sender extras into fields and starts DialogueTurns. That task shows a blocking spinner in
 * onPreExecute, calls the service with those fields in doInBackground, and in onPostExecute
 * dismisses the spinner and either shows an error dialog or inflates one row per turn. The
 * progress dialog is a field because onPreExecute creates it and onPostExecute closes it.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.DialogDisplay;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.NewDataSet;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.webservices.WebService_English;

/**
 * Shows the turns of a practice dialogue, each as its picture and its text, in the order the
 * service gives them. Started by SessionPracticeActivity with the String extras RequestNo (the
 * session), SpeakerNo (the role, "1" or "2"), SenderMobileNo and FriendNo (both the other
 * learner's number).
 */
public class ImageViewer extends AppCompatActivity {

    private LinearLayout linear_layout_dialogue_turns;
    private ProgressDialog dialog;
    private String RequestNo, SpeakerNo, SenderMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        linear_layout_dialogue_turns = (LinearLayout) findViewById(R.id.linear_layout_dialogue_turns);

        // A missing extra leaves its field null, and the null is passed to the service call
        // unchanged.
        RequestNo = getIntent().getStringExtra("RequestNo");
        SpeakerNo = getIntent().getStringExtra("SpeakerNo");
        SenderMobileNo = getIntent().getStringExtra("SenderMobileNo");

        // The task is started from onCreate, so every creation of the activity fetches the turns
        // again.
        new DialogueTurns().execute();
    }

    //@params RequestNo, SpeakerType, MobileNO
    //fetch the turns of the dialogue
    public class DialogueTurns extends AsyncTask<Void, Void, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ImageViewer.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            // Not cancelable, so the screen stays behind the spinner until onPostExecute dismisses
            // it.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            // This runs on a background thread and reads the fields set in onCreate. onPostExecute
            // treats a null result as a failure and casts any other result to NewDataSet.
            return ws.getIMAGEVIEW(RequestNo, SpeakerNo, SenderMobileNo);
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            // The dialog is dismissed before any branch runs, so the spinner goes away whatever
            // the outcome.
            dialog.dismiss();

            if (data == null) {
                Utilities.newVisibleErrorDialog(ImageViewer.this, "Error", "Please try after some time.", 0);
                return;
            }
            // The list is null when the answer holds no DialogDisplay element
            List<DialogDisplay> turns = ((NewDataSet) data).getDialogDisplayList();
            if (turns == null || turns.isEmpty()) {
                Utilities.newVisibleErrorDialog(ImageViewer.this, getResources().getString(R.string.information),
                        getResources().getString(R.string.list_empty), 1);
                return;
            }
            for (DialogDisplay turn : turns) {
                // The row takes its layout params from the container, but it is not attached here.
                // addView below adds the rows in the order the service returned them.
                View row = getLayoutInflater().inflate(R.layout.custom_dialogue_turn, linear_layout_dialogue_turns, false);
                ((TextView) row.findViewById(R.id.dialogue_turn_text)).setText(turn.getDialogText());
                ImageView picture = (ImageView) row.findViewById(R.id.dialogue_turn_picture);
                Bitmap bitmap = decodePicture(turn.getDialogPic());
                if (bitmap != null) {
                    picture.setImageBitmap(bitmap);
                } else {
                    // A turn without a usable picture shows only its text; GONE also removes the
                    // empty image space.
                    picture.setVisibility(View.GONE);
                }
                linear_layout_dialogue_turns.addView(row);
            }
        }
    }

    /**
     * DialogPic is a Base64 image. Returns null when it is empty or not a decodable image.
     */
    private static Bitmap decodePicture(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below. decodeByteArray returns null for bytes that are not an image, so both kinds
            // of failure end as null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
