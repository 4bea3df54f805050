/*
 * Shows the user's profile screen from records read through the app database controller in
 * onCreate: the mobile number, the user type, the class and the names of every stored profile.
 * Edit icons work on single fields. Some enable an input, one opens the school identification
 * screen, and one opens a dialog of the classes for the user's medium, which changes only the
 * shown standard text and the static selectedUserClass. The image area opens a camera-or-gallery
 * chooser through startActivityForResult. onActivityResult turns the returned picture into
 * compressed bytes in image and a Base64 string in the static encoded, and the camera path also
 * writes a JPEG file. Global.setLocale is called with this activity on start, restart and resume.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.customized.CustomSpinnerClass;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.database.model.MsUserTypes;
import nic.cgscert.cgmultimediatextbooks.database.model.ProfileDetails;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.IdentifySchoolActivity;

/**
 * All views are bound once in onCreate and kept in fields so that the anonymous listeners and
 * onActivityResult can reach them later.
 */
public class UserProfileActivity extends AppCompatActivity {


    private LinearLayout linear_layout_user_profile_edit;
    /**
     * Request codes that onActivityResult compares to tell a camera result from a gallery result;
     * they only need to differ from each other.
     */
    final int REQUEST_CAMERA = 1;
    final int SELECT_FILE = 2;
    private AppDatabaseController appDatabaseController;
    private Spinner spinner_profile_name, category_spinner;
    private TextView user_mobile_number, user_selected_type, user_selected_standard;
    private EditText postal_address, pin_code, school_code;
    private ImageView user_profile, address_edit, pin_code_edit, category_edit, school_code_edit, edit_selected_standard;
    private LinearLayout linear_layout_save_changes, linear_layout_use_profile_name;
    /**
     * Compressed bytes of the latest picture, null until a camera or gallery result succeeds and
     * replaced by each later one.
     */
    byte[] image = null;
    /**
     * Both are static, so their values outlive this activity instance; encoded is the Base64 form
     * of image, and selectedUserClass keeps the last real class picked in the dialog and is not
     * cleared when the placeholder is picked.
     */
    public static String encoded, selectedUserClass;
    /**
     * One user name per stored profile, in the order the DAO returns them; duplicate names appear
     * twice and an empty table leaves the spinner empty.
     */
    public ArrayList<String> name_list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        appDatabaseController = AppDatabaseController.getAppDatabase(getApplicationContext());
        category_spinner = findViewById(R.id.category_spinner);
        spinner_profile_name = findViewById(R.id.spinner_profile_name);
        user_mobile_number = findViewById(R.id.user_mobile_number);
        user_selected_type = findViewById(R.id.user_selected_type);
        user_selected_standard = findViewById(R.id.user_selected_standard);
        postal_address = findViewById(R.id.postal_address);
        pin_code = findViewById(R.id.pin_code);
        school_code = findViewById(R.id.school_code);
        user_profile = findViewById(R.id.user_profile);
        address_edit = findViewById(R.id.address_edit);
        pin_code_edit = findViewById(R.id.pin_code_edit);
        category_edit = findViewById(R.id.category_edit);
        school_code_edit = findViewById(R.id.school_code_edit);
        edit_selected_standard = findViewById(R.id.edit_selected_standard);
        linear_layout_user_profile_edit = findViewById(R.id.linear_layout_user_profile_edit);
        linear_layout_save_changes = findViewById(R.id.save_changes);
        linear_layout_use_profile_name = findViewById(R.id.user_profile_name);

