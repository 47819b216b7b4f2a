/*
 * Holds named int constants for fonts in the same pattern as the drawable table. Six take literal
 * initializers, and alibabapuhuiti_heavy alone is assigned 2131296257 in the static block.
 */
package app.resources4;

public final class FontResIds {
    public final static int alibabapuhuiti_bold = 2131296256;
    public final static int alibabapuhuiti_heavy;
    public final static int din = 2131296258;
    public final static int din_bold = 2131296259;
    public final static int din_medium = 2131296260;
    public final static int dingtalk_jinbuti = 2131296261;
    public final static int roboto_medium_numbers = 2131296262;

    static {
        alibabapuhuiti_heavy = 2131296257;
    }
}
