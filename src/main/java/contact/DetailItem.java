package contact;

/**
 * One row of the contact detail: its label, its value and the kind of action a tap takes
 * ("mobile", "telephone", "email" or "" for none).
 */
public class DetailItem {
    public String label;
    public String value;
    public String type;

    public DetailItem(String label, String value, String type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }
}
