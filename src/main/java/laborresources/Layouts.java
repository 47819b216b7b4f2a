package laborresources;

import com.zensavik.dia.R;

public final class Layouts {

}
