package nic.cgscert.cgmultimediatextbooks.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.Settings;
import nic.cgscert.cgmultimediatextbooks.database.model.UserInitialMobileDetails;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Shows the options of the Settings row as check boxes, ticked when the stored value is not 0.
 * Ticking stores 1 and unticking stores 0, at once, in that row. Below them AccountFragment shows
 * the registered mobile number.
 *
 * HomeFragmentActivity finishes when it opens this screen, so Back starts it again and finishes
 * this one.
 */
public class SettingsActivity extends AppCompatActivity {

    private AppDatabaseController appDatabaseController;
    /**
     * The row that is shown. Each change is written into this object and then saved whole with
     * updateSettingsTable, which matches it by Settings_Id.
     */
    private Settings settings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before the views are built, so their strings come out in
        // that language.
        Global.setLocale(SettingsActivity.this);
        appDatabaseController = AppDatabaseController.getAppDatabase(this);

        // SplashActivity seeds the one row on first launch.
        settings = appDatabaseController.mastersDao().settingsDetails();

        setContentView(R.layout.activity_settings);

        // One check box per option. Action_Done and the timestamps are bookkeeping, not options,
        // so they are not shown.
        addFlag(R.id.check_box_settings_attention_question, settings.getAttention_Question());
        addFlag(R.id.check_box_settings_system_generated_test, settings.getSystem_Generated_Test());
        addFlag(R.id.check_box_settings_sms_permissions, settings.getSMS_Permissions());
        addFlag(R.id.check_box_settings_received_test_challenges, settings.getReceived_Test_Challenges());
        addFlag(R.id.check_box_settings_download_media, settings.getDownload_Media());
        addFlag(R.id.check_box_settings_quiz_result_mode, settings.getQuiz_Result_Mode());
        addFlag(R.id.check_box_settings_performance_visibility, settings.getPerformance_Visibility());
        addFlag(R.id.check_box_settings_storage_path, settings.getStorage_Path());

        // The account part goes into frame_container. On recreation the fragment manager restores
        // the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new AccountFragment())
                    .commit();
        }
    }

    /**
     * Ticks the check box of one option when value is not 0. A change stores 1 (ticked) or 0 into
     * that option of the row at once, with the time of the change in DateTimeStamp_Updated.
     */
    private void addFlag(int checkBoxId, int value) {
        CheckBox checkBox = findViewById(checkBoxId);
        checkBox.setChecked(value != 0);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int flag = isChecked ? 1 : 0;
                switch (buttonView.getId()) {
                    case R.id.check_box_settings_attention_question:
                        settings.setAttention_Question(flag);
                        break;
                    case R.id.check_box_settings_system_generated_test:
                        settings.setSystem_Generated_Test(flag);
                        break;
                    case R.id.check_box_settings_sms_permissions:
                        settings.setSMS_Permissions(flag);
                        break;
                    case R.id.check_box_settings_received_test_challenges:
                        settings.setReceived_Test_Challenges(flag);
                        break;
                    case R.id.check_box_settings_download_media:
                        settings.setDownload_Media(flag);
                        break;
                    case R.id.check_box_settings_quiz_result_mode:
                        settings.setQuiz_Result_Mode(flag);
                        break;
                    case R.id.check_box_settings_performance_visibility:
                        settings.setPerformance_Visibility(flag);
                        break;
                    case R.id.check_box_settings_storage_path:
                        settings.setStorage_Path(flag);
                        break;
                }
                settings.setDateTimeStamp_Updated(new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()));
                appDatabaseController.mastersDao().updateSettingsTable(settings);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // HomeFragmentActivity finished when it opened this screen, so it is started again.
        startActivity(new Intent(SettingsActivity.this, HomeFragmentActivity.class));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The locale is applied again at onStart, onResume and onRestart, as on the other screens.
        Global.setLocale(SettingsActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(SettingsActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Global.setLocale(SettingsActivity.this);
    }

    /**
     * The account part of the settings: the registered mobile number and a button that opens
     * ChangeNumberActivity. Without a registered number the button is disabled and the
     * registration_first message is shown instead of the number.
     */
    public static class AccountFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_account, container, false);

            UserInitialMobileDetails userInitialMobileDetails = AppDatabaseController.getAppDatabase(getContext()).userDao().getAllUserInitialMobileDetailsInDatabase();
            String mobile_number = userInitialMobileDetails == null ? null : userInitialMobileDetails.getMobile_No();

            TextView mobile_number_text = view.findViewById(R.id.text_view_account_mobile_number);
            if (mobile_number != null) {
                mobile_number_text.setText(getResources().getString(R.string.mobile_number) + ": " + mobile_number);
            } else {
                mobile_number_text.setText(getResources().getString(R.string.registration_first));
            }

            Button change_number_button = view.findViewById(R.id.button_account_change_number);
            change_number_button.setEnabled(mobile_number != null);
            change_number_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ChangeNumberActivity.class));
                }
            });

            return view;
        }
    }
}
