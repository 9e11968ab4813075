/*
 * One page of the user's delivery addresses (address/list). Each address is Parcelable, so the
 * address list screen can hand the chosen one back to the order screen in a result Intent.
 */
package com.pelrolia.gaokaoexam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressList {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One address: consignee, phone, province/city/district, street detail and the default flag.
     */
    public static class ListDTO implements Parcelable {

        private Integer id;
        private String realName;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String detail;
        private Boolean isDefault;

        public ListDTO() {
        }

        protected ListDTO(Parcel in) {
            // Read back in the order writeToParcel wrote; readValue keeps null boxed values null.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            realName = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            detail = in.readString();
            isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(realName);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(detail);
            dest.writeValue(isDefault);
        }

        public Integer getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetail() {
            return detail;
        }

        public Boolean getIsDefault() {
            return isDefault;
        }
    }
}
