/*
 * One page of downloadable files: the rows and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.io.Serializable;

import java.util.List;

public class DownloadData {

    private int page_count;
    private List<DataInfo> download_list;

    public int getPage_count() {
        return page_count;
    }

    public List<DataInfo> getDownload_list() {
        return download_list;
    }

    /**
     * One file; Serializable because it is attached to its download task (Progress.extra1).
     */
    public static class DataInfo implements Serializable {

        private String download_id;
        private String title;
        private String file_url;
        private String file_size;//MB
        private String downnum;//下载人数

        public String getDownload_id() {
            return download_id;
        }

        public String getTitle() {
            return title;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getDownnum() {
            return downnum;
        }
    }
}
