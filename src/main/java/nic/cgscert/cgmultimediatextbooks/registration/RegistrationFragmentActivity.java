/*
 * Runs a two-step registration screen whose next and previous buttons switch on the shared counter
 * Global.REGISTRATION_PAGE_NUMBER and swap fragments in frame_container. Step one reads mobile
 * number, OTP and user type from FragmentUserContactNumber; step two reads name, class and an
 * optional photo from FragmentUserProfilePicture. Validated input is copied into Global.bundle,
 * Global.IS_ACTIVE_PROFILE and the local database. A photo taken or picked arrives through
 * onActivityResult, which leaves it Base64-encoded in the encoded field for step two to read.
 * Submitting step two starts CallRegisterUser, which sends the active profile through Webservice
 * off the UI thread and toasts the reply.
 */
package nic.cgscert.cgmultimediatextbooks.registration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.customized.CustomAdapterUserType;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.webservice_models.Profiles;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;

public class RegistrationFragmentActivity extends FragmentActivity {

    /**
     * Previous and next buttons; neither handler keeps its own step state, both read the global
     * page counter.
     */
    private LinearLayout registration_previous, registration_next;

    /**
     * Database handle taken in onCreate; step one uses it to store the entered mobile number.
     */
    public AppDatabaseController appDatabaseController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        registration_previous = findViewById(R.id.registration_previous);
        registration_next = findViewById(R.id.registration_next);
        appDatabaseController = AppDatabaseController.getAppDatabase(this);

