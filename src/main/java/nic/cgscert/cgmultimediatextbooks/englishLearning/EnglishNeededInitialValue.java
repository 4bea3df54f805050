package nic.cgscert.cgmultimediatextbooks.englishLearning;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BESpinner;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEUserInfo;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.webservices.WebService_English;

/**
 * Sign-up for the spoken English dialogues: a mobile number and a level are registered with
 * EEUserRegistration. On success the number is kept in the "loginStatus" preferences under
 * "MobileNO", where SessionPracticeActivity reads it, and SessionPracticeActivity is opened.
 */
public class EnglishNeededInitialValue extends AppCompatActivity {

    private EditText mobile_number;
    private Spinner spinner_Level;
    private ProgressDialog dialog;
    private BEUserInfo beUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_needed_initial_value);

        mobile_number = (EditText) findViewById(R.id.edit_text_english_mobile_number);
        spinner_Level = (Spinner) findViewById(R.id.spinner_english_level);
        Button register = (Button) findViewById(R.id.button_english_register);

        // Value "0" is the "Select Level" prompt
        Utilities.BindLevel(spinner_Level, EnglishNeededInitialValue.this);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = mobile_number.getText().toString().trim();
                // Same rule as the registration wizard: 10 digits starting with 7, 8 or 9
                if (number.length() == 0) {
                    mobile_number.setError(getResources().getString(R.string.error_enter_mobile_number));
                } else if (number.length() != 10 || !number.matches("[7-9][0-9]*")) {
                    mobile_number.setError(getResources().getString(R.string.error_enter_valid_mobile_number));
                } else if (((BESpinner) spinner_Level.getSelectedItem()).getValue().equals("0")) {
                    ((TextView) spinner_Level.getSelectedView()).setError("Select valid Level");
                } else {
                    new UserRegistration().execute();
                }
            }
        });
    }

    //@params BEUserInfo
    //registers the learner
    public class UserRegistration extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(EnglishNeededInitialValue.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Loading...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // The device's IMEI is the one stored at the app's first registration
            UserInitialMobileDetails details = AppDatabaseController.getAppDatabase(getApplicationContext())
                    .userDao().getAllUserInitialMobileDetailsInDatabase();

            // Read on the UI thread, before the background call
            beUserInfo = new BEUserInfo();
            beUserInfo.setMobileNO(mobile_number.getText().toString().trim());
            beUserInfo.setLevelNo(((BESpinner) spinner_Level.getSelectedItem()).getValue());
            beUserInfo.setIMEINO(details == null ? null : details.getIMEI_Id());
            beUserInfo.setAndroidOSVersion(Build.VERSION.RELEASE);
            beUserInfo.setAndroidProductName(Build.PRODUCT);
            // The app has no push messaging, so there is no token to send
            beUserInfo.setRefreshedToken("");
        }

        @Override
        protected String doInBackground(Void... params) {
            WebService_English ws = new WebService_English();
            return ws.UserRegistration(beUserInfo);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // null is any failure of the call. "false" and a "code:message" answer whose code is
            // not "101" are refusals, as in the other calls of this service; any other text
            // means the learner is registered.
            if (result == null) {
                Utilities.newVisibleErrorDialog(EnglishNeededInitialValue.this, "Error", "Please try after some time.", 0);
            } else if (result.equals("false")) {
                Utilities.newVisibleErrorDialog(EnglishNeededInitialValue.this, "Error", "Please try after some time.", 1);
            } else if (result.contains(":") && !result.split(":")[0].equals("101")) {
                Utilities.newVisibleErrorDialog(EnglishNeededInitialValue.this, "Error", result.substring(result.indexOf(':') + 1), 1);
            } else {
                SharedPreferences preferences = getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
                preferences.edit().putString("MobileNO", beUserInfo.getMobileNO()).apply();

                startActivity(new Intent(EnglishNeededInitialValue.this, SessionPracticeActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The English menu finished its host when it opened this screen, so back opens home.
        Intent i = new Intent(EnglishNeededInitialValue.this, HomeFragmentActivity.class);
        startActivity(i);
        finish();
    }
}
