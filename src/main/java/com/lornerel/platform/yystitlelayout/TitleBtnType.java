package com.lornerel.platform.yystitlelayout;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.IntDef;

/**
 * 创建了id进行了统一定义，可以用以下语句进行判断<BR>
 * <BR>
 * if(id== TitleBtnType.BACK){ //返回<BR>
 * } else if(id==TitleBtnType.CLOSE){ //关闭<BR>
 * } else if(id==TitleBtnType.FEEDBACK){ //反馈 <BR>
 * } else if(id==TitleBtnType.SHARE){ //分享 <BR>
 * } else if(id==TitleBtnType.TEXT_BTN){ //按钮<BR>
 * }
 * <BR>
 * 提供统一的id定义
 * Constants are used to define the titleBtn id
 */

@Documented
@Retention(RetentionPolicy.SOURCE)
@IntDef({TitleBtnType.BACK,//返回
        TitleBtnType.CLOSE,//关闭
        TitleBtnType.FEEDBACK,//反馈
        TitleBtnType.SHARE,//分享
        TitleBtnType.TEXT_BTN})
public @interface TitleBtnType {

    // The annotation has source retention, so @IntDef is checked by lint only and these are plain
    // ints at runtime. Keep the values distinct, because listeners branch on them with ==.
    int BACK = 0;
    int CLOSE = 1;
    int FEEDBACK = 2;
    int SHARE = 3;
    int TEXT_BTN = 4;
}
