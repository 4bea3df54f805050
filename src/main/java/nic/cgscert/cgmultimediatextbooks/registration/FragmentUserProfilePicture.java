package nic.cgscert.cgmultimediatextbooks.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.customized.CustomSpinnerClass;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.database.model.MsClass;
import nic.cgscert.cgmultimediatextbooks.extras.Global;

/**
 * Page 2 of the registration wizard: photo, name and class. RegistrationFragmentActivity reads the
 * statics below; the photo comes back in its onActivityResult (request code 1 camera, 2 gallery),
 * which shows it in user_profile.
 */
public class FragmentUserProfilePicture extends Fragment {

    public static EditText editText_User_Name;
    /**
     * ClassId of the chosen class, null until a real class (not the prompt) is chosen.
     */
    public static String selectedUserClass;
    public static ImageView user_profile;

    final int REQUEST_CAMERA = 1;
    final int SELECT_FILE = 2;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_picture, container, false);

        editText_User_Name = (EditText) view.findViewById(R.id.editText_User_Name);
        user_profile = (ImageView) view.findViewById(R.id.user_profile);
        Spinner spinner_user_class = (Spinner) view.findViewById(R.id.spinner_user_class);

        user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_profile_image();
            }
        });

        // The classes of the registered medium, as AddAnotherUserActivity lists them, behind a
        // prompt row with class id "0"
        AppDatabaseController appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        final List<MsClass> msClassLists = new ArrayList<>();
        for (String classId : appDatabaseController.mastersDao().getAllClassDetailsFromMappingTable()) {
            MsClass msClass = appDatabaseController.mastersDao().getSingleClassDetails(String.valueOf(Global.USER_MOBILE_INITIAL_REGISTRATION.getMedium_id()), classId);
            if (msClass != null) {
                msClassLists.add(msClass);
            }
        }
        msClassLists.add(0, new MsClass("0", getResources().getString(R.string.user_select_standard_label), "1", "0"));

        // The spinner starts on the prompt, so no class is chosen yet
        selectedUserClass = null;
        spinner_user_class.setAdapter(new CustomSpinnerClass(getContext(), msClassLists));
        spinner_user_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String classId = msClassLists.get(position).getClassId();
                selectedUserClass = classId.equals("0") ? null : classId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Offers camera, gallery or cancel. The activity, not this fragment, starts the chosen
     * intent, so its onActivityResult gets the plain request code.
     */
    private void select_profile_image() {

        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    getActivity().startActivityForResult(intent, REQUEST_CAMERA);
                } else if (item == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    getActivity().startActivityForResult(intent, SELECT_FILE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
}
