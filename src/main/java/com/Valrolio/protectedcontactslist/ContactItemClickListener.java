/*
 * Turns a tap on a row of the main contact list into the phone number kept in the main screen's
 * selectedPhone field.
 */
package com.Valrolio.protectedcontactslist;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

//Selects the number of the tapped contact
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ProtectedContactsList owner;
    final List<ContactRecord> contacts;

    ContactItemClickListener(ProtectedContactsList contactsList, List<ContactRecord> contacts) {
        this.owner = contactsList;
        this.contacts = contacts;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the constructor's list, which must follow the adapter's row order;
        // populateList builds both from one list, and that list already holds decrypted numbers.
        owner.selectedPhone = contacts.get(position).getPhone();
    }
}
