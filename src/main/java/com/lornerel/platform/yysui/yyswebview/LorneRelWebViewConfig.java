/*
 * A process-wide singleton holding token key-value pairs, a set of inner host prefixes and a debug
 * switch. Its setters return this so setup calls can be chained. isInnerUrl tests a URL against
 * each stored prefix through matchesInnerPrefix, which requires the match to end at a port, path,
 * query or fragment boundary. In debug mode, every URL counts as inner.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LorneRelWebViewConfig {
    private boolean IS_DEBUG=false;
    private final Map<String, String> map = new HashMap<>();
    private static volatile LorneRelWebViewConfig instance;
    private final Set<String>innerHost=new HashSet<>();

    private LorneRelWebViewConfig() {
    }

    public static LorneRelWebViewConfig getInstance() {
        // Double-checked locking on the volatile field creates the single instance lazily.
        if (instance == null) {
            synchronized (LorneRelWebViewConfig.class) {
                if (instance == null) {
                    instance = new LorneRelWebViewConfig();
                }
            }
        }
        return instance;
    }

    public LorneRelWebViewConfig addInnerHost(String host){
        // Null or empty hosts are ignored, and the set drops duplicates.
        if(!TextUtils.isEmpty(host)){
            innerHost.add(host);
        }
        return this;
    }

    public LorneRelWebViewConfig addToken(String key, String value) {
        // Null or empty keys are skipped. A value may be null, and a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key)) {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, String> getTokens() {
        // Returns the live map itself, so a caller's changes show up in later reads.
        return map;
    }

    public boolean isDebug(){
        return IS_DEBUG;
    }

    public LorneRelWebViewConfig setDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
        return this;
    }

    public boolean isInnerUrl(String url){
        // Debug is checked before anything else, so even a null or empty url returns true then.
        if(IS_DEBUG){
            return true;
        }
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(innerHost.isEmpty()){
            return false;
        }
        for (String s : innerHost) {
            if(matchesInnerPrefix(url, s)){
                return true;
            }
        }
        return false;
    }

    private static boolean matchesInnerPrefix(String url, String prefix) {
        if (!url.startsWith(prefix)) {
            return false;
        }
        if (url.length() == prefix.length() || prefix.endsWith("/")) {
            return true;
        }
        int i = prefix.length();
        if (url.charAt(i) == ':') {
            i++;
            int start = i;
            while (i < url.length() && Character.isDigit(url.charAt(i))) {
                i++;
            }
            if (i == start) {
                return false;
            }
            if (i == url.length()) {
                return true;
            }
        }
        // Here i is still inside the url, and the character after the host or port must open a
        // path, query or fragment.
        char c = url.charAt(i);
        return c == '/' || c == '?' || c == '#';
    }

    public LorneRelWebViewConfig addToken(Map<String, String> tokens) {
        // Merges every entry of a non-empty map and overwrites equal keys. Unlike the single-key
        // form, empty keys are not filtered.
        if (tokens != null && !tokens.isEmpty()) {
            map.putAll(tokens);
        }
        return this;
    }
}
