/*
 * Plain data holder for a master's profile (voice clip, avatar, titles, description) and their
 * nested posts, each with its audio, title, counts and time.
 */
package com.zensavik.module.home.special.master;

import java.util.ArrayList;

public class MasterDetailBean {

	public int audio_duration;
	public String audio_url;
	public String avatar;
	public int is_active;
	public String master_desc;
	public String master_title;
	public String nickname;
	public ArrayList<PostsEntity> posts;
	public String real_name;
	public int user_id;

	public static class PostsEntity {
		public long add_time;
		public int audio_duration;
		public String audio_url;
		public int collect_count;
		public int comment_count;
		public int master_mode;
		public int post_id;
		public String title;
	}
}
