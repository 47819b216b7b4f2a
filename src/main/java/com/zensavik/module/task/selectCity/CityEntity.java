package com.zensavik.module.task.selectCity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityEntity implements Parcelable {
    private int city_id;
    private String name;

    public int getCity_id() {
        return city_id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.city_id);
        dest.writeString(this.name);
    }

    public CityEntity() {
    }

    protected CityEntity(Parcel in) {
        this.city_id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
