package app.resources8;

import com.zensavik.dia.R;

public final class CommentLayoutIds {

}
