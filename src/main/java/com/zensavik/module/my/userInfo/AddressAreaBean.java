/*
 * Gson target for one province in the address asset: its name and its cities, each with district
 * names.
 */
package com.zensavik.module.my.userInfo;

import java.util.ArrayList;

public class AddressAreaBean {

	public String name;
	public ArrayList<AreaBean> city;

	public class  AreaBean{
		public String name;
		public ArrayList<String> area;
	}
}
