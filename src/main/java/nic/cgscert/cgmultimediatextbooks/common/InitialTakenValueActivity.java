/*
 * Collects a first-time user's medium, class and name, then registers the profile with a web
 * service and records it locally. onCreate builds one radio button per medium from the database.
 * Picking a medium relabels the form in that language and fills the class spinner with classes
 * that have topics. The Next button checks the name and class, copies the choices into static
 * fields, and starts CallProfileRegistration. That task reads those fields, calls the service off
 * the main thread, updates the stored user row and inserts a ProfileDetails row. It then opens the
 * home screen, or shows a dialog whose OK button closes this activity.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.customized.CustomSpinnerClass;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsMedium;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.extras.LocaleHelper;
import nic.cgscert.cgmultimediatextbooks.webservice_models.Profiles;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;

public class InitialTakenValueActivity extends AppCompatActivity {


    /**
     * Holds the medium radio buttons created at runtime. Their view ids are 1-based list
     * positions, and the handlers read id 1 as the "hi" locale with medium id 1, and id 2 as "en"
     * with medium id 2.
     */
    private RadioGroup rg;
    public LinearLayout linearLayout_english;
    public EditText name_EditText;
    /**
     * Static so that CallProfileRegistration can read medium_id, class_id and name_text in its own
     * methods, so they must be set before the task runs. selectedUserClassId stays null until a
     * real class is picked. language is never assigned in this class.
     */
    public static String medium_id, name_text, class_id, selectedUserClassId, language;
    /**
     * Loaded in onCreate and looked up again by user id when Next is pressed; the background task
     * takes its user id when updating the user row.
     */
    public static UserInitialMobileDetails userInitialMobileDetails;
    public Button next;
    public AppDatabaseController appDatabaseController;
    public Spinner spinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_taken_value);

        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());
        // A stored row must exist here, because the Next handler calls getUser_Id on this object
        // without a null check.
        userInitialMobileDetails = appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase();

        // Raw class identifiers from the mapping table; each medium branch below filters them into
        // real class records.
        List<String> classesListTemp = appDatabaseController.mastersDao().getAllClassDetailsFromMappingTable();

        linearLayout_english = findViewById(R.id.initial_select_standard_english);
        spinner = findViewById(R.id.standard_spinner_initial);
        name_EditText = findViewById(R.id.editText_enter_name);

        List<MsClass> msClassList = new ArrayList<MsClass>();
        LinearLayout r = findViewById(R.id.linear_layout_radio_languages);
        final List<MsMedium> medium = appDatabaseController.mastersDao().getAllMediums();
        // Sized one larger than the medium list because index 0 stays unused, so each button's
        // array index matches its view id.
        final RadioButton[] rb = new RadioButton[medium.size() + 1];
        rg = new RadioGroup(this); //create the RadioGroup

        rg.setOrientation(RadioGroup.HORIZONTAL);
        // Starting at 1 keeps view ids positive and matches the switch cases; with two mediums the
        // buttons get ids 1 and 2 in the order the DAO returns them.
        int i = 1;

        for (MsMedium object : medium) {
            rb[i] = new RadioButton(this);
            rb[i].setText(object.getMedium());
            rb[i].setTextColor(Color.WHITE);
            rb[i].setId(i);
            rg.addView(rb[i]);
            i++;
        }
        r.addView(rg);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Clearing the choice makes the user pick a class again after every medium change,
                // so a class chosen under the other medium cannot be submitted.
                selectedUserClassId = null;
                switch (checkedId) {
                    case 1:
                        linearLayout_english.setVisibility(View.VISIBLE);
                        // Relabels the visible texts in Hindi right away; the activity's own
                        // locale is set only when Next is pressed.
                        updateViews("hi");

                        List<MsClass> msClassLists = new ArrayList<>();
                        for (String object : classesListTemp) {

                            // This branch checks for topics using the raw identifier from the
                            // mapping table, and only then looks up that class's medium-1 record;
                            // a null record is skipped.
                            if (appDatabaseController.subjectDao().getAllTopicsClassWise(object).size() > 0) {
                                MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails("1", object);
                                if (msClass != null) {
                                    msClassLists.add(msClass);
                                }
                            }

                        }
                        // A placeholder with class id "0" at position 0 makes the spinner's first
                        // item a prompt rather than a class.
                        msClassLists.add(0, new MsClass("0", "कक्षा में रुचि रखते हैं", "1","0"));
                        CustomSpinnerClass spinner_arrayadapter = new CustomSpinnerClass(getApplicationContext(), msClassLists);

                        spinner.setAdapter(spinner_arrayadapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                // Position i indexes the same list handed to the adapter. Choosing
                                // the placeholder leaves selectedUserClassId as it was, which is
                                // null unless a real class was picked before.
                                if (!msClassLists.get(i).getClassId().equals("0")) {
                                    selectedUserClassId = msClassLists.get(i).getClassId();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        break;
                    case 2:
                        linearLayout_english.setVisibility(View.VISIBLE);
                        updateViews("en");

                        final List<MsClass> msClassLists_temp = new ArrayList<>();
                        for (String object : classesListTemp) {
                            // This branch looks up the medium-2 record first and checks for topics
                            // using that record's class value, not the raw identifier.
                            MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails("2", object);
                            if (msClass != null) {
                                if (appDatabaseController.subjectDao().getAllTopicsClassWise(msClass.getClasss()).size() > 0) {
                                    msClassLists_temp.add(msClass);
                                }
                            }
                        }


                        // Same placeholder scheme as the Hindi branch, with the prompt taken from
                        // string resources.
                        msClassLists_temp.add(0, new MsClass("0", getApplicationContext().getResources().getString(R.string.user_select_standard_label), "2","0"));
                        CustomSpinnerClass customSpinnerClass = new CustomSpinnerClass(getApplicationContext(), msClassLists_temp);

                        spinner.setAdapter(customSpinnerClass);

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // As in the Hindi branch, the placeholder never overwrites an
                                // earlier real selection.
                                if (!msClassLists_temp.get(i).getClassId().equals("0"))
                                    selectedUserClassId = msClassLists_temp.get(i).getClassId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        break;


                }

            }
        });

        next = (Button) findViewById(R.id.language_next_initial);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checked button id picks locale and medium. When nothing is checked,
                // RadioGroup returns -1, which falls to the default error toast.
                switch (rg.getCheckedRadioButtonId()) {
                    case 1: {
                        // Setting the default locale and updating the base context's resources
                        // makes later string lookups, including the background task's dialogs, use
                        // the chosen language.
                        Locale locale = new Locale("hi");
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
                        name_text = name_EditText.getText().toString();
                        // Names shorter than three characters are rejected; for example "Al" shows
                        // the name error, while "Ali" passes.
                        if (name_text.length() >= 3) {
                            if (selectedUserClassId != null) {
                                // Confirms the stored user id still has a row. A null result shows
                                // the network-issue toast and sends no request.
                                userInitialMobileDetails = appDatabaseController.userDao().userIdexistsInUserInitialMobileDetails(userInitialMobileDetails.getUser_Id());
                                if (userInitialMobileDetails != null) {
                                    medium_id = String.valueOf(1);
                                    class_id = selectedUserClassId;
                                    // medium_id and class_id must be assigned before execute,
                                    // because onPreExecute reads the static fields to build the
                                    // request.
                                    new CallProfileRegistration(InitialTakenValueActivity.this).execute();

                                } else {
                                    Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.network_issue), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.error_select_class), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.enter_user_name_error), Toast.LENGTH_LONG).show();
                        }
                        break;
                    }

                    case 2: {

                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration();
                        configuration.locale = locale;
                        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
                        name_text = name_EditText.getText().toString();

                        // Same checks as the Hindi case: name length first, then class choice,
                        // then the stored-row lookup.
                        if (name_text.length() >= 3) {
                            if (selectedUserClassId != null) {
                                userInitialMobileDetails = appDatabaseController.userDao().userIdexistsInUserInitialMobileDetails(userInitialMobileDetails.getUser_Id());
                                if (userInitialMobileDetails != null) {
                                    // Medium id 2 matches radio id 2 and the "en" locale set
                                    // above.
                                    medium_id = String.valueOf(2);
                                    class_id = selectedUserClassId;
                                    new CallProfileRegistration(InitialTakenValueActivity.this).execute();

                                } else {
                                    Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.network_issue), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.error_select_class), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.enter_user_name_error), Toast.LENGTH_LONG).show();
                        }

                        break;
                    }

                    // Reached when no medium is checked, or an id other than 1 or 2 is checked.
                    default:
                        Toast.makeText(InitialTakenValueActivity.this, getApplicationContext().getResources().getString(R.string.error_message), Toast.LENGTH_LONG).show();

                        break;

                }


            }
        });
    }

    /**
     * Takes resources from the context LocaleHelper returns for the language code and sets the
     * title, name label, hint and Next label from them, so the form switches language as soon as a
     * medium is picked.
     */
    private void updateViews(String languageCode) {
        Context context = LocaleHelper.setLocale(this, languageCode);
        Resources resources = context.getResources();

        TextView standard_title, enter_name_title;
        standard_title = (TextView) findViewById(R.id.textView_standard_english);
        enter_name_title = (TextView) findViewById(R.id.textView_name_enter);
        standard_title.setText(resources.getString(R.string.user_select_standard_label));
        enter_name_title.setText(resources.getString(R.string.error_enter_user_name));
        name_EditText.setHint(resources.getString(R.string.error_enter_user_name));
        next.setText(resources.getString(R.string.control_next));

    }

    /**
     * The activity is held weakly. onPostExecute returns early when the activity is gone, finishing
     * or destroyed.
     */
    private static class CallProfileRegistration extends AsyncTask<Void, Void, String> {
        /**
         * Request body built on the main thread in onPreExecute and sent in doInBackground.
         */
        private Profiles profiles;
        private ProgressDialog progressDialog;
        private AppDatabaseController appDatabaseController;
        private WeakReference<InitialTakenValueActivity> activityReference;
        /**
         * Raw service reply, kept in a field so that onPostExecute can show its second
         * colon-separated part when the result is "102".
         */
        String response = null;

        CallProfileRegistration(InitialTakenValueActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, and reads the activity from the weak
            // reference without a null check.
            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
            progressDialog = new ProgressDialog(activityReference.get(), 5);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the dialog blocks the form until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            //Buid Student Value
            profiles = new Profiles();
            // The user id comes from the stored details row, while medium, class and name come
            // from the activity's static fields.
            profiles.setUserId(appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase().getUser_Id());
            profiles.setMediumId(medium_id);
            profiles.setClassId(class_id);
            profiles.setName(name_text);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The reply is read as colon-separated fields, and the first field is parsed as an
                // integer status.
                response = new Webservice().ProfileRegistartion(profiles);
                if (response != null) {
                    // Status 101 updates the user row with the medium, the current timestamp and
                    // flag 1, then inserts a profile. For a reply "101:a:b", the profile's first
                    // two values are "b" then "a".
                    if (Integer.parseInt(response.split(":")[0]) == 101) {

                        int updateResult = appDatabaseController.userDao().updateUserDetails(Integer.parseInt(medium_id), new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()), 1, userInitialMobileDetails.getUser_Id());
                        // Zero rows updated returns "false", so no profile is inserted and the
                        // generic error dialog appears.
                        if (updateResult != 0) {
                            long result = appDatabaseController
                                    .profileDao()
                                    .insertProfileDetails(new ProfileDetails(response.split(":")[2]
                                            , response.split(":")[1]
                                            , name_text
                                            , class_id, null, null, null, null, null, null
                                            , null
                                            , new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date())
                                            , null
                                            , String.valueOf(0)
                                            , null, null, "A"));


                            // An insert result of zero is reported as "Internet", which shows the
                            // network-issue dialog.
                            if (result != 0) {
                                return "true";
                            } else {
                                return "Internet";
                            }
                        } else {
                            return "false";
                        }

                    } else if(Integer.parseInt(response.split(":")[0]) == 102) {
                        return "102";
                    }
                    else{
                        return "false";
                    }

                } else {
                    return "false";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Internet";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            InitialTakenValueActivity activity = activityReference.get();
            // isDestroyed exists only from API 17, hence the version check before calling it.
            if (activity == null || activity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
                return;
            }
            // Dismissed only after the activity check, because the dialog belongs to that
            // activity's window.
            progressDialog.dismiss();
            if (result.equals("true")) {

                // On success the home screen opens and this activity finishes, so back navigation
                // does not return to the setup form.
                Intent homeActivity = new Intent(activityReference.get(), HomeFragmentActivity.class);
                activityReference.get().startActivity(homeActivity);
                activityReference.get().finish();

            } else if(result.equals("102")){

                AlertDialog.Builder dialog = new AlertDialog.Builder(activityReference.get());
                dialog.setCancelable(false);
                dialog.setTitle("Info");
                // Reads the reply field saved in doInBackground; this branch is reached only when
                // field 0 was 102.
                dialog.setMessage(response.split(":")[1]);
                dialog
                        .setPositiveButton(activityReference.get().getResources().getString(R.string.message_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // OK is the only way out because the dialog is not
                                        // cancelable, and it closes this activity.
                                        activityReference.get().finish();
                                    }
                                });
                dialog.show();
            }
            else if (result.equals("Internet")) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(activityReference.get());
                dialog.setCancelable(false);
                dialog.setTitle("Info");
                dialog.setMessage(activityReference.get().getResources().getString(R.string.network_issue));
                dialog
                        .setPositiveButton(activityReference.get().getResources().getString(R.string.message_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        activityReference.get().finish();
                                    }
                                });
                dialog.show();
            } else {

                // Covers "false": an unexpected status, a null reply, or no user row updated.
                AlertDialog.Builder dialog = new AlertDialog.Builder(activityReference.get());
                dialog.setCancelable(false);
                dialog.setTitle("Info");
                dialog.setMessage(activityReference.get().getResources().getString(R.string.error_message));
                dialog
                        .setPositiveButton(activityReference.get().getResources().getString(R.string.message_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        activityReference.get().finish();
                                    }
                                });
                dialog.show();
            }


        }
    }


}
