/*
 * Static facade that forwards each call unchanged: the version and plain string lookups go to
 * SettingsSource, while every OrDefault read, including the $default variants, goes to
 * SettingsReader.
 */
package config.settings;

/**
 * Settings的全局成员函数
 */
public final class SettingsKt {
	/**
	 * 获取SettingsSource的版本号
	 */
	public static final int getVersion() {
		return SettingsSource.getVersion();
	}

	/**
	 * 安全读取int类型
	 */
	public static final int getIntOrDefault(String identity, int def, int min, int max) {
		return SettingsReader.getIntOrDefault(identity, def, min, max);
	}

	/**
	 * 安全读取long类型
	 */
	public static final long getLongOrDefault(String identity, long def, long min, long max) {
		return SettingsReader.getLongOrDefault(identity, def, min, max);
	}

	/**
	 * 获取string类型
	 */
	public static final String getString(String identity) {
		// Unlike getStringOrDefault, this reads SettingsSource directly, so no fallback value is
		// applied here.
		return SettingsSource.getString(identity);
	}

	/**
	 * 安全读取string类型
	 */
	public static final String getStringOrDefault(String identity, String def) {
		return SettingsReader.getStringOrDefault(identity, def);
	}

	/**
	 * 安全读取boolean类型
	 */
	public static final boolean getBooleanOrDefault(String identity, boolean def) {
		return SettingsReader.getBooleanOrDefault(identity, def);
	}

	/**
	 * 安全读取int类型，mask 标记使用默认值的参数
	 */
	public static int getIntOrDefault$default(String identity, int def, int min, int max, int mask, Object o) {
		// mask and o are passed through as received; this class neither reads nor changes them.
		return SettingsReader.getIntOrDefault$default(identity, def, min, max, mask, o);
	}

	/**
	 * 安全读取long类型，mask 标记使用默认值的参数
	 */
	public static long getLongOrDefault$default(String identity, long def, long min, long max, int mask, Object o) {
		return SettingsReader.getLongOrDefault$default(identity, def, min, max, mask, o);
	}

}
