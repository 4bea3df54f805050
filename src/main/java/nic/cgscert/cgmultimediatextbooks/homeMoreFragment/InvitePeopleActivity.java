/*
 * Lists the device's phone contacts whose numbers carry a +91 or 91 prefix, lets the user tick
 * them, and on the send button shows the ticked names and numbers in a dialog. onCreate queries
 * the contacts provider sorted by display name and starts LoadContact. Its background step reads
 * the cursor, strips the prefix, skips repeated numbers via createContactList, keeps ten-character
 * numbers in new_contact_list and builds a CustomListForContact over that list. onPostExecute
 * attaches that adapter, and the button handler reads the adapter's selected positions as indexes
 * into new_contact_list.
 */
package nic.cgscert.cgmultimediatextbooks.homeMoreFragment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.database.controller.AppDatabaseController;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;
import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList.CustomListForContact;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList.SelectUserAdapter;
import nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList.Select_user;

public class InvitePeopleActivity extends AppCompatActivity {

    public SelectUserAdapter adapter;
    public List<Select_user>contact_list;
    /**
     * Holds the filtered contacts the list actually shows; selected positions from
     * customListForContact index into this list.
     */
    public List<Select_user>new_contact_list;

    public ListView listView;

    public AppDatabaseController appDatabaseController;

    /**
     * Stays null until LoadContact's background step finishes, which is why the send button
     * handler returns early while it is null.
     */
    public CustomListForContact customListForContact;

    public ContentResolver resolver;

    /**
     * Queried on the UI thread in onCreate, then read and closed by LoadContact's background step.
     */
    public Cursor phones;