        // The contact-number step is shown on every creation, but onCreate never sets
        // Global.REGISTRATION_PAGE_NUMBER, so both handlers act on whatever value it already
        // holds.
        FragmentUserContactNumber fragmentUserContactNumber = new FragmentUserContactNumber();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragmentUserContactNumber);
        transaction.addToBackStack(null);
        transaction.commit();
        registration_previous.setVisibility(View.VISIBLE);


        registration_next.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Only pages 1 and 2 are handled; any other counter value makes the next button do
                // nothing.
                switch (Global.REGISTRATION_PAGE_NUMBER) {

                    //Contact and Type of User
                    case 1:
                        registration_previous.setVisibility(View.VISIBLE);
                        // These are static views of the fragment, so they must already exist when
                        // next is tapped; a null view throws here, and page 1 has no catch.
                        String Mobile_Number = FragmentUserContactNumber.editText_contact_number.getText().toString();
                        String Mobile_OTP_Number = FragmentUserContactNumber.editText_Otp_Number.getText().toString();

                        if (Mobile_Number != null && Mobile_Number.length() > 0) {
                            // Only length and first character are checked: "9876543210" passes,
                            // while "6123456789" or the nine-digit "987654321" get the
                            // invalid-number toast.
                            if ((Mobile_Number.length() == 10) && (Mobile_Number.startsWith("9") || Mobile_Number.startsWith("8") || Mobile_Number.startsWith("7"))) {
                                // Only the OTP length is checked here; its digits are not compared
                                // with anything in this method.
                                if (Mobile_OTP_Number != null && Mobile_OTP_Number.length() == 4) {
                                    // A null selection means the adapter has recorded no user
                                    // type, so the step stays on page 1.
                                    if (CustomAdapterUserType.selected_type != null) {

                                        Global.bundle.putSerializable("Mobile_Number", Mobile_Number);
                                        Global.bundle.putSerializable("Mobile_OTP_Number", Mobile_OTP_Number);
                                        Global.bundle.putSerializable("User_Type", CustomAdapterUserType.selected_type);

                                        // The counter moves before the fragment swap so that a
                                        // following previous or next tap is handled as page 2.
                                        Global.REGISTRATION_PAGE_NUMBER = Global.REGISTRATION_PAGE_NUMBER + 1;


                                        // The number is set on the shared registration object and
                                        // then written to the database on the UI thread.
                                        Global.USER_MOBILE_INITIAL_REGISTRATION.setMobile_No(Mobile_Number);
                                        appDatabaseController.userDao().insertIntoUserMobileDetails(Global.USER_MOBILE_INITIAL_REGISTRATION);

                                        // The chosen type is kept on the active profile, where
                                        // doInBackground later reads it through getUserTypeId.
                                        Global.IS_ACTIVE_PROFILE.setUserTypeId(CustomAdapterUserType.selected_type);

                                        FragmentUserProfilePicture fragmentUserProfilePicture = new FragmentUserProfilePicture();
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                                        transaction1.replace(R.id.frame_container, fragmentUserProfilePicture);
                                        transaction1.addToBackStack(null);
                                        transaction1.commit();
                                    } else
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_select_user_type), Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_enter_valid_otp_number), Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_enter_valid_mobile_number), Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_enter_mobile_number), Toast.LENGTH_LONG).show();

                        break;

                    //Profile Photo, Name and Class Details
                    case 2:
                        try {
                            String Name = FragmentUserProfilePicture.editText_User_Name.getText().toString();
                            // A name needs at least three characters: "Ram" passes, "Al" shows the
                            // enter-name toast.
                            if (Name != null && Name.length() >= 3) {
                                if (FragmentUserProfilePicture.selectedUserClass != null) {

                                    // encoded is set only by a successful camera or gallery
                                    // result; without it the profile keeps name and class, and its
                                    // photo field is left as it was.
                                    if(encoded != null) {


                                        // Decoding gives back the compressed image bytes built in
                                        // onActivityResult.
                                        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);

                                        // The same values go into Global.bundle under these keys
                                        // and onto the active profile, which is what the upload
                                        // reads.
                                        Global.bundle.putSerializable("Profile_Picture", encoded);
                                        Global.bundle.putSerializable("Name", Name);
                                        Global.bundle.putSerializable("User_Standard", FragmentUserProfilePicture.selectedUserClass);

                                        Global.IS_ACTIVE_PROFILE.setUserName(Name);
                                        Global.IS_ACTIVE_PROFILE.setClassId(FragmentUserProfilePicture.selectedUserClass);
                                        Global.IS_ACTIVE_PROFILE.setUserPhoto(decodedBytes);

                                        // Registration runs asynchronously; this screen stays on
                                        // page 2 and the counter is not advanced.
                                        new CallRegisterUser(RegistrationFragmentActivity.this).execute();

                                    }else {
                                        Global.IS_ACTIVE_PROFILE.setUserName(Name);
                                        Global.IS_ACTIVE_PROFILE.setClassId(FragmentUserProfilePicture.selectedUserClass);

                                        new CallRegisterUser(RegistrationFragmentActivity.this).execute();
                                    }
                                } else
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_select_class), Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_enter_user_name), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Any exception on page 2, such as a missing fragment view, is only
                            // printed; the user sees no message.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        registration_previous.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                switch (Global.REGISTRATION_PAGE_NUMBER) {
                    case 1:
                        // On page 1, previous leaves registration for HomeFragmentActivity.
                        startActivity(new Intent(RegistrationFragmentActivity.this, HomeFragmentActivity.class));
                        finish();
                        finish();
                        break;
                    case 2:
                        registration_previous.setVisibility(View.VISIBLE);
                        // The counter goes back before a fresh contact fragment replaces the
                        // current one, matching the order used by the next button.
                        Global.REGISTRATION_PAGE_NUMBER = Global.REGISTRATION_PAGE_NUMBER - 1;

                        FragmentUserContactNumber fragmentUserContactNumber = new FragmentUserContactNumber();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.frame_container, fragmentUserContactNumber);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        break;
                }
            }
        });
    }

    /**
     * onActivityResult tells the two image sources apart by these codes, so whatever starts the
     * camera or gallery must pass the same values.
     */
    final int REQUEST_CAMERA = 1;
    final int SELECT_FILE = 2;
    /**
     * image holds the last compressed photo bytes and encoded their Base64 text; both survive
     * until the next successful result.
     */
    byte[] image = null;
    public String encoded = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave image, encoded and the preview unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera result carries its Bitmap in the "data" extra, which is shown at once
                // in the fragment's preview.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                FragmentUserProfilePicture.user_profile.setImageBitmap(bitmap);
                FragmentUserProfilePicture.user_profile.setScaleType(ImageView.ScaleType.FIT_XY);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; these bytes are both encoded and
                // written to the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                Date date = new Date();
                // Day, month and year, then hh, the 12-hour clock hour, with minutes and seconds,
                // so the name changes each second.
                String pattern = "ddMMyyyy_hhmmss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String strDate = simpleDateFormat.format(date.getTime());
                // The copy goes to the root of external storage as image_<stamp>.jpg.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "image_" + strDate + ".jpg");
                try {
                    file.createNewFile();
                    FileOutputStream fout = new FileOutputStream(file);



                    // Encoding sits inside the try, so an IOException from createNewFile or from
                    // opening the stream skips it and encoded keeps its earlier value.
                    image = bytes.toByteArray();
                    encoded = Base64.encodeToString(image, Base64.DEFAULT);
                    byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);


                    // The finally closes the stream even when the write fails; the outer catch
                    // then only prints the error.
                    try {
                        fout.write(image);
                    } finally {
                        fout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                Uri selectedImageUri = data.getData();
                Bitmap bitmap = null;
                try {
                    // getBitmap loads the full-size image behind the content URI and throws
                    // IOException if it cannot be read.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 90 has no effect on the bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);
                    image = bytes.toByteArray();
                    encoded = Base64.encodeToString(image, Base64.DEFAULT);
                    byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    // The preview shows the loaded bitmap itself rather than one decoded from the
                    // encoded bytes.
                    FragmentUserProfilePicture.user_profile.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // The app locale is reapplied on start, resume and restart so resources follow the chosen
        // language after returning to this screen.
        Global.setLocale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this);
    }

    @Override protected void onRestart() {
        super.onRestart();
        Global.setLocale(this);
    }

    /**
     * The back key is ignored; leaving registration goes through the previous button on page 1.
     */
    @Override public void onBackPressed() {
    }

    /**
     * Being static, the task holds no hidden reference to the activity and reads the profile from
     * Global state, not from activity fields.
     */
    private static class CallRegisterUser extends AsyncTask<Void, Void, String> {
        private WeakReference<RegistrationFragmentActivity> activityReference;
        private ProgressDialog progressDialog;
        private String response = null;
        private AppDatabaseController appDatabaseController;

        // only retain a weak reference to the activity
        CallRegisterUser(RegistrationFragmentActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by touch or back, so input is blocked until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(activityReference.get(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The photo is sent as the text form of its byte array: bytes {1, -2} become "[1,
                // -2]", and a missing photo becomes "null"; the medium id is sent as a string.
                Profiles profiles = new Profiles(Global.IS_ACTIVE_PROFILE.getUser_Id(), Global.IS_ACTIVE_PROFILE.getProfile_Id(), Global.IS_ACTIVE_PROFILE.getUserName(), Global.IS_ACTIVE_PROFILE.getClassId(), Global.IS_ACTIVE_PROFILE.getUserTypeId(), Arrays.toString(Global.IS_ACTIVE_PROFILE.getUserPhoto()), null, null, null, null, null, String.valueOf(Global.USER_MOBILE_INITIAL_REGISTRATION.getMedium_id()));
                Webservice webservice = new Webservice();

                response = webservice.ProfileRegistartion(profiles);

                return response;

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a message string, so onPostExecute shows it as a toast
                // instead of the task crashing.
                return "Failure encountered Exception "+e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String stringResponse) {
            // When the activity is gone or finishing the method returns before dismissing the
            // dialog; isDestroyed exists only from API 17, hence the version check.
            if (activityReference.get() == null || activityReference.get().isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activityReference.get().isDestroyed())) {
                return;
            }
            progressDialog.dismiss();
            // The reply is shown verbatim; it is not parsed and no page change follows.
            if(stringResponse != null)
                Toast.makeText(activityReference.get(), stringResponse, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activityReference.get(), "Response is null.", Toast.LENGTH_LONG).show();
        }
    }
}
