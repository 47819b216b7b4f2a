/*
 * Maps two route keys to activity classes by filling the map passed to load. Repeating a key would
 * replace the earlier class.
 */
package app.resources8;

import com.zensavik.dia.mycomments.MyCommentsListActivity;
import com.zensavik.dia.mycomments.MyCommentsWriteActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class RouteRegistry implements IRouter {

	@Override
	public void load(Map<String, Class> map) {
		map.put("my_site_comment", MyCommentsListActivity.class);
		map.put("inner_router_my_comments_write", MyCommentsWriteActivity.class);
	}
}