    public Button send_invite_button;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_people);

        resolver = getContentResolver();
        listView = (ListView)findViewById(R.id.contacts_list);

        send_invite_button = (Button)findViewById(R.id.button_sending);

        contact_list = new ArrayList<>();
        new_contact_list = new ArrayList<>();

        // Sorting by display name decides which entry survives when two contacts share a number,
        // since createContactList keeps the first one seen.
        phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,null,null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        new LoadContact().execute();

        send_invite_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListForContact == null)
                {
                    return;
                }
                final SparseBooleanArray checkedItems = customListForContact.getSelectedIds();

                if(checkedItems.size() > 0)
                {
                    StringBuilder names = new StringBuilder();

                    for (int i = 0; i < checkedItems.size(); i++)
                    {
                        // checkCheckBox deletes unticked positions, so stored values are normally
                        // all true; this check still skips any false entry.
                        if(checkedItems.valueAt(i))
                        {
                        names.append(new_contact_list.get(checkedItems.keyAt(i)).getName() +
                                "    " + new_contact_list.get(checkedItems.keyAt(i)).getPhone() + "\n");
                        }
                    }

                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(InvitePeopleActivity.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle(InvitePeopleActivity.this.getResources().getString(R.string.selected_contacts));
                    alertDialogBuilder.setMessage(names.toString());
                    // Both buttons only close the dialog, as their listeners do nothing.
                    alertDialogBuilder.setPositiveButton(InvitePeopleActivity.this.getResources().getString(R.string.message_OK), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {}
                    });
                    alertDialogBuilder.setNegativeButton(InvitePeopleActivity.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {}
                    });
                    alertDialogBuilder.show();
                }
                else
                {
                    Utilities.newVisibleErrorDialog(InvitePeopleActivity.this, InvitePeopleActivity.this.getApplicationContext().getResources().getString(R.string.information), "Please select contacts from your list to send invite", 1);
                }
            }
        });
    }

    class LoadContact extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // A null cursor skips reading entirely, leaving both lists empty and the adapter built
            // over an empty list.
            if (phones != null)
            {
                if (phones.getCount() == 0)
                {
                    // Toasts must be shown from the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(InvitePeopleActivity.this, "No contacts in your contact list.", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                Select_user selectUser;
                while (phones.moveToNext())
                {
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    // Numbers under three characters are skipped so the substring calls below
                    // cannot go out of range.
                    if (phoneNumber.length() < 3)
                    {
                        continue;
                    }
                    // startSingle holds characters 0 to 2 and startDouble characters 1 to 2. For
                    // example, "+919876543210" gives "+91" and "91", while "0919876543210" gives
                    // "091" and "91"; numbers matching neither are not added.
                    String startSingle = phoneNumber.substring(0,3);
                    String startDouble = phoneNumber.substring(1,3);

                    if(startSingle.equals("+91"))
                    {
                        // replace removes every occurrence of "+91", not only the leading one. For
                        // example, "+91 98765 43210" becomes "98765 43210", which is 11
                        // characters, so the branch below joins the first two space-separated
                        // pieces into "9876543210".
                        String phoneNewNumber = phoneNumber.replace(startSingle, "").trim();
                        if(phoneNewNumber.length() > 10)
                        {
                            // Only the first two pieces are joined, so a number split into three
                            // pieces, such as "98 765 43210", yields "98765" and is then dropped
                            // by the ten-character filter below.
                            String[] numbers = phoneNewNumber.split("\\s+");
                            String part_one = numbers[0];
                            String part_two = numbers.length > 1 ? numbers[1] : "";

                            selectUser = new Select_user();
                            selectUser.setName(name);
                            selectUser.setPhone(part_one + part_two);
                            createContactList(contact_list, selectUser);
                        }
                        else
                        {
                            selectUser = new Select_user();
                            selectUser.setName(name);
                            selectUser.setPhone(phoneNewNumber);
                            createContactList(contact_list, selectUser);
                        }

                    }
                    else if(startDouble.equals("91"))
                    {
                        // Drops the first three characters, whatever the first one is; for
                        // example, "0919876543210" becomes "9876543210".
                        String phoneNewNumber = phoneNumber.substring(3).trim();
                        if(phoneNewNumber.length() > 10)
                        {
                            String[] numbers = phoneNewNumber.split("\\s+");
                            String part_one = numbers[0];
                            String part_two = numbers.length > 1 ? numbers[1] : "";

                            selectUser = new Select_user();
                            selectUser.setName(name);
                            selectUser.setPhone(part_one + part_two);
                            createContactList(contact_list, selectUser);
                        }
                        else
                        {
                            selectUser = new Select_user();
                            selectUser.setName(name);
                            selectUser.setPhone(phoneNewNumber);
                            createContactList(contact_list, selectUser);
                        }

                    }
                }
                phones.close();
            }

            for (Select_user select_user : contact_list) {
                // Only ten-character numbers reach the shown list, and each one is unticked before
                // being added.
                if(select_user.getPhone().length() == 10)
                {
                    select_user.setCheckedBox(false);
                    new_contact_list.add(select_user);
                }
            }
            // Built on the background thread but attached to the ListView only in onPostExecute,
            // which runs on the UI thread.
            customListForContact = new CustomListForContact(new_contact_list,InvitePeopleActivity.this);
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            listView.setAdapter(customListForContact);
        }
    }

    /**
     * Appends selectUser only when no existing entry has the same phone. pos counts differing
     * entries from 1, and reaching the last entry while every one has differed triggers the add.
     * For example, with [A, B] and a new C: A differs, so pos becomes 2; B differs and pos equals
     * the size, so C is added. If C matches A, A is skipped, B only raises pos to 2, the loop ends
     * and nothing is added.
     */
    private void createContactList(List<Select_user> contactList, Select_user selectUser) {
        if(contactList.size() == 0)
        {
            contactList.add(selectUser);
        }
        else
        {
            int pos = 1;
            for (Select_user su : contactList)
            {
                if(!su.getPhone().equals(selectUser.getPhone()))
                {
                    if(pos < contactList.size())
                    {
                        pos++;
                    }
                    else
                    {
                        contactList.add(selectUser);
                        // Breaking right after the add stops the for-each before it advances over
                        // the changed list, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The same locale call repeats in onStart, onResume and onRestart, so it runs again each
        // time the activity returns to the foreground.
        Global.setLocale(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Global.setLocale(this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Global.setLocale(this);
    }
}
