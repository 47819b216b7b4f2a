package res;

import com.zensavik.dia.R;

public final class IdRes {
    public static final int tv_delete = R.id.tv_delete;
    public static final int tv_replay = R.id.tv_replay;
}
