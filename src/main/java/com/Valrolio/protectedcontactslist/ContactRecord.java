/*
 * Mutable holder for one contact row; it carries whatever text it is given, ciphertext when
 * written to the database and plaintext after the main screen decrypts it. The selected flag is a
 * string, set to "0" on import.
 */
package com.Valrolio.protectedcontactslist;

public class ContactRecord {
    private String name;
    private String phone;
    private String selected;

    public String getName() {
        return this.name;
    }

    public void setName(String val) {
        this.name = val;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String val) {
        this.phone = val;
    }

    public String getSelected() {
        return this.selected;
    }

    public void setSelected(String val) {
        this.selected = val;
    }
}
