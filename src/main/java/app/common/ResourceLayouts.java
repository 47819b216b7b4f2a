package app.common;

import com.zensavik.dia.R;

public final class ResourceLayouts {

}
