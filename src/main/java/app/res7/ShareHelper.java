package app.res7;

import android.app.Activity;
import android.content.Context;
import com.zensavik.dia.common.utils.YLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavik.dia.common.bean.ShareModel;
import com.zensavik.dia.share.ShareActivity;

/**
 * Opens the share sheet (WeChat friend, moments, copy link, more) for a page.
 */
public class ShareHelper {

    /**
     * markings is what the page answered to getWxShareMessage(): when it holds a JSON object, its
     * title, desc, imgUrl and url (or shareUrl) take the place of the given ones.
     */
    public static void share(Context context, String markings, String url, String title, String desc,
                             String imgUrl, String routingType, String routingParameter) {
        ShareModel shareModel = new ShareModel();
        shareModel.url = nonNull(url);
        shareModel.title = nonNull(title);
        shareModel.desc = nonNull(desc);
        shareModel.imgUrl = nonNull(imgUrl);
        shareModel.routingType = nonNull(routingType);
        shareModel.routingParameter = nonNull(routingParameter);
        JsonObject message = parseMarkings(markings);
        if (message != null) {
            shareModel.title = field(message, "title", shareModel.title);
            shareModel.desc = field(message, "desc", shareModel.desc);
            shareModel.imgUrl = field(message, "imgUrl", shareModel.imgUrl);
            shareModel.url = field(message, "shareUrl", field(message, "url", shareModel.url));
        }
        share(context, shareModel);
    }

    public static void share(Context context, ShareModel shareModel) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("share_bean", shareModel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareWebPage(Context context, String markings, String url, String title, String desc,
                                    String imgUrl, String routingType, String routingParameter) {
        share(context, markings, url, title, desc, imgUrl, routingType, routingParameter);
    }

    public static void shareContent(Context context, String markings, String url, String title, String desc,
                                    String imgUrl, String routingType, String routingParameter) {
        share(context, markings, url, title, desc, imgUrl, routingType, routingParameter);
    }

    /**
     * Shares the picture of shareModel.shareImg.
     */
    public static void shareImage(Context context, ShareModel shareModel) {
        share(context, shareModel);
    }

    /**
     * Shares a WeChat mini program page with its cover picture (thumb, already small enough).
     */
    public static void shareMiniProgram(Context context, String path, String title, String desc, byte[] thumb) {
        ShareModel shareModel = new ShareModel();
        shareModel.path = nonNull(path);
        shareModel.title = nonNull(title);
        shareModel.desc = nonNull(desc);
        if (thumb != null && thumb.length > 0) {
            File cover = new File(context.getCacheDir(), "mini_program_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                out.write(thumb);
                shareModel.miniProgramImgUrl = cover.getAbsolutePath();
            } catch (IOException e) {
                YLogger.e("mini program cover not written: " + e.getMessage());
            }
        }
        share(context, shareModel);
    }

    public static boolean isImageShare(ShareModel shareModel) {
        return shareModel != null && !TextUtils.isEmpty(shareModel.shareImg);
    }

    public static boolean isMiniProgramShare(ShareModel shareModel) {
        return shareModel != null && !TextUtils.isEmpty(shareModel.path);
    }

    public static boolean isLinkShare(ShareModel shareModel) {
        return shareModel != null && !TextUtils.isEmpty(shareModel.url);
    }

    /**
     * evaluateJavascript answers a JSON value: an object, or a string that holds one.
     */
    private static JsonObject parseMarkings(String markings) {
        if (TextUtils.isEmpty(markings)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(markings);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = JsonParser.parseString(element.getAsString());
            }
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String field(JsonObject message, String name, String fallback) {
        JsonElement value = message.get(name);
        if (value == null || !value.isJsonPrimitive() || TextUtils.isEmpty(value.getAsString())) {
            return fallback;
        }
        return value.getAsString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
