package resources;

import com.zensavik.dia.R;

public final class LayoutRes {
    public static final int train_home_banner_layout = R.layout.train_home_banner_layout;

}
