/*
 * The download categories: a list of type id and name pairs.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class DataType {

    private List<DataTypeInfo> type_list;

    public List<DataTypeInfo> getType_list() {
        return type_list;
    }

    /**
     * One category. The download screen also builds one itself, a "默认" entry
     * without an id.
     */
    public static class DataTypeInfo {

        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
