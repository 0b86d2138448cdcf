/*
 * Plain holder for one contact's number and name, plus the GIF value, image path and GIF flag that
 * are stored beside them.
 */
package app.data;

/** A phone contact, and the GIF or image chosen for it. */
public class SingleContact {
    public String contactNumber;
    public String contactName;
    public int gifValue;
    public String imagePath;
    public boolean gifSelected;

    /**
     * Leaves every field at its default: null strings, GIF value 0 and flag false.
     */
    public SingleContact() {
    }

    /**
     * Takes the name first and the number second, the reverse of the field order; swapping the
     * arguments swaps what the contact list shows.
     */
    public SingleContact(String contactName, String contactNumber) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setGifValue(int gifValue) {
        this.gifValue = gifValue;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setGifSelected(boolean gifSelected) {
        this.gifSelected = gifSelected;
    }
}
