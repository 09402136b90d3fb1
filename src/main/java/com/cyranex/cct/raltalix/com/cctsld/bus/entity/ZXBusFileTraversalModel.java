/*
 * Pairs a file name with its content as a list of strings and carries both through a Parcel, name
 * first and then the list. The @SuppressLint annotation silences lint's ParcelCreator check for
 * this class.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class ZXBusFileTraversalModel implements Parcelable {
    private String fileName;
    private List<String> fileContent;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<String> getFileContent() {
        return fileContent;
    }

    public void setFileContent(List<String> fileContent) {
        this.fileContent = fileContent;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        // writeList stores each string with a type tag, and a null list is written as a count of
        // -1.
        dest.writeList(fileContent);
    }

    public static final Creator<ZXBusFileTraversalModel> CREATOR = new Creator<ZXBusFileTraversalModel>() {

        @Override
        public ZXBusFileTraversalModel createFromParcel(Parcel source) {
            ZXBusFileTraversalModel model = new ZXBusFileTraversalModel();
            model.setFileName(source.readString());
            // readArrayList returns a new list, or null when a null list was written, so null
            // content survives the round trip; the class loader only matters for elements that are
            // not Strings.
            ArrayList<String> list = source.readArrayList(ZXBusFileTraversalModel.class.getClassLoader());
            model.setFileContent(list);
            return model;
        }

        @Override
        public ZXBusFileTraversalModel[] newArray(int size) {
            return null;
        }
    };
}
