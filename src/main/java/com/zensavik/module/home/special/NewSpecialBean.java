/*
 * Plain data holder for the special payload: an optional master profile with a voice clip, plus
 * the list of forum id and title pairs that label the screen's buttons.
 */
package com.zensavik.module.home.special;

import java.util.ArrayList;

public class NewSpecialBean {

	public MasterEntity master;
	public ArrayList<ForumIdsEntity> forum_ids;
	public static class MasterEntity {
		public String avatar;
		public int user_id;
		public String master_title;
		public String master_desc;
		public String nickname;
		public String audio_url;
		public int audio_duration;
		public String real_name;

	}

	public static class ForumIdsEntity {
		public int forum_id;
		public String title;

	}
}
