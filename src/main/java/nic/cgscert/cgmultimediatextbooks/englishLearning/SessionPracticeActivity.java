/*
 * Runs the practice-session screen, where the user either opens one of their sent or received
 * session requests or invites a friend to a new session. A radio group switches between two
 * panels, and each choice starts an AsyncTask that calls WebService_English with the mobile number
 * read from shared preferences. The results fill the topic_image or topic spinner, and every task
 * puts its progress indicator in the single dialog field. While the activity is resumed, a
 * background service runs and a broadcast receiver polls for an incoming request prompt; the chk
 * flag lets only one prompt be open at a time. Starting a session passes the selected request
 * number and role to ImageViewer.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEInviteDialog;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BESpinner;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.InviteRequestDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.NewDataSet;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.RequestDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.SpeakerRequest;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Topics;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.webservices.WebService_English;

/**
 * Activity that holds the session-selection panel and the invite-friend panel; only one panel is
 * visible at a time, chosen by the radio group.
 */
public class SessionPracticeActivity extends AppCompatActivity {
    //Spinner holding the selected session
    private Spinner topic_image;
    /**
     * Its checked button decides which panel is shown, which list loads into topic_image, and
     * which branch the start button takes.
     */
    private RadioGroup radioGroup;

    /**
     * Built in UserInvite.onPreExecute from the form fields and read in doInBackground, so it must
     * be filled before the background call runs.
     */
    private BEInviteDialog beInvite;

    /**
     * Panel holding the friend number, topic, date and time inputs; visible only when the
     * invite_friend button is checked.
     */
    private LinearLayout linear_layout_invite_user;
    /**
     * Panel holding the session and role spinners plus the start button; shown for both the sent
     * and received choices.
     */
    private LinearLayout linear_layout_session_invitation;

    /**
     * send is wired only inside CallInvitationPart, so it does nothing until the invite_friend
     * option has been chosen once.
     */
    private Button send, startDialog;
    private ImageButton datePicker, timePicker;
    private Spinner topic;
    private Spinner select_role;
    /**
     * Must hold a number whose first digit is 7, 8 or 9 before an invite is sent.
     */
    private EditText friendNumber;
    /**
     * Written only by the picker dialogs, because both views are disabled in onCreate.
     */
    private TextView date, time;

    /**
     * Shared by every AsyncTask here; each onPreExecute replaces it with a new ProgressDialog and
     * the matching onPostExecute dismisses it.
     */
    private ProgressDialog dialog;

    //fetch mobile no from shared session
    private String contact_number;
    /**
     * Set from the sixth colon-separated field of the notification reply just before it is sent to
     * AuthAcceptORReject.
     */
    private String UserRequestNo;

    private AppDatabaseController appDatabaseController;

    /**
     * True while the incoming-request prompt is on screen; the receiver ignores broadcasts until a
     * prompt button resets it to false.
     */
    private boolean chk = false;

    //Broadcast Intents
    private Intent intents;

    private int list_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up after setContentView, because findViewById returns null before the
        // layout is inflated.
        setContentView(R.layout.activity_session_practice);

        //define broadcast intents
        intents = new Intent(this, BroadcastService.class);

        //Initialize local database controller
        appDatabaseController = AppDatabaseController.getAppDatabase(SessionPracticeActivity.this.getApplicationContext());

        // Both panels are kept so the radio listener can swap their visibility.
        linear_layout_invite_user = (LinearLayout) findViewById(R.id.linear_layout_invite_user);
        linear_layout_session_invitation = (LinearLayout) findViewById(R.id.linear_layout_session_invitation);

        startDialog = (Button) findViewById(R.id.start_session);
        send = (Button) findViewById(R.id.send);

        //Used To get Type of Invitation
        radioGroup = (RadioGroup) findViewById(R.id.invitation_radio_group);

        //Invited friend topic_image spinner initialization
        topic_image = (Spinner) findViewById(R.id.spinner_session);

        select_role = (Spinner) findViewById(R.id.spinner_speaker_role);

