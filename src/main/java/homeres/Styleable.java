package homeres;

import com.zensavik.dia.R;

public final class Styleable {
    public static final int[] HomeRecommendTitleWidget = R.styleable.HomeRecommendTitleWidget;
    public static final int HomeRecommendTitleWidget_routing_type = R.styleable.HomeRecommendTitleWidget_routing_type;
    public static final int HomeRecommendTitleWidget_title = R.styleable.HomeRecommendTitleWidget_title;
}
