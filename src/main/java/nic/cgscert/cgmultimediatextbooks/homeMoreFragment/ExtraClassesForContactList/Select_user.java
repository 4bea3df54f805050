package nic.cgscert.cgmultimediatextbooks.homeMoreFragment.ExtraClassesForContactList;

/**
 * One phone contact in the invite list: name, ten-digit phone number and whether its check box is
 * ticked. SelectUserAdapter keeps the check state here; CustomListForContact keeps it by position.
 */
public class Select_user {

    private String name;
    private String phone;
    private boolean checkedBox;

    public Select_user() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getCheckedBox() {
        return checkedBox;
    }

    public void setCheckedBox(boolean checkedBox) {
        this.checkedBox = checkedBox;
    }
}
