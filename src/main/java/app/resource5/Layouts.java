package app.resource5;

import com.zensavik.dia.R;

public final class Layouts {

}
