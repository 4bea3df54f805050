/*
 * Screen that registers an extra user profile under the account already stored in
 * Global.USER_MOBILE_INITIAL_REGISTRATION. onCreate fills a class spinner from the master tables
 * and a user-type list, and wires the photo button, save and previous actions. A photo comes back
 * through onActivityResult as Base64 text in encoded. Save validates the form in a fixed order and
 * writes the values into the shared Global.USER_PROFILE_REGISTRATION. CallRegisterNewUser then
 * reads that global on a background thread, sends it to the web service and shows the reply as a
 * toast.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.common.HomeFragmentActivity;
import nic.cgscert.cgmultimediatextbooks.customized.CustomAdapterUserType;
import nic.cgscert.cgmultimediatextbooks.customized.CustomSpinnerClass;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.webservice_models.Profiles;
import nic.cgscert.cgmultimediatextbooks.webservices.Webservice;

public class AddAnotherUserActivity extends AppCompatActivity {
    private EditText new_student_name;
    private ListView listView_user_type;
    private Spinner new_student_standard;
    private CustomAdapterUserType adapter;
    private String selectedUserClass;
    public LinearLayout previous_new_add_student, save_new_student_linear_layout;
    /**
     * Request codes that onActivityResult matches to tell a camera capture from a gallery pick.
     */
    final int REQUEST_CAMERA = 1;
    final int SELECT_FILE = 2;
    private ImageButton new_user_profile;
    /**
     * Bytes of the last compressed photo, JPEG from the camera or PNG from the gallery.
     */
    byte[] image = null;
    String user_name = null;
    /**
     * Base64 form of image; it stays null until a photo is chosen, and save then registers the
     * user without a photo.
     */
    public String encoded = null;
    private AppDatabaseController appDatabaseController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_another_student);
        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());
        List<String>allClassList = appDatabaseController.mastersDao().getAllClassDetailsFromMappingTable();
        // A fresh ProfileDetails replaces any earlier one and takes the account's user id;
        // CallRegisterNewUser reads this global object, so it must be filled before the task
        // starts.
        Global.USER_PROFILE_REGISTRATION = new ProfileDetails();
        Global.USER_PROFILE_REGISTRATION.setUser_Id(Global.USER_MOBILE_INITIAL_REGISTRATION.getUser_Id());

        new_student_name = (EditText) findViewById(R.id.name_edittext);
        listView_user_type = (ListView) findViewById(R.id.new_user_type_list);
        new_user_profile = (ImageButton) findViewById(R.id.another_user_profile);
        new_student_standard = (Spinner) findViewById(R.id.standard_spinner);
        // This read happens before the user can type, so the save handler reads the field again.
        user_name = new_student_name.getText().toString();
        new_user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_profile_image();
            }
        });
        final List<MsClass>msClassLists = new ArrayList<>();
        // Each class id from the mapping table is looked up for the account's medium; ids with no
        // class for that medium return null and are left out.
        for (String string:allClassList){
            MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails(String.valueOf(Global.USER_MOBILE_INITIAL_REGISTRATION.getMedium_id()),string);
            if (msClass!=null){
                msClassLists.add(msClass);
            }
        }
        // A prompt entry with class id "0" goes at position 0 so the spinner opens on it instead
        // of a real class.
        msClassLists.add(0,new MsClass("0",getApplicationContext().getResources().getString(R.string.user_select_standard_label),"1","0"));
        CustomSpinnerClass customSpinnerClass = new CustomSpinnerClass(getApplicationContext(),msClassLists);
        new_student_standard.setAdapter(customSpinnerClass);
        new_student_standard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the prompt entry does not clear selectedUserClass, so an earlier real
                // choice is kept.
                if (!msClassLists.get(position).getClassId().equals("0")) {
                    selectedUserClass = msClassLists.get(position).getClassId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The chosen type is read later from the static CustomAdapterUserType.selected_type, which
        // the adapter holds, rather than from this list.
        List<MsUserTypes>msUserTypes = appDatabaseController.mastersDao().getAllUserType();

        adapter = new CustomAdapterUserType(AddAnotherUserActivity.this,msUserTypes);
        listView_user_type.setAdapter(adapter);
        save_new_student_linear_layout = (LinearLayout)findViewById(R.id.add_another_student_save);
        save_new_student_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               user_name = new_student_name.getText().toString();
               // Checks run in order: name of at least 3 characters (so "Ab" fails), then class,
               // then user type; only the first failing check shows its message.
               if (user_name == null || user_name.length()<3)
               {
                   Toast.makeText(getApplicationContext(),getResources().getString(R.string.error_enter_user_name),Toast.LENGTH_LONG).show();
               }
               else if (selectedUserClass == null)
               {
                   Toast.makeText(getApplicationContext(),getResources().getString(R.string.error_select_class),Toast.LENGTH_LONG).show();
               }
               else if (CustomAdapterUserType.selected_type==null)
               {
                   Toast.makeText(getApplicationContext(),getResources().getString(R.string.error_select_user_type),Toast.LENGTH_LONG).show();
               }
               else if (encoded==null)
               {
                   Global.USER_PROFILE_REGISTRATION.setUserName(user_name);
                   Global.USER_PROFILE_REGISTRATION.setClassId(selectedUserClass);
                   Global.USER_PROFILE_REGISTRATION.setUserTypeId(CustomAdapterUserType.selected_type);
                   new CallRegisterNewUser(AddAnotherUserActivity.this).execute();
               }
               else {
                   // The Base64 text is decoded back to the same bytes held in image before it is
                   // stored as the photo.
                   byte[] decodedByte = Base64.decode(encoded, Base64.DEFAULT);
                   Global.USER_PROFILE_REGISTRATION.setUserName(user_name);
                   Global.USER_PROFILE_REGISTRATION.setClassId(selectedUserClass);
                   Global.USER_PROFILE_REGISTRATION.setUserTypeId(CustomAdapterUserType.selected_type);
                   Global.USER_PROFILE_REGISTRATION.setUserPhoto(decodedByte);
                   new CallRegisterNewUser(AddAnotherUserActivity.this).execute();
               }
            }
        });
        previous_new_add_student = (LinearLayout)findViewById(R.id.add_another_student_previous);
        previous_new_add_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous opens the home screen and finishes this one instead of returning
                // through the back stack.
                Intent inent = new Intent(AddAnotherUserActivity.this,HomeFragmentActivity.class);
                startActivity(inent);
                finish();
            }
        });
    }

    private void select_profile_image() {

        final CharSequence[] options = {getApplicationContext().getString(R.string.take_photo), getApplicationContext().getString(R.string.choose_from_gallery),getApplicationContext().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(AddAnotherUserActivity.this);
        builder.setTitle(getApplicationContext().getString(R.string.add_photo));

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped option is matched by its localized text, so each branch compares
                // against the same string resource used to build options.
                if (options[item].equals(getApplicationContext().getString(R.string.take_photo))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);

                } else if (options[item].equals(getApplicationContext().getString(R.string.choose_from_gallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);

                } else if (options[item].equals(getApplicationContext().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // A cancelled or failed pick leaves the earlier photo and encoded unchanged.
       if (resultCode == Activity.RESULT_OK){
           if (requestCode==REQUEST_CAMERA){
               // The camera result used here is the small bitmap returned in the "data" extra,
               // because the intent was started without an output file.
               Bitmap bmp = (Bitmap) data.getExtras().get("data");
               new_user_profile.setImageBitmap(bmp);
               new_user_profile.setScaleType(ImageView.ScaleType.FIT_XY);

               ByteArrayOutputStream bos = new ByteArrayOutputStream();
               bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
               Date date = new Date();
               // The file name uses the 12-hour "hh" field with no AM/PM marker, so captures at
               // 2:30:15 in the morning and afternoon of the same day get the same name.
               SimpleDateFormat df2 = new SimpleDateFormat("ddMMyyyy_hhmmss");
               String dateText = df2.format(date.getTime());
               final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "image_" + dateText + ".jpg");
               try {
                   // image and encoded are set only after the file is created and opened, so an
                   // IOException there keeps the previous photo data while the new preview is
                   // already shown.
                   file.createNewFile();
                   FileOutputStream fos = new FileOutputStream(file);
                   image = bos.toByteArray();
                   encoded= Base64.encodeToString(image, Base64.DEFAULT);
                   byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);
                   try {
                       fos.write(image);
                   } finally {
                       fos.close();
                   }
               } catch (IOException e) {
                   e.printStackTrace();
               }

           }
           else if (requestCode==SELECT_FILE){
               Uri selectedImageUri = data.getData();
               try {
                   Bitmap bitmap;
                   // The gallery image is loaded at full size from the content resolver and
                   // compressed as PNG, which is lossless, so the quality value 90 has no effect.
                   bitmap = MediaStore.Images.Media.getBitmap(AddAnotherUserActivity.this.getContentResolver(), selectedImageUri);
                   ByteArrayOutputStream stream = new ByteArrayOutputStream();
                   bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                   image = stream.toByteArray();
                   encoded = Base64.encodeToString(image, Base64.DEFAULT);
                   byte[] decodedByte = Base64.decode(encoded, Base64.DEFAULT);
                   Bitmap bitmap1 =  BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

                   new_user_profile.setImageBitmap(bitmap);
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
       }
    }

    /**
     * Static nested task holding the activity only through a WeakReference, so a running request
     * does not keep a closed screen in memory.
     */
    private static class CallRegisterNewUser extends AsyncTask<Void,Void,String>
    {
        private WeakReference<AddAnotherUserActivity>activityReference;
        private String response = null;
        private ProgressDialog progressDialog;
        private AppDatabaseController appDatabaseController;

        CallRegisterNewUser(AddAnotherUserActivity context){
            activityReference =  new WeakReference<AddAnotherUserActivity>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by touch or back, so it stays until onPostExecute
            // closes it.
            progressDialog = new ProgressDialog(activityReference.get(),5);//5 is theme style
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            appDatabaseController = AppDatabaseController.getAppDatabase(activityReference.get());
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The photo is sent as the text from Arrays.toString, such as "[-1, -40, ...]", or
                // "null" when no photo was set.
                response =  new Webservice().ProfileRegistartion(new Profiles(Global.USER_PROFILE_REGISTRATION.getUser_Id(), null, Global.USER_PROFILE_REGISTRATION.getUserName(), Global.USER_PROFILE_REGISTRATION.getClassId(), Global.USER_PROFILE_REGISTRATION.getUserTypeId(), Arrays.toString(Global.USER_PROFILE_REGISTRATION.getUserPhoto()), null, null, null, null, null, String.valueOf(Global.USER_MOBILE_INITIAL_REGISTRATION.getMedium_id())));
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a message string, so onPostExecute always shows a toast,
                // either for a failure or for the reply.
                return "Failure encountered Exception " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // If the activity is gone or finishing, the method returns before touching the dialog
            // or any toast; isDestroyed exists only from API 17, hence the version check.
            if (activityReference.get() == null || activityReference.get().isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activityReference.get().isDestroyed())) {
                return;
            }
            progressDialog.dismiss();
            if (s!=null){
                Toast.makeText(activityReference.get(),s,Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(activityReference.get(),"Response is null.",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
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

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed(){
    }
}
