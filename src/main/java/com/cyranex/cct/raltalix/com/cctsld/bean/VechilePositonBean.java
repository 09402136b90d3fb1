/*
 * Wraps the vehicle record that one page passes to the vehicle map. The outer class has no members
 * of its own. The nested `CarItemBean` implements `Parcelable` so that each vehicle can be put
 * into an Intent or Bundle and rebuilt on the other side.
 */
package com.cyranex.cct.raltalix.com.cctsld.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Vehicles near a point, as a page hands them over to the vehicle map.
 */
public class VechilePositonBean {

    public static class CarItemBean implements Parcelable {
        private String carNo;
        private String carColor;
        private double latitude;
        private double longitude;
        private double distance;

        public CarItemBean() {
        }

        /**
         * Reads the fields in the exact order `writeToParcel` wrote them: two strings, then
         * latitude, longitude and distance. Any change to one side needs the same change to the
         * other.
         */
        protected CarItemBean(Parcel in) {
            carNo = in.readString();
            carColor = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            distance = in.readDouble();
        }

        /**
         * `Parcelable` needs this static CREATOR to rebuild single records and arrays of them from
         * a Parcel.
         */
        public static final Creator<CarItemBean> CREATOR = new Creator<CarItemBean>() {
            @Override
            public CarItemBean createFromParcel(Parcel in) {
                return new CarItemBean(in);
            }

            @Override
            public CarItemBean[] newArray(int size) {
                return new CarItemBean[size];
            }
        };

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        @Override
        public int describeContents() {
            // 0 means the record holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(carNo);
            dest.writeString(carColor);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeDouble(distance);
        }
    }
}
