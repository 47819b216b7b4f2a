/*
 * Holds one picker row: its display title, the action key used to dispatch it, and optional
 * styling fields.
 */
package app.filesource;

public class SelectFileType {
    public String title = "";
    public String requestKey = "";
    public String subtitle = "";
    public String textColor = "";

    public SelectFileType() {

    }

    public SelectFileType(String title, String requestKey) {
        this.title = title;
        this.requestKey = requestKey;
    }
}
