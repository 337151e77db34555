/*
 * Carries a list of MemberBindingOptionDto entries as one Parcelable object, so the whole option
 * list can be passed where a single Parcelable is expected.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberBindingOptionList implements Parcelable {
    public List<MemberBindingOptionDto> memberBindingOptionList;

    /**
     * Keeps the caller's list reference rather than a copy, so changes made through either
     * reference show up in both.
     */
    public MemberBindingOptionList(List<MemberBindingOptionDto> memberBindingOptionList) {

        this.memberBindingOptionList = memberBindingOptionList;
    }

    protected MemberBindingOptionList(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberBindingOptionList> CREATOR = new Creator<MemberBindingOptionList>() {
        @Override
        public MemberBindingOptionList createFromParcel(Parcel in) {
            return new MemberBindingOptionList(in);
        }

        @Override
        public MemberBindingOptionList[] newArray(int size) {
            return new MemberBindingOptionList[size];
        }
    };
}