        topic = (Spinner) findViewById(R.id.topic);

        //initialize TextView and EditText
        friendNumber = (EditText) findViewById(R.id.friend_number);
        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        timePicker = (ImageButton) findViewById(R.id.time_picker);
        datePicker = (ImageButton) findViewById(R.id.date_picker);

        //disable direct editing of date and time fields
        date.setEnabled(false);
        date.setClickable(false);
        time.setEnabled(false);
        time.setClickable(false);

        //keep invitation sent as default selection with session invitation form
        radioGroup.check(R.id.invitation_sent);
        linear_layout_invite_user.setVisibility(LinearLayout.GONE);
        linear_layout_session_invitation.setVisibility(LinearLayout.VISIBLE);

        //bind roles in role spinner
        Utilities.BindRole(select_role, SessionPracticeActivity.this);

        //getting session shared preferences
        SharedPreferences preferences = getSharedPreferences("loginStatus",
                Context.MODE_PRIVATE);
        //get mobile number from session
        contact_number = preferences.getString("MobileNO", "");

        //getting list count shared preferences
        SharedPreferences preference = getSharedPreferences("ListCount",
                Context.MODE_PRIVATE);
        //get saved list count
        list_count = preference.getInt("CountOfList", 0);

        //Async Task to Fetch session details of Send Session Invitation
        SessionDetails sessionDetails = new SessionDetails();
        // Loads the sent requests into topic_image, matching the default invitation_sent choice
        // made above.
        sessionDetails.execute();

