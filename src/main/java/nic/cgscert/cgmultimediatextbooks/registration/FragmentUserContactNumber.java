package nic.cgscert.cgmultimediatextbooks.registration;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.customized.CustomAdapterUserType;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;

/**
 * Page 1 of the registration wizard: mobile number, OTP and user type. RegistrationFragmentActivity
 * reads the two fields through the statics below and the chosen type from
 * CustomAdapterUserType.selected_type.
 */
public class FragmentUserContactNumber extends Fragment {

    public static EditText editText_contact_number, editText_Otp_Number;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_contact_number, container, false);

        editText_contact_number = (EditText) view.findViewById(R.id.editText_contact_number);
        editText_Otp_Number = (EditText) view.findViewById(R.id.editText_Otp_Number);
        ListView listView_user_type = (ListView) view.findViewById(R.id.listView_user_type);

        // A fresh page shows no type checked, so an earlier choice is not kept either
        CustomAdapterUserType.selected_type = null;
        AppDatabaseController appDatabaseController = AppDatabaseController.getAppDatabase(getContext());
        listView_user_type.setAdapter(new CustomAdapterUserType(getContext(),
                appDatabaseController.mastersDao().getAllUserType()));

        return view;
    }
}
