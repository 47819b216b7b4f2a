package app.resource5;

import com.zensavik.dia.R;

public final class SkeletonResIds {
    public static final int[] YSkeletonView = R.styleable.YSkeletonView;
    public static final int YSkeletonView_skeleton_corners = R.styleable.YSkeletonView_skeleton_corners;
    public static final int YSkeletonView_skeleton_shape = R.styleable.YSkeletonView_skeleton_shape;
    public static final int YSkeletonView_skeleton_solid_color = R.styleable.YSkeletonView_skeleton_solid_color;
}
