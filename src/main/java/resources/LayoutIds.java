package resources;

import com.zensavik.dia.R;

public final class LayoutIds {

}
