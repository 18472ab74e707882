/*
 * Plain holder for a password row; the password screen puts the key in name and the encrypted
 * password in phone, and key has a setter but no getter.
 */
package com.Valrolio.protectedcontactslist;

public class PasswordRecord {
    private String key;
    private String name;
    private String phone;

    public String getName() {
        return this.name;
    }

    public void setKey(String val) {
        this.key = val;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setName(String val) {
        this.name = val;
    }

    public void setPhone(String val) {
        this.phone = val;
    }
}