        //Radio Group On Checked Change Listener Event
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch shows one panel and starts the fetch for it, so switching back and
                // forth reloads the data every time.
                switch (checkedId) {
                    case R.id.invitation_received:
                        linear_layout_invite_user.setVisibility(LinearLayout.GONE);
                        linear_layout_session_invitation.setVisibility(LinearLayout.VISIBLE);
                        //Async Task to Fetch session details of Received Session Invitation
                        InvitationDetails invitationDetails = new InvitationDetails();
                        invitationDetails.execute();
                        break;
                    case R.id.invitation_sent:
                        linear_layout_invite_user.setVisibility(LinearLayout.GONE);
                        linear_layout_session_invitation.setVisibility(LinearLayout.VISIBLE);
                        //Async Task to Fetch session details of Send Session Invitation
                        SessionDetails sessionDetails = new SessionDetails();
                        sessionDetails.execute();
                        break;
                    case R.id.invite_friend:
                        linear_layout_invite_user.setVisibility(LinearLayout.VISIBLE);
                        linear_layout_session_invitation.setVisibility(LinearLayout.GONE);
                        //methods get called to fill invitation part in Send Invitation task
                        CallInvitationPart();
                        break;
                }
            }
        });


        //starts an interactive dialogue session
        startDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two session branches act; with invite_friend checked the start button
                // does nothing.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.invitation_received:
                        // getSelectedItem returns null when the spinner is empty, for example
                        // after a "no records" reply, so the cast and getValue throw and the catch
                        // shows the no-invitation toast.
                        try {
                            // Value "0" is the "Select" placeholder added at the top of every list
                            // loaded into topic_image.
                            if (!((BESpinner) topic_image.getSelectedItem()).getValue().equals("0")) {
                                // Both the placeholder "0" and the value "3" are rejected before
                                // any navigation happens.
                                if (!((BESpinner) select_role.getSelectedItem()).getValue().equals("0") && (!((BESpinner) select_role.getSelectedItem()).getValue().equals("3"))) {
                                    Intent i = new Intent(SessionPracticeActivity.this, ImageViewer.class);
                                    i.putExtra("RequestNo", ((BESpinner) topic_image.getSelectedItem()).getValue());
                                    i.putExtra("SpeakerNo", ((BESpinner) select_role.getSelectedItem()).getValue());
                                    // The item name is built from the request's talk-topic text;
                                    // the part before the first "/" is the mobile number, so
                                    // "98xxxxxxxx/Greetings" yields "98xxxxxxxx". Both extras
                                    // below use that same part.
                                    i.putExtra("SenderMobileNo", ((BESpinner) topic_image.getSelectedItem()).getName().split("/")[0]);
                                    i.putExtra("FriendNo", ((BESpinner) topic_image.getSelectedItem()).getName().split("/")[0]);
                                    startActivity(i);
                                } else
                                    ((TextView) select_role.getSelectedView()).setError("Select valid Role");


                            } else
                                ((TextView) topic_image.getSelectedView()).setError("Select valid Session");


                        } catch (Exception e) {
                            // Also catches any other runtime error in the block, such as a
                            // selected view that is not a TextView.
                            Toast.makeText(SessionPracticeActivity.this, "You don't have any Invitation to start session!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.invitation_sent:
                        try {
                            // Same checks and extras as the received branch; only the source of
                            // the topic_image list differs.
                            if (!((BESpinner) topic_image.getSelectedItem()).getValue().equals("0")) {
                                if (!((BESpinner) select_role.getSelectedItem()).getValue().equals("0") && (!((BESpinner) select_role.getSelectedItem()).getValue().equals("3"))) {
                                    Intent i = new Intent(SessionPracticeActivity.this, ImageViewer.class);
                                    i.putExtra("RequestNo", ((BESpinner) topic_image.getSelectedItem()).getValue());
                                    i.putExtra("SpeakerNo", ((BESpinner) select_role.getSelectedItem()).getValue());
                                    i.putExtra("SenderMobileNo", ((BESpinner) topic_image.getSelectedItem()).getName().split("/")[0]);
                                    i.putExtra("FriendNo", ((BESpinner) topic_image.getSelectedItem()).getName().split("/")[0]);
                                    startActivity(i);
                                } else
                                    ((TextView) select_role.getSelectedView()).setError("Select valid Role");


                            } else
                                ((TextView) topic_image.getSelectedView()).setError("Select valid Session");


                        } catch (Exception e) {
                            Toast.makeText(SessionPracticeActivity.this, "You don't have any Invitation to start session!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }
        });

    }

    /**
     * Listens for the broadcast registered in onResume; each one triggers a server check for a
     * pending request unless a prompt is already open.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (!chk)
                updateUI(intent);
        }
    };

    /**
     * Ignores the intent's contents and only starts a new poll.
     */
    private void updateUI(Intent intent) {
        getInvitationCount();
    }

    public void getInvitationCount() {

        // Each call runs a fresh one-shot task, so several broadcasts can lead to several requests
        // in flight at once.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(Void... params) {
                WebService_English webService = new WebService_English();
                // The reply is one colon-separated string; a result starting with "101" carries
                // the prompt text and the request number.
                String InvitationCount = webService.SendNewRequestNotifyDialog(contact_number);
                return InvitationCount;
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);
                // For "101:T:M:Yes:No:42", field 1 "T" becomes the title, field 2 "M" the message,
                // fields 3 and 4 the button labels, and field 5 "42" the request number. Any other
                // prefix or a null result shows nothing.
                if (result != null && result.split(":")[0].equals("101")) {
                    // Set before the dialog is shown, so broadcasts arriving while it is open are
                    // ignored by the receiver.
                    chk = true;

                    // Not cancelable, so the user must press one of the two buttons, and each
                    // button clears chk.
                    new AlertDialog.Builder(SessionPracticeActivity.this)
                            .setTitle(result.split(":")[1])
                            .setMessage(result.split(":")[2])
                            .setCancelable(false)
                            .setPositiveButton(result.split(":")[3], new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    chk = false;

                                    UserRequestNo = result.split(":")[5];

                                    // The positive button sends status "3" for the request number.
                                    AuthAcceptORReject(UserRequestNo, "3");
                                }
                            })
                            .setNegativeButton(result.split(":")[4], new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    chk = false;

                                    UserRequestNo = result.split(":")[5];

                                    // The negative button sends status "4" for the same request
                                    // number.
                                    AuthAcceptORReject(UserRequestNo, "4");
                                }
                            })
                            .show();
                }
            }
        }.execute();
    }


    /**
     * Posts the chosen status for a request together with the user's number; the reply is read
     * into data but not examined, and only the progress dialog is dismissed.
     */
    public void AuthAcceptORReject(final String UserRequestNo, final String StatusNo) {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(SessionPracticeActivity.this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                // Cancel settings are applied after show, but before the user can interact, so
                // back presses and outside touches do not close the spinner.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            @Override
            protected String doInBackground(Void... params) {
                WebService_English request = new WebService_English();
                String data = request.AuthAcceptORReject(contact_number, UserRequestNo, StatusNo);
                return data;
            }

            @Override
            protected void onPostExecute(String data) {
                super.onPostExecute(data);
                dialog.dismiss();
            }
        }.execute();
    }


    /**
     * Fetches the details of an invite session and shows them in a dialog.
     *
     * @param RequestNo      request number of the session
     * @param contact_number mobile number of the user
     */
    public void SessionInfoDialogBox(final String RequestNo, final String contact_number) {

        // Runs in the sent-requests flow when the user picks a real entry in topic_image.
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = new ProgressDialog(SessionPracticeActivity.this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("Loading...");
                dialog.show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            @Override
            protected Object doInBackground(Void... params) {
                WebService_English request = new WebService_English();
                Object obj = request.SessionInviteDetails(RequestNo, contact_number);
                return obj;
            }

            @Override
            protected void onPostExecute(Object obj) {
                super.onPostExecute(obj);
                dialog.dismiss();

                // A null reply means the web call produced no data; the error dialog asks the user
                // to retry.
                if (obj == null) {
                    Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", "Please try after some time", 0);
                } else {
                    // The reply is cast to NewDataSet without a check, and only its invite-detail
                    // list is used.
                    NewDataSet sessionDetails = (NewDataSet) obj;
                    List<InviteRequestDetails> data = sessionDetails.getInviteRequestDetailsList();

                    sessionInfoAlertBox(data);
                }
            }
        }.execute();
    }


    //show number, topic, date and time of the session inside a dialog
    public void sessionInfoAlertBox(List<InviteRequestDetails> data) {
        try {
            InviteRequestDetails getData = data.get(0);
            View row = this.getLayoutInflater().inflate(R.layout.english_custom_dialog, null);
            TextView number = (TextView) row.findViewById(R.id.numberDetails);
            TextView topic = (TextView) row.findViewById(R.id.topicDetails);
            TextView date = (TextView) row.findViewById(R.id.dateDetails);
            TextView time = (TextView) row.findViewById(R.id.timeDetails);

            number.setText(getData.getSpeakerOne());
            topic.setText(getData.getTopicName());
            // DialogueDate is split on the first space: "5/3/yyyy 9:5" gives date "5/3/yyyy" and
            // time "9:5", the same shape UserInvite sends.
            date.setText(getData.getDialogueDate().split(" ")[0]);
            time.setText(getData.getDialogueDate().split(" ")[1]);
            new AlertDialog.Builder(SessionPracticeActivity.this)
                    .setTitle("Invite Session Details")
                    .setView(row)
                    .setCancelable(false)
                    .setPositiveButton("OK", null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //show number, topic, date and time of the selected request inside a dialog
    public void sessionInfoAlertBox(List<SpeakerRequest> data, int postion) {
        SpeakerRequest getData = data.get(postion - 1);
        View row = this.getLayoutInflater().inflate(R.layout.english_custom_dialog, null);
        TextView number = (TextView) row.findViewById(R.id.numberDetails);
        TextView topic = (TextView) row.findViewById(R.id.topicDetails);
        TextView date = (TextView) row.findViewById(R.id.dateDetails);
        TextView time = (TextView) row.findViewById(R.id.timeDetails);

        // The talk-topic text is "number/topic"; part 0 fills the number field and part 1 the
        // topic field. A text without "/" throws, which the caller's catch turns into a toast.
        number.setText(getData.getSpeakerTalkTopic().split("/")[0]);
        topic.setText(getData.getSpeakerTalkTopic().split("/")[1]);
        date.setText(getData.getDialogueDate().split(" ")[0]);
        time.setText(getData.getDialogueDate().split(" ")[1]);


        new AlertDialog.Builder(SessionPracticeActivity.this)
                .setTitle("Invite Session Details")
                .setView(row)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    //perform user invite session task
    public class UserInvite extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(SessionPracticeActivity.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            beInvite = new BEInviteDialog();
            beInvite.setMobileNO(contact_number);
            // The topic value is read here, before clearField resets the spinner, because
            // onPreExecute runs inside execute on the calling thread.
            beInvite.setDialogueNo(((BESpinner) topic.getSelectedItem()).getValue());
            // Joins the picker texts with a space, such as "5/3/yyyy" and "9:5" into "5/3/yyyy
            // 9:5", the format split apart in sessionInfoAlertBox.
            beInvite.setDialogueDate(date.getText().toString().trim() + " " + time.getText().toString().trim());
            beInvite.setSpeakerId(friendNumber.getText().toString().trim());
        }

        @Override
        protected String doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            String j_obj = ws.InviteLogin(beInvite);
            return j_obj;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // Four outcomes: null, the literal "false", a "101:" success prefix, or another code
            // whose text after the first colon is shown as the error.
            if (result == null) {
                Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", "Please try after some time.", 0);
            } else if (result.equals("false")) {
                Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", "Please try after some time.", 1);
            } else {
                if (result.split(":")[0].equals("101")) {
                    Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Information", "Invitation Sent.", 2);
                } else {
                    // Assumes the reply has at least one colon; a reply without one throws here.
                    Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", result.split(":")[1], 1);
                }
            }
        }
    }

    //@params MobileNo
    public class TopicDetails extends AsyncTask<Void, Void, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(SessionPracticeActivity.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            Object data = ws.GetTopicsDetails(contact_number);
            return data;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            dialog.dismiss();

            if (data == null) {
                Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", "Please try after some time.", 0);
            } else {
                NewDataSet topics = (NewDataSet) data;
                List<Topics> topicsList = topics.getTopicsList();

                // Only the first record's RecordFound flag is checked; "N" or "false" means there
                // are no topics, and that record's RecordInfo is shown as the message.
                if (topicsList.get(0).getRecordFound().equals("N")) {
                    Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", topicsList.get(0).getRecordInfo(), 1);
                } else if (topicsList.get(0).getRecordFound().equals("false")) {
                    Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "Error", topicsList.get(0).getRecordInfo(), 1);
                } else {
                    List<BESpinner> topics_text = new ArrayList<BESpinner>();
                    // Placeholder with value "0" at position 0; the send button refuses it as a
                    // topic.
                    topics_text.add(new BESpinner("0", "Select"));
                    for (Topics t : topicsList) {
                        topics_text.add(new BESpinner(t.getTopicNo(), t.getTopic()));
                    }
                    ArrayAdapter<BESpinner> adapter = new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, topics_text);
                    topic.setAdapter(adapter);
                    // select first item by default
                    topic.setSelection(0);
                    // enabling spinner
                    topic.setEnabled(true);
                }
            }
        }
    }

    //@params MobileNo
    //fetch speakerRequest details
    public class InvitationDetails extends AsyncTask<Void, Void, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(SessionPracticeActivity.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            Object data = ws.SpeakerAllRequest(contact_number);
            return data;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            dialog.dismiss();

            if (data == null) {
                // Shown with an empty title and message when the web call returns null.
                Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "", "", 1);
            } else {
                NewDataSet username = (NewDataSet) data;
                final List<SpeakerRequest> speakerRequestList = username.getSpeakerRequestList();


                // When no received requests are found, the spinner is emptied and its listener
                // removed.
                if (speakerRequestList.get(0).getRecordFound().equals("N")) {
                    // An empty adapter makes getSelectedItem return null, which the start button
                    // turns into its no-invitation toast.
                    topic_image.setAdapter(new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, new ArrayList<BESpinner>()));
                    // Removing the listener keeps an earlier listener from reading a list that no
                    // longer matches the spinner.
                    topic_image.setOnItemSelectedListener(null);
                } else if (speakerRequestList.get(0).getRecordFound().equals("false")) {
                    topic_image.setAdapter(new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, new ArrayList<BESpinner>()));
                    topic_image.setOnItemSelectedListener(null);
                } else {
                    List<BESpinner> names = new ArrayList<BESpinner>();
                    // The placeholder shifts every request down by one, which sessionInfoAlertBox
                    // reverses with position - 1.
                    names.add(new BESpinner("0", "Select"));

                    for (SpeakerRequest n : speakerRequestList) {
                        // Value is the request number passed to ImageViewer; the name is the
                        // "number/topic" text that the start button and the dialog split on "/".
                        names.add(new BESpinner(n.getUserRequestNo(), n.getSpeakerTalkTopic()));
                    }
                    ArrayAdapter<BESpinner> adapter = new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, names);
                    topic_image.setAdapter(adapter);
                    // select first item by default
                    topic_image.setSelection(0);
                    // enabling spinner
                    topic_image.setEnabled(true);

                    // setSelection(0) above can fire this listener, but the "0" check below keeps
                    // the placeholder from opening a dialog.
                    topic_image.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                // Reads the selected item rather than the position argument only
                                // for the placeholder test; the list lookup itself uses position.
                                if (!((BESpinner) topic_image.getSelectedItem()).getValue().equals("0")) {
                                    sessionInfoAlertBox(speakerRequestList, position);
                                }
                            } catch (Exception e) {
                                // Any parse or index error while building the dialog is shown as a
                                // long toast holding the exception message.
                                Toast.makeText(SessionPracticeActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        }
    }

    //@params MobileNo
    //fetch sent session request details
    public class SessionDetails extends AsyncTask<Void, Void, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(SessionPracticeActivity.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Object doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            // Fetches the sent requests for the stored number; the reply is cast to NewDataSet
            // below.
            Object data = ws.GetTopicSessionDetails(contact_number);
            return data;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            dialog.dismiss();

            if (data == null) {
                Utilities.newVisibleErrorDialog(SessionPracticeActivity.this, "", "", 1);
            } else {
                NewDataSet username = (NewDataSet) data;
                List<RequestDetails> requestDetailsList = username.getRequestDetailsList();

                // When no sent requests are found, the spinner is emptied and its listener
                // removed.
                if (requestDetailsList.get(0).getRecordFound().equals("N")) {
                    topic_image.setAdapter(new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, new ArrayList<BESpinner>()));
                    topic_image.setOnItemSelectedListener(null);
                } else if (requestDetailsList.get(0).getRecordFound().equals("false")) {
                    topic_image.setAdapter(new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, new ArrayList<BESpinner>()));
                    topic_image.setOnItemSelectedListener(null);
                } else {
                    List<BESpinner> names = new ArrayList<BESpinner>();
                    // Placeholder "0" at position 0, so a fresh load never opens a detail dialog
                    // by itself.
                    names.add(new BESpinner("0", "Select"));

                    for (RequestDetails n : requestDetailsList) {
                        names.add(new BESpinner(n.getUserRequestNo(), n.getSpeakerTalkTopic()));
                    }
                    ArrayAdapter<BESpinner> adapter = new ArrayAdapter<BESpinner>(SessionPracticeActivity.this, android.R.layout.simple_list_item_1, names);
                    topic_image.setAdapter(adapter);
                    // select first item by default
                    topic_image.setSelection(0);
                    // enabling spinner
                    topic_image.setEnabled(true);

                    topic_image.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                if (!((BESpinner) topic_image.getSelectedItem()).getValue().equals("0")) {
                                    // Unlike the received list, details come from a second server
                                    // call keyed by the selected request number.
                                    SessionInfoDialogBox(((BESpinner) topic_image.getSelectedItem()).getValue(), contact_number);
                                }
                            } catch (Exception e) {
                                Toast.makeText(SessionPracticeActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Filled with the current date and time on each picker click and used only as the dialogs'
     * starting values.
     */
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;

    //Set Invitation layout view
    public void CallInvitationPart() {
        //send button Onclick Listener
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the length after trimming.
                if (friendNumber.getText().toString().trim().length() == 0) {
                    friendNumber.setError("Field should not be empty");
                    clearField();
                } else if (!friendNumber.getText().toString().trim().substring(0, 1).matches("[7-9]")) {
                    friendNumber.setError("Number should not start with 0 or 1!");
                    friendNumber.setText(null);
                } else if (((BESpinner) topic.getSelectedItem()).getValue().equals("0")) {
                    ((TextView) topic.getSelectedView()).setError("Select valid Topic");
                } else {
                    //call user invite async task
                    UserInvite sessionSent = new UserInvite();
                    // execute runs onPreExecute at once on this thread, so the invite is built
                    // from the fields before clearField empties them on the next line.
                    sessionSent.execute();
                    clearField();
                }
            }
        });

        // Opens a date picker that starts at today and cannot go earlier.
        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Month is 0 based, just add 1
                //current date section

                final Calendar c = Calendar.getInstance();
                day = c.get(Calendar.DAY_OF_MONTH);
                month = c.get(Calendar.MONTH);
                year = c.get(Calendar.YEAR);


                // calendar view for date selection
                DatePickerDialog datePickDialog = new DatePickerDialog(SessionPracticeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picker's month is zero-based, so index 2 with day 5 becomes "5/3/"
                        // plus the year, with no zero padding.
                        date.setText(day + "/" + (month + 1) + "/" + year);
                    }
                }, year, month, day);

                // The minimum is set from the same Calendar instant, so dates before today cannot
                // be picked.
                datePickDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickDialog.show();
            }
        });

        // Opens a time picker that starts at the current time, with no limit on past times.
        timePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //current time section
                final Calendar c = Calendar.getInstance();
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);

                //Time selection Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(SessionPracticeActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hours, int minutes) {
                        // hours is 0 to 23 even though the dialog shows a 12-hour clock, and
                        // neither value is padded: 9 and 5 give "9:5".
                        time.setText(hours + ":" + minutes);
                    }
                }, hour, minute, false);
                timePickerDialog.show();
            }
        });
        //API call to fetch topic list
        TopicDetails topicDetails = new TopicDetails();
        // Refills the topic spinner with a fresh "Select" placeholder, even if topics were loaded
        // before.
        topicDetails.execute();
    }

    /**
     * Resets the invite form; the topic is reset only when a real topic is selected, which also
     * skips an empty spinner.
     */
    private void clearField() {
        friendNumber.setText("");
        date.setText("");
        time.setText("");

        if (topic.getSelectedItemPosition() > 0) {
            topic.setSelection(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service and receiver run only while the activity is in the foreground; onPause
        // undoes both in reverse order.
        startService(intents);
        registerReceiver(broadcastReceiver, new IntentFilter("com.cgeducation.submenu.HomeCgSchoolsActivity"));

        // Returning to the screen puts both spinners back on their placeholders, so the start
        // button requires a fresh choice; position 0 also does not trigger the topic_image detail
        // listeners.
        if (topic_image.getSelectedItemPosition() > 0) {
            topic_image.setSelection(0);
        }
        if (select_role.getSelectedItemPosition() > 0) {
            select_role.setSelection(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws.
        unregisterReceiver(broadcastReceiver);
        stopService(intents);
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeFragmentActivity and finishes this screen, instead of returning to
        // whatever screen opened it.
        Intent i = new Intent(SessionPracticeActivity.this, HomeFragmentActivity.class);
        startActivity(i);
        finish();
    }
}
