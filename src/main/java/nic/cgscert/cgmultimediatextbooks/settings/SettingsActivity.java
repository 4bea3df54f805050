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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

        ScrollView scrollView = new ScrollView(this);
        LinearLayout linear_layout_settings = new LinearLayout(this);
        linear_layout_settings.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        linear_layout_settings.setPadding(padding, padding, padding, padding);
        scrollView.addView(linear_layout_settings);

        TextView title = new TextView(this);
        title.setText("Settings");
        title.setTextSize(20);
        linear_layout_settings.addView(title);

        // One check box per option. Action_Done and the timestamps are bookkeeping, not options,
        // so they are not shown.
        addFlag(linear_layout_settings, "Attention questions during videos", settings.getAttention_Question(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setAttention_Question(value);
            }
        });
        addFlag(linear_layout_settings, "System generated tests", settings.getSystem_Generated_Test(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setSystem_Generated_Test(value);
            }
        });
        addFlag(linear_layout_settings, "SMS permissions", settings.getSMS_Permissions(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setSMS_Permissions(value);
            }
        });
        addFlag(linear_layout_settings, "Receive test challenges", settings.getReceived_Test_Challenges(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setReceived_Test_Challenges(value);
            }
        });
        addFlag(linear_layout_settings, "Download media", settings.getDownload_Media(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setDownload_Media(value);
            }
        });
        addFlag(linear_layout_settings, "Quiz result mode", settings.getQuiz_Result_Mode(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setQuiz_Result_Mode(value);
            }
        });
        addFlag(linear_layout_settings, "Performance visible to others", settings.getPerformance_Visibility(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setPerformance_Visibility(value);
            }
        });
        addFlag(linear_layout_settings, "Storage path", settings.getStorage_Path(), new FlagSetter() {
            @Override
            public void set(int value) {
                settings.setStorage_Path(value);
            }
        });

        // The account part. The container reuses the id name frame_container, so the id stays the
        // same when the activity is recreated and the fragment manager finds the container again.
        FrameLayout account_container = new FrameLayout(this);
        account_container.setId(R.id.frame_container);
        linear_layout_settings.addView(account_container);

        setContentView(scrollView);

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new AccountFragment())
                    .commit();
        }
    }

    /**
     * Stores one option's new value into the row object.
     */
    private interface FlagSetter {
        void set(int value);
    }

    /**
     * Adds a check box for one option, ticked when value is not 0. A change stores 1 (ticked) or
     * 0 into the row at once, with the time of the change in DateTimeStamp_Updated.
     */
    private void addFlag(LinearLayout parent, String label, int value, final FlagSetter setter) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(label);
        checkBox.setChecked(value != 0);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setter.set(isChecked ? 1 : 0);
                settings.setDateTimeStamp_Updated(new SimpleDateFormat("ddMMyyyy_hhmmss").format(new Date()));
                appDatabaseController.mastersDao().updateSettingsTable(settings);
            }
        });
        parent.addView(checkBox);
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
            LinearLayout linear_layout_account = new LinearLayout(getContext());
            linear_layout_account.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            linear_layout_account.setPadding(0, padding, 0, padding);

            TextView title = new TextView(getContext());
            title.setText("Account");
            title.setTextSize(20);
            linear_layout_account.addView(title);

            UserInitialMobileDetails userInitialMobileDetails = AppDatabaseController.getAppDatabase(getContext()).userDao().getAllUserInitialMobileDetailsInDatabase();
            String mobile_number = userInitialMobileDetails == null ? null : userInitialMobileDetails.getMobile_No();

            TextView mobile_number_text = new TextView(getContext());
            if (mobile_number != null) {
                mobile_number_text.setText("Mobile number: " + mobile_number);
            } else {
                mobile_number_text.setText(getResources().getString(R.string.registration_first));
            }
            linear_layout_account.addView(mobile_number_text);

            Button change_number_button = new Button(getContext());
            change_number_button.setText("Change number");
            change_number_button.setEnabled(mobile_number != null);
            change_number_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ChangeNumberActivity.class));
                }
            });
            linear_layout_account.addView(change_number_button);

            return linear_layout_account;
        }
    }
}
