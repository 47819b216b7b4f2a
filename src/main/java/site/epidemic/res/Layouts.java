package site.epidemic.res;

import com.zensavik.dia.R;

public final class Layouts {
    public static final int activity_site_epidemic_information = R.layout.activity_site_epidemic_information;
}
