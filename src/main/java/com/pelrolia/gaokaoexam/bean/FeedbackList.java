/*
 * One page of the user's feedback with the platform's replies, and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class FeedbackList {

    private int page_count;
    private List<FeedbackInfo> feedback_list;

    public int getPage_count() {
        return page_count;
    }

    public List<FeedbackInfo> getFeedback_list() {
        return feedback_list;
    }

    /**
     * One feedback entry; the reply fields are empty until the platform answers.
     */
    public static class FeedbackInfo {

        private String content;
        private String create_time;
        private String reply_content;
        private String handle_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getHandle_time() {
            return handle_time;
        }
    }
}
