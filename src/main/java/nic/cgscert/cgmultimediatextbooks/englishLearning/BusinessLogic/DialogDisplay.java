/*
 * Holds one dialogue line's text and picture reference, readable only through its two getters.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

public class DialogDisplay
{
    private String DialogText;

    public String getDialogText() {
        return DialogText;
    }

    public String getDialogPic() {
        return DialogPic;
    }
    private String DialogPic;
}