        // The user type id and class id read further down come from this record, and its getters
        // are called directly, so the record must exist.
        ProfileDetails profileDetails = appDatabaseController.profileDao().getAllUserProfileDetailsInDatabase("A");
        // SRC_ATOP paints white only where the background drawable is already opaque, so the
        // drawable keeps its shape and only its colour changes.
        spinner_profile_name.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        name_list = new ArrayList<String>();
        List<ProfileDetails> profilenameList = appDatabaseController.profileDao().getAllUserProfileInDatabase();
        for (ProfileDetails value : profilenameList) {
            name_list.add(value.getUserName());
        }
        // simple_list_item_1 gives each row a single TextView, which the selection listener below
        // depends on when it casts the row view.
        final ArrayAdapter<String> nameadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, name_list);
        spinner_profile_name.setAdapter(nameadapter);
        spinner_profile_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each selection recolours the chosen row's TextView white to match the tinted
            // background.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The category spinner stays disabled until category_edit is tapped. Its entries come from
        // the category_array resource in resource order.
        category_spinner.setEnabled(false);
        List<String> list_class = Arrays.asList(getResources().getStringArray(R.array.category_array));
        final ArrayAdapter<String> categoryadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, list_class);
        category_spinner.setAdapter(categoryadapter);
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String select_category = adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This same initial-mobile record also supplies the medium id that filters the class list
        // in the standard dialog.
        user_mobile_number.setText(appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase().getMobile_No());
        // A profile stored without a user type keeps the default text.
        MsUserTypes userType = appDatabaseController.mastersDao().getSingleUserTypeDetails(profileDetails.getUserTypeId());
        user_selected_type.setText(userType != null ? userType.getUserType() : "General");
        // Final so that the dialog listener can put this stored class name back when the
        // placeholder row is chosen.
        final MsClass tempClass = appDatabaseController.mastersDao().getSingleClassDetails(profileDetails.getClassId());
        user_selected_standard.setText(tempClass.getClassName());

        // Each field is enabled only by its own edit icon, and nothing on this screen disables it
        // again afterwards.
        postal_address.setEnabled(false);
        pin_code.setEnabled(false);
        school_code.setEnabled(false);

        // The field is enabled before requestFocus because a disabled view cannot take focus.
        address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postal_address.setEnabled(true);
                postal_address.requestFocus();
            }
        });

        pin_code_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pin_code.setEnabled(true);
                pin_code.requestFocus();
            }
        });

        category_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_spinner.setEnabled(true);

            }
        });

        // The school code is not edited in place. This activity opens the other screen and reads
        // no result back from it.
        school_code_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent social_identity = new Intent(UserProfileActivity.this, IdentifySchoolActivity.class);
                startActivity(social_identity);

            }
        });

        edit_selected_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // A new dialog is built on each tap, so the class list is queried afresh every time
               // it opens.
               final Dialog dialog = new Dialog(UserProfileActivity.this, R.style.yourStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_profile_class);
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                // The size is a fraction of the screen, truncated to whole pixels. For example,
                // 1080 x 1920 gives 1080 * 0.9 = 972 wide and 1920 * 0.3 = 576 high.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
                dialog.getWindow().setLayout(width, height);
                final Spinner spinner_subject = dialog.findViewById(R.id.spinner_subject);
                LinearLayout linear_layout_start_test = dialog.findViewById(R.id.linear_layout_start_test);
                // The medium id is turned into a String because the DAO query takes a string
                // argument. The returned list is then changed in place by inserting the
                // placeholder.
                final List<MsClass> classes = appDatabaseController.mastersDao().getAllClassDetails(String.valueOf(appDatabaseController.userDao().getAllUserInitialMobileDetailsInDatabase().getMedium_id()));
                // Placeholder entry shown first; id "0" means nothing chosen
                classes.add(0, new MsClass("0", getResources().getString(R.string.user_select_standard_label), "1", "0"));
                // The adapter receives the list with the placeholder included, so spinner
                // positions match indices in classes.
                spinner_subject.setAdapter(new CustomSpinnerClass(UserProfileActivity.this, classes));
                spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // A Spinner reports its initial position 0 when first laid out, which takes
                    // the placeholder branch and resets the shown text to the stored class, even
                    // if an earlier dialog had picked another one.
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Real classes are told apart from the placeholder by comparing the id
                        // string with "0".
                        if (!classes.get(position).getClassId().equals("0")) {
                            selectedUserClass = classes.get(position).getClassName();
                            user_selected_standard.setText(selectedUserClass);
                        } else {
                            user_selected_standard.setText(tempClass.getClassName());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });



                // The button only closes the dialog, because the selection listener has already
                // applied the choice.
                linear_layout_start_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        linear_layout_user_profile_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             select_profile_image();
            }
        });

        linear_layout_save_changes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linear_layout_use_profile_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Builds a chooser from three localized labels. The tapped label is matched by string equality
     * against the same resources, so the branch depends on the label text and not on the index.
     */
    private void select_profile_image() {
        final CharSequence[] options = {getApplicationContext().getString(R.string.take_photo), getApplicationContext().getString(R.string.choose_from_gallery), getApplicationContext().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getApplicationContext().getString(R.string.add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getApplicationContext().getString(R.string.take_photo))) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // No EXTRA_OUTPUT is passed, so the camera returns only a small bitmap in the
                    // "data" extra, which the result handler reads.
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                } else if (options[item].equals(getApplicationContext().getString(R.string.choose_from_gallery))) {
                    // The gallery picker returns the chosen image as a content Uri, which is read
                    // through data.getData().
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, SELECT_FILE);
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
        // A cancelled or failed result is ignored, so image and encoded keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                user_profile.setImageBitmap(photo);
                user_profile.setScaleType(ImageView.ScaleType.FIT_XY);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Compressed as JPEG at quality 100 into memory. These bytes become both image and
                // the file contents.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                Date currentTime = new Date();
                // hh is a 12-hour clock, so two captures twelve hours apart on the same day get
                // the same name, and the later write replaces the earlier file.
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_hhmmss");
                String time = sdf.format(currentTime.getTime());

                // The file is placed directly in the root of the external storage directory.
                File destination = new File(Environment.getExternalStorageDirectory() + File.separator + "image_" + time + ".jpg");
                FileOutputStream fo;
                try {
                    // createNewFile returns false when the file already exists, and that result is
                    // ignored. The FileOutputStream then truncates the file and writes over it.
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    // image and encoded are set only after the file is created and opened, so if
                    // either step throws they keep their old values while the preview already
                    // shows the new photo.
                    image = byteArrayOutputStream.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the output.
                    encoded = Base64.encodeToString(image, Base64.DEFAULT);
                    byte[] imageAsBytes = Base64.decode(encoded, Base64.DEFAULT);
                    try {
                        // The inner finally closes the stream even when the write fails. The
                        // exception then reaches the outer catch.
                        fo.write(image);
                    } finally {
                        fo.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                Uri selectedImageUri = data.getData();
                Bitmap bitmap_image = null;
                try {
                    // Loads the full-size image through the content resolver. If the image cannot
                    // be read, this throws IOException, and the catch leaves the preview and image
                    // unchanged.
                    bitmap_image = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 90 here.
                    bitmap_image.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
                    image = byteArrayOutputStream.toByteArray();
                    encoded = Base64.encodeToString(image, Base64.DEFAULT);
                    byte[] imageAsBytes = Base64.decode(encoded, Base64.DEFAULT);
                    BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    // Here the preview is updated only after encoding succeeds, whereas the camera
                    // path shows the photo before it saves anything.
                    user_profile.setImageBitmap(bitmap_image);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * After onRestart the system calls onStart and then onResume, so returning from the stopped
     * state calls Global.setLocale three times in a row.
     */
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
}
