package com.zensavik.module.friend.mobileContact;

/**
 * Public-field holder for one contact and its friend status. clone is Object's shallow field copy,
 * which lets getResetData set sortLetter on a copy while the original bean is left unchanged.
 */
public class MobileContactBean implements Cloneable {

    public int user_id;
    public String nickname;
    public String name;//真实姓名
    public String mobile;
    public String avatar;
    public int status;
    public String sortLetter; // 排序用字母
    public int identity_id;



    @Override
    public MobileContactBean clone() throws CloneNotSupportedException {
        return (MobileContactBean) super.clone();
    }

    public MobileContactBean(){
    }

    public MobileContactBean(int user_id,String nickname,String avatar,int status){
        this.user_id=user_id;
        this.status=status;
        this.nickname=nickname;
        this.avatar=avatar;
    }
}
